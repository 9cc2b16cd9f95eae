/*
 * Binds a payment screen with eleven tagged views under a LinearLayout root: title texts, amount,
 * merchant photo and name, pay style, receiving address, handling fee and a confirm button. The
 * public constructor maps twelve slots. The private one passes them to PayToMerchantsLayout, tags
 * the root and requests a rebind. No root field is kept here, because the root view, slot 0, is
 * stored by the parent as titleLayout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class PayToMerchantsBinding extends PayToMerchantsLayout {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids use slots 1 to 11. A new tagged view needs the next index and a larger count
        // in mapBindings.
        sViewsWithIds.put(R.id.ll_activity_pay_to_merchants_title, 1);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_title, 2);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants, 3);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_money, 4);
        sViewsWithIds.put(R.id.iv_activity_pay_to_merchants_photo, 5);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_name, 6);
        sViewsWithIds.put(R.id.rl_activity_pay_to_merchants_pay_style, 7);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_pay_style, 8);
        sViewsWithIds.put(R.id.receivingAddress, 9);
        sViewsWithIds.put(R.id.handlingFee, 10);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_confirm_pay, 11);
    }
    private long mDirtyFlags = -1L;

    public PayToMerchantsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11, where slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PayToMerchantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the parent's parameters: titleLayout gets slot 0 (the root), mainLayout slot 1
        // (ll_activity_pay_to_merchants_title), handlingFeeText slot 10, photoImage 5,
        // receivingAddressText 9, payStyleLayout 7, payToMerchantsText 3, confirmButton 11,
        // moneyText 4, merchantNameText 6, payStyleText 8 and titleText 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (QMUIRadiusImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (QMUIRoundButton) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        // titleLayout holds the root, so this clears the root's view tag before setRootTag stores
        // the binding on it.
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
