/*
 * Holds one ImageView and five TextViews as public final fields, which a concrete data-binding
 * subclass supplies once through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one history row: an icon and five texts (balance, amount, time, date header and
 * title).
 */
public abstract class FiveTextBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView moneyText;
    public final TextView freezeText;
    public final TextView managerText;
    public final TextView extraText;

    /**
     * The five TextView parameters follow one another, so a subclass that passes two of them
     * swapped still compiles; only the field a view ends up in shows the mistake.
     */
    protected FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage,
            TextView titleText,
            TextView moneyText,
            TextView freezeText,
            TextView managerText,
            TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.moneyText = moneyText;
        this.freezeText = freezeText;
        this.managerText = managerText;
        this.extraText = extraText;
    }
}
