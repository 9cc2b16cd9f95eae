/*
 * Gives a concrete data binding subclass a single final labelTv field, which it sets once by
 * passing the layout's label TextView to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelTv;

    protected BaseLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView labelTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTv = labelTv;
    }
}
