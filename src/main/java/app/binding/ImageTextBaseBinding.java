/*
 * Holds an ImageView and a TextView of one layout as public final fields, set once by a subclass
 * through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    // views
    public final ImageView icon;
    public final TextView text;
    protected ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.text = text;
    }
}
