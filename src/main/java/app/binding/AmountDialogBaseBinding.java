/*
 * Holds an EditText, an ImageView and three TextViews of one dialog layout as public final fields,
 * so screen code can reach them without view lookups. A subclass resolves the views and passes
 * them in once through the protected constructor, which forwards the root and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AmountDialogBaseBinding extends ViewDataBinding {
    // views
    public final EditText etAmount;
    public final ImageView ivClose;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvTitle;
    protected AmountDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText etAmount, ImageView ivClose, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.etAmount = etAmount;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }
}
