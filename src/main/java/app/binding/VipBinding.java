/*
 * Binds a membership screen with a linear root. It holds a top bar, price and state buttons,
 * expiration, credit and quota rows, and spot and futures sections with background images and sell
 * buttons. mapBindings fills a 28-slot array from the root. The private constructor casts each of
 * slots 1 to 27 to its widget type, passes them to the base class in its parameter order and keeps
 * slot 0 as the root. Construction ends by clearing the root's tag, attaching the binding to the
 * root and requesting a rebind. The dirty flag is the only state shared across the methods, and
 * this object's lock guards it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class VipBinding extends ProfileBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 27 in the order listed. Keys must be unique view ids, since a
        // repeated key in a SparseIntArray replaces the earlier slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.middle, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.vipPrice, 5);
        sViewsWithIds.put(R.id.vipState, 6);
        sViewsWithIds.put(R.id.gotoMarket, 7);
        sViewsWithIds.put(R.id.expirationTimeLayout, 8);
        sViewsWithIds.put(R.id.expirationTime, 9);
        sViewsWithIds.put(R.id.openLayout, 10);
        sViewsWithIds.put(R.id.vipText, 11);
        sViewsWithIds.put(R.id.bgSpot, 12);
        sViewsWithIds.put(R.id.topSpot, 13);
        sViewsWithIds.put(R.id.sellSpot, 14);
        sViewsWithIds.put(R.id.availableCreditLayout, 15);
        sViewsWithIds.put(R.id.availableCredit, 16);
        sViewsWithIds.put(R.id.freezeQuota, 17);
        sViewsWithIds.put(R.id.bgFutures, 18);
        sViewsWithIds.put(R.id.topFutures, 19);
        sViewsWithIds.put(R.id.img, 20);
        sViewsWithIds.put(R.id.next, 21);
        sViewsWithIds.put(R.id.sellFutures, 22);
        sViewsWithIds.put(R.id.totalQuotaLayout, 23);
        sViewsWithIds.put(R.id.totalQuota, 24);
        sViewsWithIds.put(R.id.currentQuota, 25);
        sViewsWithIds.put(R.id.sellQuota, 26);
        sViewsWithIds.put(R.id.times, 27);
    }
    private final LinearLayout mboundView0;

    public VipBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is 27 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 16 (availableCredit) and the last is slot 27 (times).
        // Reordering these arguments without changing the base constructor would bind views to the
        // wrong fields where the types match, and fail to compile where they do not.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[18]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (com.dalrevel.cn.view.TextViewDrawable) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.dalrevel.cn.view.TextViewDrawable) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings returns true.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock, so a concurrent invalidateAll either lands first and is
            // cleared, or lands after and leaves the flag set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
