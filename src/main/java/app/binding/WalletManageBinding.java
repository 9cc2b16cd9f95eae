/*
 * Binds a layout with two RecyclerViews, three texts and a back icon to WalletManageBaseBinding.
 * Six ids map to slots 1–6, mapBindings fills a seven-slot array with the root LinearLayout at 0,
 * and the constructor casts each slot into the base fields. The binding has no variables, so the
 * dirty flag moves only between 1 after invalidateAll and 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.R;

public class WalletManageBinding extends WalletManageBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout root;

    static {
        viewsWithIds.put(R.id.iv_back, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_right, 3);
        viewsWithIds.put(R.id.rv_add_purse, 4);
        viewsWithIds.put(R.id.tv_no_add, 5);
        viewsWithIds.put(R.id.rv_no_add_purse, 6);
    }

    public WalletManageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private WalletManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 6 are the two lists (rv_add_purse, rv_no_add_purse) and slot 5 the text
        // between them; the base order puts both lists before the texts.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The private root from slot 0, separate from the public views in the base class.
        this.root = (LinearLayout) bindings[0];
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
            // After the constructor the flag is 1, so this returns true until the first
            // executeBindings.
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
