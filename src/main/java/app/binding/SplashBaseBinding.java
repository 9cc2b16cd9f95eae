/*
 * Holds the two views of a splash layout, an ImageView and a TextView, as public final fields; a
 * subclass resolves them and passes them through the protected constructor to be stored once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
    // views
    public final ImageView ivActivitySplashAdvertising;
    public final TextView tvActivitySplashSecond;
    protected SplashBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivActivitySplashAdvertising, TextView tvActivitySplashSecond) {
        super(bindingComponent, root, localFieldCount);
        this.ivActivitySplashAdvertising = ivActivitySplashAdvertising;
        this.tvActivitySplashSecond = tvActivitySplashSecond;
    }
}
