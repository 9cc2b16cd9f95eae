/*
 * Binds an exchange layout of thirty-four views with ids, under a LinearLayout root, to superclass
 * fields. By type they are a QMUI top bar, an EditText, two frames, three images, six linear
 * layouts, a QMUI loading view, eighteen texts and two plain views. Nothing is computed here:
 * mapBindings walks the inflated tree once into a thirty-five-slot array, the private constructor
 * casts and forwards every slot, and the dirty flag only records whether a rebind is queued.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrevel.cn.R;

public class ExchangeBinding extends SettingsBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps thirty-four ids to slots 1 to 34, with slot 0 left for the root, so mapBindings is
     * given 35 slots, one more than the highest here. Adding a view needs a new slot here, a
     * larger count in the public constructor and a cast in the matching argument position.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_swap, 2);
        sViewsWithIds.put(R.id.v_exchange, 3);
        sViewsWithIds.put(R.id.tv_quick_swap, 4);
        sViewsWithIds.put(R.id.v_quick_swap, 5);
        sViewsWithIds.put(R.id.ll_from_balance, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.tv_all, 8);
        sViewsWithIds.put(R.id.ll_quota, 9);
        sViewsWithIds.put(R.id.tv_quota, 10);
        sViewsWithIds.put(R.id.fl_balance, 11);
        sViewsWithIds.put(R.id.tv_balance_token_type, 12);
        sViewsWithIds.put(R.id.iv_balance_token_type, 13);
        sViewsWithIds.put(R.id.tv_balance_token, 14);
        sViewsWithIds.put(R.id.et_balance, 15);
        sViewsWithIds.put(R.id.iv_turn, 16);
        sViewsWithIds.put(R.id.ll_to_balance, 17);
        sViewsWithIds.put(R.id.tv_to_balance, 18);
        sViewsWithIds.put(R.id.fl_quota, 19);
        sViewsWithIds.put(R.id.tv_quota_token_type, 20);
        sViewsWithIds.put(R.id.iv_quota_token_type, 21);
        sViewsWithIds.put(R.id.tv_quota_token, 22);
        sViewsWithIds.put(R.id.tv_quota_amount, 23);
        sViewsWithIds.put(R.id.ll_conversion, 24);
        sViewsWithIds.put(R.id.tv_exchange_rate, 25);
        sViewsWithIds.put(R.id.tv_maximum_slippage, 26);
        sViewsWithIds.put(R.id.tv_commission, 27);
        sViewsWithIds.put(R.id.tv_network_fees, 28);
        sViewsWithIds.put(R.id.ll_quick_conversion, 29);
        sViewsWithIds.put(R.id.tv_remaining, 30);
        sViewsWithIds.put(R.id.tv_ratio, 31);
        sViewsWithIds.put(R.id.ll_exchange, 32);
        sViewsWithIds.put(R.id.pb_exchange, 33);
        sViewsWithIds.put(R.id.tv_exchange, 34);
    }
    // views
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ExchangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in superclass parameter order, grouped by type, not in slot order: et_balance
        // in slot 15 is the first argument, and the plain Views from slots 3 and 5 are the last
        // two. A slot whose runtime class differs from its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[33]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The root is kept only in this private field and is not passed to the superclass; its tag
        // is cleared before setRootTag stores this binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // With no variables bound, executing only clears the flag; no view is written.
                dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Queues a rebind; the flag set just before keeps hasPendingBindings true until the rebind
        // runs.
        requestRebind();
    }


}
