/*
 * Binds a layout with four mapped views to SuccessBaseBinding. Ids map to slots 1–4, and
 * mapBindings fills a five-slot array with the root LinearLayout at 0. The constructor hands slot
 * 0 to the base class as rootLayout. A single dirty flag is kept: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class SuccessBinding extends SuccessBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.ib_close, 1);
        viewsWithIds.put(R.id.tv_success, 2);
        viewsWithIds.put(R.id.ll_wallet, 3);
        viewsWithIds.put(R.id.tv_know, 4);
    }

    public SuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order, e.g. slot 3 (ll_wallet) third as llWallet and
        // slot 2 (tv_success) last as tvSuccess.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // this.root is the inherited LinearLayout from slot 0; the root in the next call is the
        // View parameter.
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
