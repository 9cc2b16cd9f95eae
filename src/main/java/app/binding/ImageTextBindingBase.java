/*
 * Abstract holder for two icons and a title text, which the constructor stores in public final
 * fields for direct use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleView;


    /**
     * leftIcon and rightIcon share a type, so passing them as a swapped pair still compiles.
     */
    protected ImageTextBindingBase(Object component, View root, int flag, ImageView leftIcon, ImageView rightIcon,
            TextView titleView) {
        super(component, root, flag);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
    }

}
