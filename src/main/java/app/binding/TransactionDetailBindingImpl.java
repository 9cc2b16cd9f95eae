/*
 * Binds a transaction detail layout to ExchangeLayoutBase. The public constructor runs mapBindings
 * over the view tree with the id table, giving a 29-slot array whose slot 0 is the
 * ConstraintLayout root. The private constructor casts slots 1 to 28 to frames, images, rows, a
 * progress bar, a top bar and text views, and passes them up in the parent's parameter order. The
 * layout binds no variables, so the only state, mDirtyFlags, just marks a pending rebind.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all under this
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class TransactionDetailBindingImpl extends ExchangeLayoutBase  {

    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = null;
    }
    private static final SparseIntArray viewsWithIds;
  
    // view ids mapped to their index in the bound views array
    static {
        // Indexes 1 to 28 are each used once. A new id needs the next free index, a larger slot
        // count and a matching cast below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.dalrevel.cn.R.id.topbar, 1);
        viewsWithIds.put(com.dalrevel.cn.R.id.iv_transaction, 2);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_reduce, 3);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_reduce_name, 4);
        viewsWithIds.put(com.dalrevel.cn.R.id.ll_conversion, 5);
        viewsWithIds.put(com.dalrevel.cn.R.id.flStatus, 6);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_state, 7);
        viewsWithIds.put(com.dalrevel.cn.R.id.flTime, 8);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_time, 9);
        viewsWithIds.put(com.dalrevel.cn.R.id.tvSendAddress, 10);
        viewsWithIds.put(com.dalrevel.cn.R.id.iv_copy, 11);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_used_wallet, 12);
        viewsWithIds.put(com.dalrevel.cn.R.id.tvReceiveAddress, 13);
        viewsWithIds.put(com.dalrevel.cn.R.id.iv_receive_copy, 14);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_receiving_wallet, 15);
        viewsWithIds.put(com.dalrevel.cn.R.id.fltransactionId, 16);
        viewsWithIds.put(com.dalrevel.cn.R.id.iv_transid_copy, 17);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_transaction_id, 18);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_charge, 19);
        viewsWithIds.put(com.dalrevel.cn.R.id.llBottom, 20);
        viewsWithIds.put(com.dalrevel.cn.R.id.llFinish, 21);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_turn_again, 22);
        viewsWithIds.put(com.dalrevel.cn.R.id.tvFinish, 23);
        viewsWithIds.put(com.dalrevel.cn.R.id.llUnFinish, 24);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_cancel, 25);
        viewsWithIds.put(com.dalrevel.cn.R.id.ll_confirm, 26);
        viewsWithIds.put(com.dalrevel.cn.R.id.pb_confirm, 27);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_confirm, 28);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public TransactionDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 29 is the root slot plus the 28 mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, includes, viewsWithIds));
    }

    private TransactionDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent's order, grouped by type. They are three frames (6, 8, 16),
        // four images (11, 14, 2, 17), five linear layouts (20, 26, 5, 21, 24), the progress bar
        // (27), the top bar (1) and fourteen text views starting with slot 25.
        super(bindingComponent, view, 0, (FrameLayout) objArr[6], (FrameLayout) objArr[8], (FrameLayout) objArr[16], (ImageView) objArr[11], (ImageView) objArr[14], (ImageView) objArr[2], (ImageView) objArr[17], (LinearLayout) objArr[20], (LinearLayout) objArr[26], (LinearLayout) objArr[5], (LinearLayout) objArr[21], (LinearLayout) objArr[24], (ProgressBar) objArr[27], (QMUITopBar) objArr[1], (TextView) objArr[25], (TextView) objArr[19], (TextView) objArr[28], (TextView) objArr[23], (TextView) objArr[13], (TextView) objArr[15], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[10], (TextView) objArr[7], (TextView) objArr[9], (TextView) objArr[18], (TextView) objArr[22], (TextView) objArr[12]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // setRootTag(view) stores this binding on the root, and invalidateAll then schedules the
        // first executeBindings pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting the flag before requestRebind means the rebind it schedules finds the flag set, and
     * executeBindings then clears it.
     */
    @Override
    public  void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
