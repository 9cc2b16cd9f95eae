/*
 * Binds a wallet detail screen to MainBaseBinding. A SwipeRefreshLayout surrounds an AppBarLayout
 * with a collapsing toolbar, a wallet FrameLayout with a background image, name texts, an address
 * and a copy button, and token and transaction-history texts with paired Views. A token section
 * holds search and edit controls and an XRecyclerView. A history section holds token, transactions
 * and time-interval FrameLayouts with texts, a clear icon, a no-data panel and a second
 * XRecyclerView, plus a scan icon. mapBindings fills 34 slots, and the private constructor passes
 * 33 up and keeps the FrameLayout root from slot 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.dalrevel.cn.R;

public class WalletDetailBinding extends MainBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Thirty-three ids fill slots 1 to 33, and the root takes 0, so the array holds 34 entries. A
     * view whose id is missing here stays unreachable through this binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.fl_wallet, 5);
        sViewsWithIds.put(R.id.iv_wallet_bg, 6);
        sViewsWithIds.put(R.id.tv_wallet_name, 7);
        sViewsWithIds.put(R.id.tv_mpc_name, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.iv_copy, 11);
        sViewsWithIds.put(R.id.ll_item, 12);
        sViewsWithIds.put(R.id.tv_token, 13);
        sViewsWithIds.put(R.id.v_token, 14);
        sViewsWithIds.put(R.id.tv_transaction_history, 15);
        sViewsWithIds.put(R.id.v_transaction_history, 16);
        sViewsWithIds.put(R.id.iv_custom, 17);
        sViewsWithIds.put(R.id.ll_token, 18);
        sViewsWithIds.put(R.id.tv_search, 19);
        sViewsWithIds.put(R.id.iv_edit_purse, 20);
        sViewsWithIds.put(R.id.rv_token, 21);
        sViewsWithIds.put(R.id.ll_transaction_history, 22);
        sViewsWithIds.put(R.id.fl_history_token, 23);
        sViewsWithIds.put(R.id.tv_history_token, 24);
        sViewsWithIds.put(R.id.fl_history_transactions, 25);
        sViewsWithIds.put(R.id.tv_history_transactions, 26);
        sViewsWithIds.put(R.id.fl_history_time_interval, 27);
        sViewsWithIds.put(R.id.tv_history_time_interval, 28);
        sViewsWithIds.put(R.id.iv_history_clear, 29);
        sViewsWithIds.put(R.id.ll_no_data, 30);
        sViewsWithIds.put(R.id.iv_no_data, 31);
        sViewsWithIds.put(R.id.rv_transaction_history, 32);
        sViewsWithIds.put(R.id.iv_scan, 33);
    }

    // views
    private final FrameLayout mRootLayout;

    /**
     * -1 at field initialisation, 1 once the constructor calls invalidateAll, and 0 after the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public WalletDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private WalletDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views arrive grouped by type, not by slot: the two XRecyclerViews come from slots 21 and
        // 32, and the two trailing Views from 14 and 16. Adding or moving a view means changing
        // this list, the id map and the count of 34 together.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (CollapsingToolbarLayout) bindings[3]
                , (FrameLayout) bindings[27]
                , (FrameLayout) bindings[23]
                , (FrameLayout) bindings[25]
                , (FrameLayout) bindings[5]
                , (ImageButton) bindings[11]
                , (ImageView) bindings[17]
                , (ImageView) bindings[20]
                , (ImageView) bindings[29]
                , (ImageView) bindings[31]
                , (ImageView) bindings[33]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[22]
                , (SwipeRefreshLayout) bindings[1]
                , (XRecyclerView) bindings[21]
                , (XRecyclerView) bindings[32]
                , (Toolbar) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[28]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (View) bindings[14]
                , (View) bindings[16]);
        this.mRootLayout = (FrameLayout) bindings[0];
        // Removes the plain tag that mapBindings read, now that slot 0 has been captured.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root under the library's own key, which lets
        // DataBindingUtil.getBinding(root) return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The check runs under the instance lock, so it never sees a write from invalidateAll or
     * executeBindings that is only half done.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the whole binding dirty with the value 1 and then requests a deferred rebind.
     * requestRebind runs outside the lock, so executeBindings can take the lock when it runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
