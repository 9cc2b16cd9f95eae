/*
 * Maps the twenty-two id-marked views of a FrameLayout-rooted layout into TransferBinding3, with
 * no data expressions. The static table assigns slots 1 to 22, and mapBindings fills a 23-entry
 * array from the root. The private constructor reorders those slots into the parent's alphabetical
 * parameter list. A single dirty-flag long, guarded by the instance lock, tracks whether a rebind
 * is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class TransferBindingImpl2 extends TransferBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is missing here because it holds the root FrameLayout. Every other slot index must
     * match a cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.sleSelectToken, 2);
        sViewsWithIds.put(R.id.netWork, 3);
        sViewsWithIds.put(R.id.etNetwork, 4);
        sViewsWithIds.put(R.id.logo_token, 5);
        sViewsWithIds.put(R.id.symbol_token, 6);
        sViewsWithIds.put(R.id.iv_user, 7);
        sViewsWithIds.put(R.id.iv_scan, 8);
        sViewsWithIds.put(R.id.fl_recipient, 9);
        sViewsWithIds.put(R.id.dtcAddress, 10);
        sViewsWithIds.put(R.id.iv_copy, 11);
        sViewsWithIds.put(R.id.errorTips, 12);
        sViewsWithIds.put(R.id.inputAll, 13);
        sViewsWithIds.put(R.id.balance, 14);
        sViewsWithIds.put(R.id.etAmount, 15);
        sViewsWithIds.put(R.id.logo, 16);
        sViewsWithIds.put(R.id.symbol, 17);
        sViewsWithIds.put(R.id.rlminAmount, 18);
        sViewsWithIds.put(R.id.tvMinAmount, 19);
        sViewsWithIds.put(R.id.rlHandleFee, 20);
        sViewsWithIds.put(R.id.handlingFee, 21);
        sViewsWithIds.put(R.id.dtcTransfer, 22);
    }

    /**
     * -1L marks every bit dirty before the constructor's invalidateAll sets 0x1L.
     */
    private long mDirtyFlags = -1L;

    // views
    private final android.widget.FrameLayout mRootLayout;

    public TransferBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 23 entries cover slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TransferBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. Slot 14 (balance) comes
        // first, slot 22 (dtcTransfer) third, and slot 1 (topbar) second to last. A cast that does
        // not match the view's actual class throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (com.belletor.silhouette.widget.layout.SleRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.belletor.silhouette.widget.layout.SleFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[19]
            );
        // The root is held only in this field, since the parent has no slot for it.
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag once the slot array is built.
        this.mRootLayout.setTag(null);
        // Links the root view to this binding for later lookup.
        setRootTag(root);
        // Flags the binding dirty and asks for the first rebind pass.
        invalidateAll();
    }

    /**
     * There is nothing to write into the views, so a pass only resets the flags to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes under the same lock as executeBindings and hasPendingBindings, so a concurrent reset
     * and set cannot interleave. requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
