/*
 * Binds the eleven views with ids in an add-bank-card layout, plus its RelativeLayout root, to
 * typed fields held by the superclass; no variables or expressions are bound. The public
 * constructor walks the inflated tree once through mapBindings into a twelve-slot array, and the
 * private constructor casts each slot and passes it on. A single long, guarded by this object's
 * lock, records pending work: invalidateAll sets it and queues a rebind, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrevel.cn.R;

public class AddBankCardBinding extends ImportWalletBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edt_activity_add_bank_people, 4);
        sViewsWithIds.put(R.id.edt_activity_add_bank_card_no, 5);
        sViewsWithIds.put(R.id.edt_activity_add_bank_name, 6);
        sViewsWithIds.put(R.id.edt_activity_add_bank_card_area, 7);
        sViewsWithIds.put(R.id.edt_activity_add_bank_card_branch_name, 8);
        sViewsWithIds.put(R.id.iv_activity_add_bank_phone, 9);
        sViewsWithIds.put(R.id.edt_activity_add_bank_phone, 10);
        sViewsWithIds.put(R.id.tv_activity_add_bank_next, 11);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1L;

    public AddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddBankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 7 is the first
        // EditText and slot 4 the fifth. Swapping two same-typed casts would silently swap fields,
        // and a wrong type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag is all a rebind does here, because no expressions are bound.
                dirtyFlags = 0L;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
