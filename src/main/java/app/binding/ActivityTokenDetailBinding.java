/*
 * Binds activity_token_detail. mapBindings finds three views by id (slots 3 to 5) and the rest by
 * their binding_N tags, filling a 19-slot array whose slots 1 to 18 go to
 * BaseCollapsingListBinding in order. There are no includes or layout variables, so construction
 * ends by marking the root and scheduling a pass that only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout activity_token_detail; no layout variables.
 */
public class ActivityTokenDetailBinding extends BaseCollapsingListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Only these three views are looked up by id. Slots 1, 2 and 6 to 18 rely on the layout's
        // binding_N tags, so dropping a tag leaves that slot null.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_time_interval, 3);
        VIEWS_WITH_IDS.put(R.id.fl_transactions, 4);
        VIEWS_WITH_IDS.put(R.id.iv_history_clear, 5);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityTokenDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the root plus slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot 13 is cast only to View, so the layout may put any widget there. The other slots fail
     * with a ClassCastException if the widget type in the layout differs.
     */
    private ActivityTokenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N of the layout (tag binding_N) is parameter N of BaseCollapsingListBinding's constructor.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
                , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[12]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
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
            // Reads the flag under the lock that invalidateAll and executeBindings use when they
            // write it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout declares no variables: a pass only clears the flags.
        synchronized (this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
