/*
 * Connects the views of one screen layout to typed fields by mapping view IDs to array slots, and
 * tracks whether a rebind is pending. The static table gives each view ID a slot from 1 to 70. The
 * public constructor has mapBindings collect those views into a 71-slot array, with slot 0 holding
 * the root LinearLayout. The private constructor then casts each slot and hands it to
 * AbstractScreenBinding. All binding state is one dirty-flag word guarded by the instance lock:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it. No variables or observable fields are bound, so a rebind only resets the flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for one layout. It fills the parent constructor's view arguments from the
 * mapped array and supplies the data-binding callbacks, none of which evaluate expressions.
 */
public class ConversionDetailBinding extends AbstractScreenBinding {
    /**
     * Null means the layout has no included sub-layouts, so mapBindings creates no nested bindings
     * and hasPendingBindings has no child bindings to ask.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup from a layout view ID to the array index where mapBindings should store that view.
     * Any ID not listed gets no slot, so it cannot be reached through the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 through 70 with no gaps or repeats. Slot 0 is left for the root view,
        // which is why mapBindings is asked for 71 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: top_bar goes to slot 1, so bindings[1] is later cast to QMUITopBar. The cast
        // type for each slot must match the view's real type in the layout, or construction throws
        // ClassCastException.
        sViewsWithIds.put(com.dalrevel.cn.R.id.top_bar, 1);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_transaction, 2);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_swap_title, 3);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_reduce, 4);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_reduce, 5);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_reduce_name, 6);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_to, 7);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_add, 8);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_add_name, 9);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_success, 10);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_finish_conversion, 11);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_state, 12);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_commission, 13);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_commission_fee, 14);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_time, 15);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_sending_address, 16);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_copy2, 17);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_sending_address, 18);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_to_address, 19);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_copy_to_address, 20);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_to_address, 21);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_finish_rate, 22);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_chain_name, 23);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_chain_name, 24);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_transaction_id, 25);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_copy_transaction_id, 26);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_transaction_id, 27);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_network, 28);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_network, 29);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_tx_id, 30);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_tx_id_with, 31);
        sViewsWithIds.put(com.dalrevel.cn.R.id.fl_reject_reason, 32);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_reject_reason, 33);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_public, 34);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_network_fee, 35);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_copy_target_address, 36);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_target_address, 37);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_copy_tx_id, 38);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_tx_id, 39);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_copy_txhash_public, 40);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_txhash_public, 41);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_success_swap, 42);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_finish_network, 43);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_finish_charge, 44);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_success_quick, 45);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_finish_remaining, 46);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_finish_ratio, 47);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_web, 48);
        sViewsWithIds.put(com.dalrevel.cn.R.id.llWithdrawal, 49);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_cancel_withdrawal, 50);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_confirm_witdrawal, 51);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_confirm_withdrawal, 52);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_turn_again, 53);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_detail, 54);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_conversion, 55);
        sViewsWithIds.put(com.dalrevel.cn.R.id.iv_copy, 56);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_used_wallet, 57);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_exchange_rate, 58);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_conversion_swap, 59);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_commission, 60);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_charge, 61);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_create_time, 62);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_conversion_quick, 63);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_remaining, 64);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_ratio, 65);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_create_time2, 66);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_cancel, 67);
        sViewsWithIds.put(com.dalrevel.cn.R.id.ll_confirm, 68);
        // pb_confirm takes slot 69, and the constructor casts that slot to QMUILoadingView, not to
        // a ProgressBar.
        sViewsWithIds.put(com.dalrevel.cn.R.id.pb_confirm, 69);
        sViewsWithIds.put(com.dalrevel.cn.R.id.tv_confirm, 70);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Entry point for building the binding: mapBindings walks the root's view tree once, uses the
     * ID table to fill the array, and passes the result to the private constructor.
     */
    public ConversionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is the 70 ID'd views plus the root at index 0. A new slot above 70 needs this count
        // raised too, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and reads only its elements; the array itself is not kept in a
     * field.
     */
    private ConversionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 registers no observable fields, which is why onFieldChange has no
        // cases. The casts follow the parent constructor's parameter order, not slot order. For
        // example, the first argument is bindings[23] (fl_chain_name) and the second is
        // bindings[13] (fl_commission). Reordering them would pass views into the wrong parameters
        // or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[49]
            , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[69]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[48]
            );
        // mapBindings puts the root view itself in slot 0. It is cast to LinearLayout, so the
        // layout's root element must be one.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, leaving the tag free for other use.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last, after every view field is set, so the first scheduled rebind sees a fully
        // built object. It also replaces the initial flag value of -1 with 1.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks for a rebind, which later runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings. A write to a long is not
        // guaranteed atomic across threads without it.
        synchronized(this) {
                // Bit 0 is the only flag in use, so a plain assignment is enough; there are no
                // other bits to preserve.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // object's monitor.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. That covers the time from construction until the
     * first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, the flag word alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No fields are observed, so every change report is ignored. Returning false tells the caller
     * that nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId and any value, null included.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Only clears the dirty flag. There are no expressions to apply, so the views are left
     * untouched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock invalidateAll uses. An invalidateAll that arrives after
            // this clear sets the flag again and schedules another pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
