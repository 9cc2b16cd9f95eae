/*
 * Holds non-null references to an icon, a container layout and five texts for title, subtitle,
 * label, value and footer. A subclass supplies them to the protected constructor, which forwards
 * the component, root and local field count to ViewDataBinding and then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;

    /**
     * Five TextView parameters in a row are matched to fields by order alone, so a subclass that
     * swaps two of them still compiles.
     */
    protected InfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LinearLayout containerLayout
        , TextView titleText
        , TextView subtitleText
        , TextView labelText
        , TextView valueText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }



}
