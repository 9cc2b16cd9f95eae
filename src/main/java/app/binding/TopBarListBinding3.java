/*
 * Maps a layout holding a QMUITopBar and a RecyclerView onto TopBarViewBaseBinding. R.id.topbar
 * goes to slot 1 and R.id.itemRecyclerView to slot 2, and the root LinearLayout takes slot 0 of
 * the array that mapBindings fills. No variables are bound, so the dirty flag only tracks a
 * pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class TopBarListBinding3 extends TopBarViewBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.itemRecyclerView, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public TopBarListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is two mapped ids plus the root's slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopBarListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the RecyclerView first and the top bar second, so slot 2 is passed before
        // slot 1 here.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (QMUITopBar) bindings[1]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
