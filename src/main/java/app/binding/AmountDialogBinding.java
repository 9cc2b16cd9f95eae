/*
 * Binds one dialog layout to the fields of AmountDialogBaseBinding. A static table maps five view
 * ids to slots 1–5, and mapBindings fills a six-slot array whose slot 0 is the root LinearLayout.
 * The private constructor casts each slot into the base class fields. The binding holds no
 * variables, so its dirty flag only tracks whether a rebind has been requested: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class AmountDialogBinding extends AmountDialogBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here must match the casts in the private constructor; e.g. et_amount goes to
     * slot 3, which is cast to EditText and passed as etAmount.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout root;

    static {
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.iv_close, 2);
        viewsWithIds.put(R.id.et_amount, 3);
        viewsWithIds.put(R.id.tv_cancel, 4);
        viewsWithIds.put(R.id.tv_confirm, 5);
    }

    public AmountDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the array size: the root in slot 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private AmountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view; the
        // unqualified root in that call is the constructor's View parameter, not this field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate all binding expressions and request a new rebind to refresh UI.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is set under the lock before the rebind is requested, so a rebind that runs
        // later sees it nonzero.
        requestRebind();
    }

    // Check whether any binding expressions are dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
