/*
 * Binds the transfer layout's views. The public constructor has mapBindings walk the inflated view
 * tree into a 25-slot array, using the id-to-slot table filled in the static block. The private
 * constructor casts each slot into a TransferBaseBinding field, with slot 0 as the root
 * LinearLayout. executeBindings sets no view values, so dirtyFlags is the only shared state:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class TransferBinding2 extends TransferBaseBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1 and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        // Each id maps to a slot in the array that mapBindings fills. Slots run 1 to 24, with 0
        // kept for the root, so the size 25 passed below must grow if a slot is added.
        viewIds.put(R.id.top_bar, 1);
        viewIds.put(R.id.tv_up, 2);
        viewIds.put(R.id.v_up, 3);
        viewIds.put(R.id.tv_down, 4);
        viewIds.put(R.id.v_down, 5);
        viewIds.put(R.id.tv_balance, 6);
        viewIds.put(R.id.tv_all, 7);
        viewIds.put(R.id.fl_balance, 8);
        viewIds.put(R.id.selectTokens, 9);
        viewIds.put(R.id.logo, 10);
        viewIds.put(R.id.logo_sub, 11);
        viewIds.put(R.id.tv_balance_token, 12);
        viewIds.put(R.id.tv_balance_from, 13);
        viewIds.put(R.id.et_balance, 14);
        viewIds.put(R.id.tv_quota, 15);
        viewIds.put(R.id.fl_quota, 16);
        viewIds.put(R.id.logoTo, 17);
        viewIds.put(R.id.logoTo_sub, 18);
        viewIds.put(R.id.tv_quota_token, 19);
        viewIds.put(R.id.tv_quota_to, 20);
        viewIds.put(R.id.tv_quota_amount, 21);
        viewIds.put(R.id.rlhandlingfee, 22);
        viewIds.put(R.id.handlingFee, 23);
        viewIds.put(R.id.dtcChain, 24);

    }

    public TransferBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 25, includes, viewIds));
    }

    private TransferBinding2(DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {
        // Arguments are taken out of slot order to match the TransferBaseBinding parameter order.
        // For example, slot 24, dtcChain, becomes dtcChainButton first, and slot 1, top_bar,
        // becomes topBar twelfth. A layout view of a different type makes its cast throw
        // ClassCastException.
        super(bindingComponent, view, 0, (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[24], (android.widget.EditText) bindings[14], (android.widget.FrameLayout) bindings[8], (android.widget.FrameLayout) bindings[16], (android.widget.TextView) bindings[23], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[18], (android.widget.RelativeLayout) bindings[22], (android.widget.LinearLayout) bindings[9], (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[2], (android.view.View) bindings[5], (android.view.View) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root after mapBindings has read it; setRootTag then stores
        // this binding on the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
