/*
 * Binds the token home screen layout: a refreshable page with a banner, a collapsing app bar, a
 * function list, token and transaction history lists with empty states and filter frames, and
 * scan, transfer and notice buttons. The constructor has mapBindings collect 33 views by id into
 * slots 1 to 33, with the root in slot 0. It casts each to its widget type, passes all of them to
 * the superclass, keeps the root FrameLayout, tags the root with this binding and marks itself
 * dirty. No data is bound, so the remaining methods only track the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stx.xhb.xbanner.XBanner;
import com.dalrevel.cn.view.MyAppBarLayout;

public class TokenHomeBinding extends HomeBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a distinct slot from 1 to 33; the numbers must stay unique and below the
        // size given to mapBindings, and the superclass call below uses every slot exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrevel.cn.R.id.refresh, 1);
        sViewsWithIds.put(com.dalrevel.cn.R.id.xbanner, 2);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_points, 3);
        sViewsWithIds.put(com.dalrevel.cn.R.id.appbar_layout, 4);
        sViewsWithIds.put(com.dalrevel.cn.R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(com.dalrevel.cn.R.id.toolbar, 6);
        sViewsWithIds.put(com.dalrevel.cn.R.id.cv_fun, 7);
        sViewsWithIds.put(com.dalrevel.cn.R.id.rv_function, 8);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_token, 9);
        sViewsWithIds.put(com.dalrevel.cn.R.id.v_token, 10);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_transaction_history, 11);
        sViewsWithIds.put(com.dalrevel.cn.R.id.v_transaction_history, 12);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_edit_purse, 13);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_token, 14);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_no_data_token, 15);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_no_data_token, 16);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_manager_token, 17);
        sViewsWithIds.put(com.dalrevel.cn.R.id.rv_token, 18);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_transaction_history, 19);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_history_token, 20);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_history_token, 21);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_history_transactions, 22);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_history_transactions, 23);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_history_time_interval, 24);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_history_time_interval, 25);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_history_clear, 26);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_no_data, 27);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_no_data, 28);
        sViewsWithIds.put(com.dalrevel.cn.R.id.rv_transaction_history, 29);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_scan, 30);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_transfer_accounts, 31);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_notice, 32);
        sViewsWithIds.put(com.dalrevel.cn.R.id.v_notice, 33);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TokenHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: one for the root plus 33 ids, so the array mapBindings returns runs from index
        // 0 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private TokenHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the first is slot
        // 4, the app bar, and the last is slot 2, the banner. An id missing from the inflated
        // layout leaves its slot null, which the cast passes through, so the superclass then holds
        // a null view.
        super(bindingComponent, root, 0
            , (MyAppBarLayout) bindings[4]
            , (CollapsingToolbarLayout) bindings[5]
            , (CardView) bindings[7]
            , (FrameLayout) bindings[24]
            , (FrameLayout) bindings[20]
            , (FrameLayout) bindings[22]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[26]
            , (ImageView) bindings[28]
            , (ImageView) bindings[16]
            , (ImageButton) bindings[32]
            , (ImageButton) bindings[30]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[19]
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (XRecyclerView) bindings[18]
            , (XRecyclerView) bindings[29]
            , (Toolbar) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (ImageButton) bindings[31]
            , (View) bindings[33]
            , (View) bindings[10]
            , (View) bindings[12]
            , (XBanner) bindings[2]
            );
        // Slot 0 is taken as the root FrameLayout; its layout tag is cleared once mapping is done,
        // and setRootTag then links the binding to the view passed in.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no variables feed these views.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set first, under the lock, and then requestRebind schedules the pass
                // that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
