/*
 * Binds a list screen with no variables. A LinearLayout root holds a QMUI top bar over a
 * SwipeRecyclerView, and both are passed to SwipeListBinding. The dirty flag only records that a
 * rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class SwipeListBinding2 extends SwipeListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.topbar, 1);
        VIEWS_WITH_IDS.put(R.id.mSwipeRecyclerView, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public SwipeListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, topbar at 1 and mSwipeRecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private SwipeListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list (slot 2) is passed before the top bar (slot 1) to match the superclass
        // constructor.
        super(bindingComponent, root, 0
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
                , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a rebind only resets the flag to 0.
            this.dirtyFlags = 0;
        }
    }

}
