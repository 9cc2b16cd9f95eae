/*
 * Binds a transaction detail screen under a ConstraintLayout root. The screen has a top bar and a
 * header with an icon, chianType and tv_reduce texts. It has rows for status, time, transaction
 * id, send address and receiving address, each with copy icons where present, and icons and texts
 * for the from and to networks. It also has tv_charge and a bottom area holding the llFinish and
 * llUnFinish rows plus a confirm row with a progress bar. The public constructor maps 38 ids into
 * a 39-slot array, and the private one casts each slot and passes 38 views to DetailBinding. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class TransactionDetailBinding extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids take slots 1 to 38 in listing order, and slot 0 is left for the root.
        VIEWS_WITH_IDS.put(R.id.topbar, 1);
        VIEWS_WITH_IDS.put(R.id.iv_transaction, 2);
        VIEWS_WITH_IDS.put(R.id.chianType, 3);
        VIEWS_WITH_IDS.put(R.id.tv_reduce, 4);
        VIEWS_WITH_IDS.put(R.id.tv_reduce_name, 5);
        VIEWS_WITH_IDS.put(R.id.ll_conversion, 6);
        VIEWS_WITH_IDS.put(R.id.flStatus, 7);
        VIEWS_WITH_IDS.put(R.id.tv_state, 8);
        VIEWS_WITH_IDS.put(R.id.flTime, 9);
        VIEWS_WITH_IDS.put(R.id.tv_time, 10);
        VIEWS_WITH_IDS.put(R.id.fltransactionId, 11);
        VIEWS_WITH_IDS.put(R.id.tv_transaction_id, 12);
        VIEWS_WITH_IDS.put(R.id.iv_transid_copy, 13);
        VIEWS_WITH_IDS.put(R.id.fl_send_address, 14);
        VIEWS_WITH_IDS.put(R.id.tvSendAddress, 15);
        VIEWS_WITH_IDS.put(R.id.iv_copy, 16);
        VIEWS_WITH_IDS.put(R.id.tv_used_wallet, 17);
        VIEWS_WITH_IDS.put(R.id.tvUeAccount, 18);
        VIEWS_WITH_IDS.put(R.id.tv_account, 19);
        VIEWS_WITH_IDS.put(R.id.iv_account_copy, 20);
        VIEWS_WITH_IDS.put(R.id.fl_receiving_address, 21);
        VIEWS_WITH_IDS.put(R.id.tvReceiveAddress, 22);
        VIEWS_WITH_IDS.put(R.id.iv_receiving_copy, 23);
        VIEWS_WITH_IDS.put(R.id.tv_receiving_wallet, 24);
        VIEWS_WITH_IDS.put(R.id.iv_icon_from, 25);
        VIEWS_WITH_IDS.put(R.id.tv_network_from, 26);
        VIEWS_WITH_IDS.put(R.id.iv_icon_to, 27);
        VIEWS_WITH_IDS.put(R.id.tv_network_to, 28);
        VIEWS_WITH_IDS.put(R.id.tv_charge, 29);
        VIEWS_WITH_IDS.put(R.id.llBottom, 30);
        VIEWS_WITH_IDS.put(R.id.llFinish, 31);
        VIEWS_WITH_IDS.put(R.id.tv_turn_again, 32);
        VIEWS_WITH_IDS.put(R.id.tvFinish, 33);
        VIEWS_WITH_IDS.put(R.id.llUnFinish, 34);
        VIEWS_WITH_IDS.put(R.id.tv_cancel, 35);
        VIEWS_WITH_IDS.put(R.id.ll_confirm, 36);
        VIEWS_WITH_IDS.put(R.id.pb_confirm, 37);
        VIEWS_WITH_IDS.put(R.id.tv_confirm, 38);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 39 slots: the root at 0 and one per id at 1 to 38. A new view needs slot 39 and this
        // count raised to 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, INCLUDES, VIEWS_WITH_IDS));
    }

    private TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows DetailBinding's parameters, not slots: chianType (slot 3) first, then the
        // two address RelativeLayouts (21, 14), then the three FrameLayout rows (7, 9, 11). Seven
        // ImageViews and many TextViews are passed one after another, so swapping two of the same
        // type compiles yet binds the wrong view. A cast that does not match the layout throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.ProgressBar) bindings[37]
                , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
        );
        // The root in slot 0 is cast to ConstraintLayout, unlike the LinearLayout or FrameLayout
        // roots of the other layouts.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned and marks the binding pending, so its first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the flag's writers, so the value read is current.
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
            // Any nonzero value marks the binding pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a rebind only resets the flag to 0, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

}
