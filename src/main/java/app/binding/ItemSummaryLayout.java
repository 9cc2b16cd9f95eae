/*
 * Holds an icon and four TextViews (title, subtitle, value and detail) for one summary layout. The
 * constructor initialises ViewDataBinding with the component, root and local field count, then
 * stores each view in a final field that never changes afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryLayout extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView detailText;
    protected ItemSummaryLayout(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView detailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

}
