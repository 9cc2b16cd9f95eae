/*
 * Holds one icon and three text views for an item layout, stored once by the protected
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCoinBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    
    /**
     * Stores ivIcon, tvTitle, tvSubTitle and tvValue in iconView, titleText, subtitleText and
     * valueText, in that order.
     */
    protected ItemCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon,
            TextView tvTitle, TextView tvSubTitle, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = ivIcon;
        this.titleText = tvTitle;
        this.subtitleText = tvSubTitle;
        this.valueText = tvValue;
    }
}
