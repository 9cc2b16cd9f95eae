/*
 * Binds a history list layout with no variables. A FrameLayout root holds a no-data panel (a
 * LinearLayout with an image and a text) and an XRecyclerView, and all of these are passed to
 * XListBinding. The only state is the dirty flag, which follows rebind requests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class HistoryBinding extends XListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_no_data, 1);
        VIEWS_WITH_IDS.put(R.id.iv_no_data, 2);
        VIEWS_WITH_IDS.put(R.id.tv_no_data, 3);
        VIEWS_WITH_IDS.put(R.id.rv_history, 4);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, then ll_no_data, iv_no_data, tv_no_data and rv_history at 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order: image (slot 2), panel (1), list (4),
        // then text (3).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the pending rebind it schedules finds all views
        // in place.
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
            this.dirtyFlags = 0;
        }
    }

}
