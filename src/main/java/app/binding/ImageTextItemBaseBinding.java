/*
 * Holds non-null references to an icon image and a label and value text, stored by the protected
 * constructor after it hands the component, root and local field count to ViewDataBinding; the two
 * TextView parameters are told apart only by their order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    protected ImageTextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView labelText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }



}
