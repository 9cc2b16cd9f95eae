/*
 * Binds a refreshable list layout whose root is the SmartRefreshLayout. mapBindings fills a
 * two-slot array: slot 0 is the root, and slot 1 is the commontList RecyclerView from the
 * one-entry id table. The constructor passes both to CommonListBaseBinding, clears the root's tag
 * and registers this binding on it. invalidateAll and executeBindings only set and clear a single
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dalrevel.cn.R;

public class CommonListBinding2 extends CommonListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.commontList, 1);
    }

    public CommonListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CommonListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );
        // refreshLayout is the slot 0 root, so this clears the root view's tag rather than a
        // child's.
        this.refreshLayout.setTag(null);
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
            // Any nonzero value counts as pending; the initial -1 is replaced by 1 in the
            // constructor.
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
