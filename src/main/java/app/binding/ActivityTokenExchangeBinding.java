/*
 * Binds activity_token_exchange. mapBindings walks the inflated tree and files the root in slot 0
 * and the 32 views listed by id in slots 1 to 32. The private constructor casts each slot to its
 * widget type and passes them to TokenExchangeBaseBinding in slot order. It then clears the root
 * tag, records this binding on the root and schedules a first pass. With no includes or layout
 * variables, the only state is the dirty flag, and a pass only resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout activity_token_exchange; no layout variables.
 */
public class ActivityTokenExchangeBinding extends TokenExchangeBaseBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Ids map to consecutive slots 1 to 32. A new view needs the next slot number here, a
        // larger array size and a parameter at the matching position in the base constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_bar, 1);
        VIEWS_WITH_IDS.put(R.id.tv_swap, 2);
        // v_exchange (slot 3) and v_quick_swap (slot 5) are cast only to View, so any widget type
        // fits those slots.
        VIEWS_WITH_IDS.put(R.id.v_exchange, 3);
        VIEWS_WITH_IDS.put(R.id.tv_quick_swap, 4);
        VIEWS_WITH_IDS.put(R.id.v_quick_swap, 5);
        VIEWS_WITH_IDS.put(R.id.ll_from_balance, 6);
        VIEWS_WITH_IDS.put(R.id.tv_balance, 7);
        VIEWS_WITH_IDS.put(R.id.ll_quota, 8);
        VIEWS_WITH_IDS.put(R.id.tv_quota, 9);
        VIEWS_WITH_IDS.put(R.id.fl_balance, 10);
        VIEWS_WITH_IDS.put(R.id.tv_balance_token_type, 11);
        VIEWS_WITH_IDS.put(R.id.iv_balance_token_type, 12);
        VIEWS_WITH_IDS.put(R.id.tv_balance_token, 13);
        // et_balance is the only slot cast to EditText; a plain TextView with this id would fail
        // the cast in the constructor.
        VIEWS_WITH_IDS.put(R.id.et_balance, 14);
        VIEWS_WITH_IDS.put(R.id.iv_turn, 15);
        VIEWS_WITH_IDS.put(R.id.ll_to_balance, 16);
        VIEWS_WITH_IDS.put(R.id.tv_to_balance, 17);
        VIEWS_WITH_IDS.put(R.id.fl_quota, 18);
        VIEWS_WITH_IDS.put(R.id.tv_quota_token_type, 19);
        VIEWS_WITH_IDS.put(R.id.iv_quota_token_type, 20);
        VIEWS_WITH_IDS.put(R.id.tv_quota_token, 21);
        VIEWS_WITH_IDS.put(R.id.tv_quota_amount, 22);
        VIEWS_WITH_IDS.put(R.id.ll_conversion, 23);
        VIEWS_WITH_IDS.put(R.id.tv_maximum_slippage, 24);
        VIEWS_WITH_IDS.put(R.id.tv_commission, 25);
        VIEWS_WITH_IDS.put(R.id.tv_network_fees, 26);
        VIEWS_WITH_IDS.put(R.id.ll_quick_conversion, 27);
        VIEWS_WITH_IDS.put(R.id.tv_remaining, 28);
        VIEWS_WITH_IDS.put(R.id.tv_ratio, 29);
        VIEWS_WITH_IDS.put(R.id.ll_exchange, 30);
        VIEWS_WITH_IDS.put(R.id.pb_exchange, 31);
        // tv_exchange takes the last slot, 32, which is why the array has 33 entries.
        VIEWS_WITH_IDS.put(R.id.tv_exchange, 32);
    }

    private final android.widget.LinearLayout rootLayout;

    /**
     * The field starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityTokenExchangeBinding(DataBindingComponent bindingComponent, View root) {
        // 33 is the root plus the 32 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * A mapped id that is missing from the inflated tree leaves its slot null, and that null is
     * passed on to the base class.
     */
    private ActivityTokenExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N is parameter N of TokenExchangeBaseBinding's constructor.
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[31]
                , (android.widget.TextView) bindings[32]
        );
        // The layout's root must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock that the writers use, so the result is consistent
            // across threads.
            return dirtyFlags != 0;
        }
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
