/*
 * Binds a token transfer form under a framed root. It holds token and network selectors, contract
 * and recipient address fields with copy, user and scan images, an amount field with balance and
 * input-all text, minimum amount and fee rows, and a transfer button. mapBindings fills a 26-slot
 * array. The constructor casts every slot to its widget type and passes them to the base class in
 * its parameter order, which does not follow slot order. It then clears the root's tag, attaches
 * the binding to the root and requests the first rebind, which only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class TokenTransferBinding extends EditFormBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 25. Adding an id needs a new slot number and a
        // matching rise in the count given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.sleSelectToken, 2);
        sViewsWithIds.put(R.id.netWork, 3);
        sViewsWithIds.put(R.id.etNetwork, 4);
        sViewsWithIds.put(R.id.logo_token, 5);
        sViewsWithIds.put(R.id.symbol_token, 6);
        sViewsWithIds.put(R.id.tvContractRemark, 7);
        sViewsWithIds.put(R.id.dtcAddressContract, 8);
        sViewsWithIds.put(R.id.iv_copy_contract, 9);
        sViewsWithIds.put(R.id.iv_user, 10);
        sViewsWithIds.put(R.id.iv_scan, 11);
        sViewsWithIds.put(R.id.fl_recipient, 12);
        sViewsWithIds.put(R.id.dtcAddress, 13);
        sViewsWithIds.put(R.id.iv_copy, 14);
        sViewsWithIds.put(R.id.errorTips, 15);
        sViewsWithIds.put(R.id.inputAll, 16);
        sViewsWithIds.put(R.id.balance, 17);
        sViewsWithIds.put(R.id.etAmount, 18);
        sViewsWithIds.put(R.id.logo, 19);
        sViewsWithIds.put(R.id.symbol, 20);
        sViewsWithIds.put(R.id.rlminAmount, 21);
        sViewsWithIds.put(R.id.tvMinAmount, 22);
        sViewsWithIds.put(R.id.rlHandleFee, 23);
        sViewsWithIds.put(R.id.handlingFee, 24);
        sViewsWithIds.put(R.id.dtcTransfer, 25);
    }
    private final FrameLayout mboundView0;

    public TokenTransferBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is 25 mapped ids plus slot 0 for the root; a slot at or above the count would not fit
        // the array that mapBindings allocates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TokenTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. For example, balance in slot 17 is first,
        // dtcAddress in slot 13 second and dtcAddressContract in slot 8 third, and the last is the
        // text in slot 22.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[4]
            , (com.belletor.silhouette.widget.layout.SleRelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.belletor.silhouette.widget.layout.SleFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the flag instead of ORing into it, since this class has only one
                // dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
