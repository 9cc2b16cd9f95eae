/*
 * Abstract holder for a card layout with a frame, an icon, a content layout and a title, which the
 * constructor stores in public final fields for direct access.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final TextView titleView;


    protected CardBindingBase(Object component, View root, int flag, FrameLayout frameLayout, ImageView iconView,
            LinearLayout contentLayout, TextView titleView) {
        // ViewDataBinding takes the third argument as its observed local field count.
        super(component, root, flag);
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

}
