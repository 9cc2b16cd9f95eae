/*
 * Binds a state tip layout with no variables. A LinearLayout root holds a close icon, a state icon
 * and a tip text, which are passed to IconTextBinding. invalidateAll marks the binding pending and
 * requests a rebind, and executeBindings just clears the mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class StateTipsBinding extends IconTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_close, 1);
        VIEWS_WITH_IDS.put(R.id.iv_state, 2);
        VIEWS_WITH_IDS.put(R.id.tv_tips, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public StateTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, iv_close at 1, iv_state at 2 and tv_tips at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private StateTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both icons are ImageViews, so only the superclass parameter order keeps close (slot 1)
        // ahead of state (slot 2). Swapping them would still compile.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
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
            // Set to 1 so hasPendingBindings reports true until the scheduled rebind clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
