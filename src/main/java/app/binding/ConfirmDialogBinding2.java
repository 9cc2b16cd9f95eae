/*
 * Holds final references to the close image and the confirm, content and title text views of a
 * dialog layout. A subclass assigns them once by passing the views in this parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding2 extends ViewDataBinding {
    public final ImageView ivClose;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;
    protected ConfirmDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, TextView tvConfirm, TextView tvContent, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

}
