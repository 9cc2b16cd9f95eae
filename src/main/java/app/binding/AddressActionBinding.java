/*
 * Holds final references to a close image and two text views for one bound layout. A subclass sets
 * them once by passing the views positionally after the three base binding arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddressActionBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final TextView tvCopy;
    public final TextView tvDelete;
    protected AddressActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, TextView tvCopy, TextView tvDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
    }

}
