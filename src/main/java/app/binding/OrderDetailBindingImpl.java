/*
 * Connects OrderDetailBinding to an inflated order detail layout. The public constructor runs
 * mapBindings over the view tree with the id table below, giving a 23-slot array. The private
 * constructor casts each slot to its view type and hands them to the parent in its parameter
 * order. After that the binding holds no data, so mDirtyFlags only records whether a rebind is
 * waiting: invalidateAll sets it and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class OrderDetailBindingImpl extends OrderDetailBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = null;
    }
    private static final SparseIntArray viewsWithIds;

    // view ids mapped to their index in the bound views array
    static {
        viewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 22 with no gap. Index 0 is the root, which the private constructor
        // reads as a FrameLayout.
        viewsWithIds.put(com.dalrevel.cn.R.id.topbar, 1);
        viewsWithIds.put(com.dalrevel.cn.R.id.iv_tips, 2);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_type, 3);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_money, 4);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_purse, 5);
        viewsWithIds.put(com.dalrevel.cn.R.id.ll_state, 6);
        viewsWithIds.put(com.dalrevel.cn.R.id.fl_state, 7);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_state, 8);
        viewsWithIds.put(com.dalrevel.cn.R.id.fl_time, 9);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_time, 10);
        viewsWithIds.put(com.dalrevel.cn.R.id.fl_send, 11);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_send, 12);
        viewsWithIds.put(com.dalrevel.cn.R.id.iv_send_copy, 13);
        viewsWithIds.put(com.dalrevel.cn.R.id.fl_receive, 14);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_receive, 15);
        viewsWithIds.put(com.dalrevel.cn.R.id.iv_receive_copy, 16);
        viewsWithIds.put(com.dalrevel.cn.R.id.fl_fees, 17);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_fees, 18);
        viewsWithIds.put(com.dalrevel.cn.R.id.fl_create_time, 19);
        viewsWithIds.put(com.dalrevel.cn.R.id.tv_create_time, 20);
        viewsWithIds.put(com.dalrevel.cn.R.id.btn_cancel, 21);
        viewsWithIds.put(com.dalrevel.cn.R.id.btn_commit, 22);
    }

    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 23 slots are the root plus the 22 mapped ids. The count must stay one more than the
        // highest index, or that index falls outside the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, includes, viewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The casts follow the parent's parameter order, not slot order. The two buttons come from
        // slots 21 and 22, the six frames from 19, 17, 14, 11, 7 and 9, and tvType, last in the
        // list, from slot 3.
        super(bindingComponent, view, 0, (QMUIRoundButton) objArr[21], (QMUIRoundButton) objArr[22], (FrameLayout) objArr[19], (FrameLayout) objArr[17], (FrameLayout) objArr[14], (FrameLayout) objArr[11], (FrameLayout) objArr[7], (FrameLayout) objArr[9], (ImageView) objArr[16], (ImageView) objArr[13], (ImageView) objArr[2], (LinearLayout) objArr[6], (QMUITopBar) objArr[1], (TextView) objArr[20], (TextView) objArr[18], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[15], (TextView) objArr[12], (TextView) objArr[8], (TextView) objArr[10], (TextView) objArr[3]);
        this.rootLayout = (FrameLayout) objArr[0];
        // Clearing the root's tag and then calling setRootTag(view) leaves this binding recorded
        // on the root view.
        this.rootLayout.setTag(null);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
