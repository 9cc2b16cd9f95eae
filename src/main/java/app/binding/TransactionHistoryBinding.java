/*
 * Binds a history layout of an app bar with a collapsing toolbar, a pull-to-refresh container, a
 * custom line graph view, frames and texts, image views, linear layouts and an XRecyclerView list,
 * all under a LinearLayout root. No expressions are bound, so apart from mapping eighteen ids into
 * a nineteen-slot array once, the class only tracks through a lock-guarded flag whether a rebind
 * is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrevel.cn.R;

public class TransactionHistoryBinding extends AssetsBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Entries are keyed by id, so each id has one slot: title takes slot 1, and
     * rv_transaction_history takes the last, slot 18.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrevel.cn.R.id.title, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.ll_time, 8);
        sViewsWithIds.put(R.id.line_grap, 9);
        sViewsWithIds.put(R.id.ll_item, 10);
        sViewsWithIds.put(R.id.fl_transactions, 11);
        sViewsWithIds.put(R.id.tv_transactions, 12);
        sViewsWithIds.put(R.id.fl_time_interval, 13);
        sViewsWithIds.put(R.id.tv_time_interval, 14);
        sViewsWithIds.put(R.id.iv_history_clear, 15);
        sViewsWithIds.put(R.id.ll_no_data, 16);
        sViewsWithIds.put(R.id.iv_no_data, 17);
        sViewsWithIds.put(R.id.rv_transaction_history, 18);
    }
    // views
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Material AppBarLayout and CollapsingToolbarLayout from slots 3 and 4 come first. The
        // SwipeRefreshLayout from slot 2 and the XRecyclerView from slot 18 come near the end,
        // followed by a plain View from slot 1 and four TextViews.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.dalrevel.cn.view.LineGraphView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[18]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is kept only in this private field and is not exposed to callers.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so a new binding starts with the flag at 0x1 and a rebind already queued.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns false only after executeBindings has cleared the flag and no
            // invalidateAll has run since.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because a rebind here has only one thing to do: clear the
            // flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
