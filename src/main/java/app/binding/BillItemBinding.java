/*
 * Binds a bill item layout that has no layout variables. The public constructor maps the root
 * LinearLayout and six ids into an array, and the private constructor passes one image and five
 * text views to FiveTextBinding. The dirty flag only records that a rebind was requested.
 * invalidateAll sets it and schedules the rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class BillItemBinding extends FiveTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each value is a slot in the array that mapBindings returns. Slot 0 is the root, so slots
        // 1 to 6 need an array of size 7.
        VIEWS_WITH_IDS.put(R.id.tv_time, 1);
        VIEWS_WITH_IDS.put(R.id.iv_item, 2);
        VIEWS_WITH_IDS.put(R.id.tv_title, 3);
        VIEWS_WITH_IDS.put(R.id.tv_node, 4);
        VIEWS_WITH_IDS.put(R.id.tv_money, 5);
        VIEWS_WITH_IDS.put(R.id.tv_balance, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public BillItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private BillItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Arguments follow the superclass parameter
        // order, not slot order: tv_balance (slot 6) is passed before tv_money (slot 5).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every view is assigned. It marks the binding pending so the first
        // rebind runs.
        invalidateAll();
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
