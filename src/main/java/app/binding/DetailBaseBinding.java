/*
 * Holds non-null references to an icon, a container layout and four texts for title, subtitle,
 * label and value. A subclass passes them to the protected constructor, which hands the component,
 * root and local field count to ViewDataBinding and then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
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

    /**
     * The four TextView parameters share a type, so only their order maps them to fields.
     */
    protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LinearLayout containerLayout
        , TextView titleText
        , TextView subtitleText
        , TextView labelText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
    }



}
