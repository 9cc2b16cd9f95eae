/*
 * Builds a TransferBinding from an inflated view tree. mapBindings fills a 16-slot array using the
 * sViewsWithIds table, and the private constructor casts each slot to the type TransferBinding
 * expects, with slot 0 kept as the root FrameLayout. A dirtyFlags long is guarded by the object's
 * monitor: invalidateAll sets it and asks for a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is nonzero. No variables are bound, so a binding pass
 * changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class TransferBindingImpl extends TransferBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
     * indices run from 1 to 15. For example, R.id.balance maps to 8, bindings[8] is cast to
     * TextView, and it ends up as balanceText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.iv_user, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
        sViewsWithIds.put(R.id.fl_recipient, 4);
        sViewsWithIds.put(R.id.dtcAddress, 5);
        sViewsWithIds.put(R.id.iv_copy, 6);
        sViewsWithIds.put(R.id.errorTips, 7);
        sViewsWithIds.put(R.id.balance, 8);
        sViewsWithIds.put(R.id.inputAll, 9);
        sViewsWithIds.put(R.id.etAmount, 10);
        sViewsWithIds.put(R.id.iv_icon, 11);
        sViewsWithIds.put(R.id.symbol, 12);
        sViewsWithIds.put(R.id.rlHandleFee, 13);
        sViewsWithIds.put(R.id.handlingFee, 14);
        sViewsWithIds.put(R.id.dtcTransfer, 15);
    }
    
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() overwrites this with 1.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    
    public TransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 16 is the array size: one root slot plus the fifteen ids in sViewsWithIds. It
        // must reach past the highest index, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows TransferBinding's constructor, not slot order, so the slots are
        // read out of sequence: bindings[15] becomes transferButton and bindings[1] becomes
        // topBar. 0 is passed as the local field count.
        super(bindingComponent, root, 0, (TextView) bindings[8], (EditText) bindings[5],
                (QMUIRoundButton) bindings[15], (TextView) bindings[7], (EditText) bindings[10],
                (SleRelativeLayout) bindings[4], (TextView) bindings[14], (TextView) bindings[9],
                (ImageView) bindings[6], (ImageView) bindings[11], (ImageView) bindings[3], (ImageView) bindings[2],
                (RelativeLayout) bindings[13], (TextView) bindings[12], (QMUITopBar) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag(root) attaches this binding to root.
        // invalidateAll() runs last, so the first pass is requested only after every field is set.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        // Runs under the same lock as hasPendingBindings() and invalidateAll(), so the flag is never read half-updated.
        synchronized (this) {
            // Clearing the flags is the whole pass and no view is written. Afterwards
            // hasPendingBindings() returns false until the next invalidateAll().
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit remains set, including straight after invalidateAll().
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        // Replaces all flags with bit 0 only, then calls requestRebind() outside the lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
