/*
 * Wires the merchant payment layout into BaseMerchantPayBinding. A static table maps eighteen view
 * ids to slots 1 to 18, and mapBindings fills a 19-slot array from the inflated tree, with the
 * root in slot 0. The private constructor casts each slot and passes it in the base's parameter
 * order. Afterwards invalidateAll marks the binding dirty and requests a rebind; executeBindings
 * only clears that flag, because no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class MerchantPayBinding extends BaseMerchantPayBinding {
    /**
     * There are no included layouts, so mapBindings has no include tags to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_activity_pay_to_merchants_title, 1);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_title, 2);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants, 3);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_money, 4);
        sViewsWithIds.put(R.id.iv_activity_pay_to_merchants_photo, 5);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_name, 6);
        sViewsWithIds.put(R.id.rl_activity_pay_to_merchants_pay_style, 7);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_pay_style, 8);
        sViewsWithIds.put(R.id.rl_activity_pay_to_merchants_pay_wallet, 9);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_pay_wallet, 10);
        sViewsWithIds.put(R.id.rl_activity_pay_to_merchants_pay_balance, 11);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_pay_balance, 12);
        sViewsWithIds.put(R.id.rl_activity_pay_to_merchants_pay_balance_dtt, 13);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_pay_balance_dtt, 14);
        sViewsWithIds.put(R.id.rl_activity_pay_to_merchants_pay_balance_fee, 15);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_pay_balance_fee, 16);
        sViewsWithIds.put(R.id.tv_activity_pay_to_merchants_confirm_pay, 17);
        sViewsWithIds.put(R.id.tips, 18);
    }
    /**
     * The field starts at -1, but the constructor's invalidateAll overwrites it with 1 before any
     * rebind can run.
     */
    private long dirtyFlags = -1;

    public MerchantPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot in the table (18), which leaves slot 0 for the root
        // view. Changing the layout's ids means updating both the table and this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MerchantPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the base constructor's order, not in numeric order. For example, slot
        // 4, filled from R.id.tv_activity_pay_to_merchants_money, becomes moneyTv, and slot 17,
        // filled from the confirm_pay id, becomes confirmBtn. Each cast throws ClassCastException
        // if the layout's view has a different type.
        super(bindingComponent, root, 0
                , (QMUIRadiusImageView) bindings[5]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[3]
                , (QMUIRoundButton) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
        );
        // rootLayout is the inherited field set from slot 0. Clearing its tag and then calling
        // setRootTag ties the root view to this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views here. Resetting the flag is what makes
            // hasPendingBindings report false after a rebind.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The flag is set to 1 first, so that the rebind requested here is seen as pending until
        // executeBindings runs and clears it.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
