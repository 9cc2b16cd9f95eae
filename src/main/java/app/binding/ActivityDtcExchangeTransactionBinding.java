/*
 * Binds activity_dtc_exchange_transaction, a flat layout with no includes. mapBindings walks the
 * inflated tree once, filing the root in slot 0 and each of the 59 views listed by id in the slot
 * given here. The private constructor casts slots 1 to 59 to their widget types and hands them to
 * ExchangeTransactionBaseBinding in slot order. It then clears the root tag, records this binding
 * on the root and schedules a first pass. The layout declares no variables, so the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout activity_dtc_exchange_transaction; no layout variables.
 */
public class ActivityDtcExchangeTransactionBinding extends ExchangeTransactionBaseBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Maps each view id to its slot. The numbers run from 1 to 59 with no gaps so that they
        // line up with the constructor's argument order. Adding a view means a new entry here with
        // the next slot number, a larger array size below and a new base-class parameter at that
        // same position.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_bar, 1);
        VIEWS_WITH_IDS.put(R.id.iv_transaction, 2);
        VIEWS_WITH_IDS.put(R.id.tv_swap_title, 3);
        VIEWS_WITH_IDS.put(R.id.ll_reduce, 4);
        VIEWS_WITH_IDS.put(R.id.tv_reduce, 5);
        VIEWS_WITH_IDS.put(R.id.tv_reduce_name, 6);
        VIEWS_WITH_IDS.put(R.id.iv_to, 7);
        VIEWS_WITH_IDS.put(R.id.tv_add, 8);
        VIEWS_WITH_IDS.put(R.id.tv_add_name, 9);
        VIEWS_WITH_IDS.put(R.id.ll_success, 10);
        VIEWS_WITH_IDS.put(R.id.ll_finish_conversion, 11);
        VIEWS_WITH_IDS.put(R.id.tv_state, 12);
        VIEWS_WITH_IDS.put(R.id.fl_commission, 13);
        VIEWS_WITH_IDS.put(R.id.tv_commission_fee, 14);
        VIEWS_WITH_IDS.put(R.id.tv_time, 15);
        VIEWS_WITH_IDS.put(R.id.fl_sending_address, 16);
        VIEWS_WITH_IDS.put(R.id.tv_sending_address, 17);
        VIEWS_WITH_IDS.put(R.id.fl_to_address, 18);
        VIEWS_WITH_IDS.put(R.id.tv_to_address, 19);
        VIEWS_WITH_IDS.put(R.id.fl_chain_name, 20);
        VIEWS_WITH_IDS.put(R.id.tv_chain_name, 21);
        VIEWS_WITH_IDS.put(R.id.fl_transaction_id, 22);
        VIEWS_WITH_IDS.put(R.id.tv_transaction_id, 23);
        VIEWS_WITH_IDS.put(R.id.fl_network, 24);
        VIEWS_WITH_IDS.put(R.id.tv_network, 25);
        VIEWS_WITH_IDS.put(R.id.fl_tx_id, 26);
        // tv_tx_id_with (slot 27) and tv_tx_id (slot 33) are distinct ids in separate slots.
        // Swapping their slot numbers would bind one text view in place of the other without any
        // error, because both slots are cast to TextView.
        VIEWS_WITH_IDS.put(R.id.tv_tx_id_with, 27);
        VIEWS_WITH_IDS.put(R.id.fl_reject_reason, 28);
        VIEWS_WITH_IDS.put(R.id.tv_reject_reason, 29);
        VIEWS_WITH_IDS.put(R.id.ll_public, 30);
        VIEWS_WITH_IDS.put(R.id.tv_network_fee, 31);
        VIEWS_WITH_IDS.put(R.id.tv_target_address, 32);
        VIEWS_WITH_IDS.put(R.id.tv_tx_id, 33);
        VIEWS_WITH_IDS.put(R.id.tv_txhash_public, 34);
        VIEWS_WITH_IDS.put(R.id.ll_success_swap, 35);
        VIEWS_WITH_IDS.put(R.id.tv_finish_network, 36);
        VIEWS_WITH_IDS.put(R.id.tv_finish_charge, 37);
        VIEWS_WITH_IDS.put(R.id.ll_success_quick, 38);
        VIEWS_WITH_IDS.put(R.id.tv_finish_remaining, 39);
        VIEWS_WITH_IDS.put(R.id.tv_finish_ratio, 40);
        VIEWS_WITH_IDS.put(R.id.tv_web, 41);
        VIEWS_WITH_IDS.put(R.id.llWithdrawal, 42);
        VIEWS_WITH_IDS.put(R.id.tv_cancel_withdrawal, 43);
        VIEWS_WITH_IDS.put(R.id.ll_confirm_witdrawal, 44);
        VIEWS_WITH_IDS.put(R.id.tv_turn_again, 45);
        VIEWS_WITH_IDS.put(R.id.ll_detail, 46);
        VIEWS_WITH_IDS.put(R.id.ll_conversion, 47);
        VIEWS_WITH_IDS.put(R.id.tv_used_wallet, 48);
        VIEWS_WITH_IDS.put(R.id.ll_conversion_swap, 49);
        VIEWS_WITH_IDS.put(R.id.tv_commission, 50);
        VIEWS_WITH_IDS.put(R.id.tv_charge, 51);
        // tv_create_time (slot 52) and tv_create_time2 (slot 56) fill separate slots in the same
        // way, and both are cast to TextView.
        VIEWS_WITH_IDS.put(R.id.tv_create_time, 52);
        VIEWS_WITH_IDS.put(R.id.ll_conversion_quick, 53);
        VIEWS_WITH_IDS.put(R.id.tv_remaining, 54);
        VIEWS_WITH_IDS.put(R.id.tv_ratio, 55);
        VIEWS_WITH_IDS.put(R.id.tv_create_time2, 56);
        VIEWS_WITH_IDS.put(R.id.tv_cancel, 57);
        VIEWS_WITH_IDS.put(R.id.ll_confirm, 58);
        // pb_confirm takes the last slot, 59, so the array needs 60 entries.
        VIEWS_WITH_IDS.put(R.id.pb_confirm, 59);
    }

    /**
     * The root taken from slot 0; it is used only in the constructor, to clear its tag.
     */
    private final android.widget.LinearLayout rootLayout;

    /**
     * The field starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityDtcExchangeTransactionBinding(DataBindingComponent bindingComponent, View root) {
        // 60 is the root plus the 59 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each cast must match the widget the layout declares for that id, or construction fails with
     * a ClassCastException. An id that is not found in the inflated tree leaves its slot null, and
     * that null is passed on to the base class.
     */
    private ActivityDtcExchangeTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N is parameter N of ExchangeTransactionBaseBinding's constructor.
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.TextView) bindings[48]
                , (android.widget.LinearLayout) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[52]
                , (android.widget.LinearLayout) bindings[53]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[57]
                , (android.widget.LinearLayout) bindings[58]
                , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[59]
        );
        // The root view of the layout must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first pass, which here only clears the flag again.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it, so a check from another thread sees a consistent value.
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
