/*
 * Binds the address add and edit layout to the fields of AddressEditBaseBinding without any data
 * variables. A static table gives each view id a slot, ViewDataBinding.mapBindings fills an array
 * of views from the inflated tree, and the private constructor casts each slot to its field. The
 * long mDirtyFlags is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * 收货地址的新增和编辑页面
 */
public class AddressEditBinding extends AddressEditBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 1 to 11; slot 0 is left for the root layout, so the array
     * built by mapBindings needs 12 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_activity_new_shipping_address_select_area, 4);
        sViewsWithIds.put(R.id.tv_activity_new_shipping_address_select_area, 5);
        sViewsWithIds.put(R.id.edt_activity_new_shipping_address_input_address, 6);
        sViewsWithIds.put(R.id.edt_activity_new_shipping_address_input_name, 7);
        sViewsWithIds.put(R.id.edt_activity_new_shipping_address_input_phone, 8);
        sViewsWithIds.put(R.id.cb_activity_new_shipping_address_default, 9);
        sViewsWithIds.put(R.id.tv_activity_new_shipping_address_delete_address, 10);
        sViewsWithIds.put(R.id.tv_activity_new_shipping_address_delete_save_address, 11);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public AddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddressEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds: for example iv_back maps to 2, so bindings[2] is
        // cast to ImageView and becomes backIcon; a view of another type at that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0 , (CheckBox) bindings[9]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
