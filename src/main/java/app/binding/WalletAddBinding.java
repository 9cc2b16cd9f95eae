/*
 * Binds a layout of eight mapped views to WalletAddBaseBinding. The id table numbers them 1–8,
 * mapBindings fills a nine-slot array with the root LinearLayout at 0, and the constructor
 * reorders the slots into the base constructor's parameter order. The binding has no variables;
 * its flag only marks that invalidateAll asked for a rebind that executeBindings has not yet
 * performed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class WalletAddBinding extends WalletAddBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout root;

    static {
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.fl_add, 2);
        viewsWithIds.put(R.id.ib_add_wallet, 3);
        viewsWithIds.put(R.id.fl_restore, 4);
        viewsWithIds.put(R.id.ib_restore_wallet, 5);
        viewsWithIds.put(R.id.iv_restore_enter, 6);
        viewsWithIds.put(R.id.fl_blue, 7);
        viewsWithIds.put(R.id.ib_link_wallet, 8);
    }

    public WalletAddBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private WalletAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: e.g. flBlue takes slot 7 and ibLinkWallet slot
        // 8, while ivClose, slot 1, comes seventh; a new id needs both a table entry and a
        // matching cast here.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[4]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate all binding expressions and request a new rebind to refresh UI.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any value other than 0 makes hasPendingBindings return true.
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
