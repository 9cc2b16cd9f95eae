/*
 * Connects a RelativeLayout-rooted transfer layout to TransferBase. mapBindings builds a 19-slot
 * array keyed by the id table below: the root sits at slot 0 and the 18 named views at slots 1 to
 * 18. The private constructor casts those slots into the base fields. With no bound expressions,
 * the three overrides only set, test and clear a single dirty bit under the object's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class TransferBinding4 extends TransferBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout mboundView0;
    /**
     * All bits are set at construction, so hasPendingBindings answers true before invalidateAll or
     * any rebind.
     */
    private long dirtyFlags = -1L;

    public TransferBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    private TransferBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order comes from TransferBase, and slot numbers come from the table. For
        // example, avatar, the first argument, reads slot 3, and topbar, the fourteenth, reads
        // slot 1. Both avatar and tokenImg are cast to QMUIRadiusImageView2, so swapping slots 3
        // and 13 would compile and pass the casts.
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView2) bindings[3]
            , (TextView) bindings[10]
            , (QMUIRoundButton) bindings[18]
            , (ImageView) bindings[15]
            , (SleRelativeLayout) bindings[2]
            , (EditText) bindings[11]
            , (TextView) bindings[9]
            , (EditText) bindings[17]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (QMUIRadiusImageView2) bindings[13]
            , (TextView) bindings[14]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Marks bit 0x1; requestRebind, called outside the lock, then arranges for
            // executeBindings to run and reset the flags to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topbar, 1);
        viewsWithIds.put(R.id.fl_recipient, 2);
        viewsWithIds.put(R.id.avatar, 3);
        viewsWithIds.put(R.id.layoutUser, 4);
        viewsWithIds.put(R.id.userName, 5);
        viewsWithIds.put(R.id.userId, 6);
        viewsWithIds.put(R.id.iv_qiye_flag, 7);
        viewsWithIds.put(R.id.userAccount, 8);
        viewsWithIds.put(R.id.inputAll, 9);
        viewsWithIds.put(R.id.balance, 10);
        viewsWithIds.put(R.id.inputAccount, 11);
        viewsWithIds.put(R.id.selectToken, 12);
        viewsWithIds.put(R.id.tokenImg, 13);
        viewsWithIds.put(R.id.tokenName, 14);
        viewsWithIds.put(R.id.feeTips, 15);
        viewsWithIds.put(R.id.transferFee, 16);
        viewsWithIds.put(R.id.inputRemark, 17);
        viewsWithIds.put(R.id.butNext, 18);
    }
}
