/*
 * Holds a FrameLayout, an icon and four text views for an item layout, set once by the protected
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHistoryBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView timeText;
    
    /**
     * Positional mapping renames the text views: tvLabel goes to titleText, tvPrice to
     * subtitleText and tvName to valueText. tvTime stays as timeText, and flContent becomes
     * rootFrame.
     */
    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent,
            ImageView ivIcon, TextView tvLabel, TextView tvPrice, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = flContent;
        this.iconView = ivIcon;
        this.titleText = tvLabel;
        this.subtitleText = tvPrice;
        this.valueText = tvName;
        this.timeText = tvTime;
    }
}
