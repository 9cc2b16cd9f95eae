/*
 * Binds the dialog_dtc_address_book layout, which has no variables, to the view fields of
 * BaseTransferInputBinding. The public constructor has mapBindings fill an 18-slot array from the
 * inflated tree. The private constructor casts slots 1 to 17 to their view types for the
 * superclass and keeps slot 0 as its root layout. The only rebinding state is dirtyFlags, guarded
 * by this object's lock: invalidateAll sets it and asks for a rebind, hasPendingBindings reports
 * it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout dialog_dtc_address_book; no layout variables.
 */
public class DialogDtcAddressBookBinding extends BaseTransferInputBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Null because the layout includes no other layouts.
        INCLUDES = null;
        // Maps view ids to array slots for views that carry no binding tag. For example,
        // mapBindings stores the view with R.id.iv_close in bindings[5], which the constructor
        // then casts to ImageView; butAdd lands in slot 1 as a QMUIRoundButton.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.butAdd, 1);
        VIEWS_WITH_IDS.put(R.id.iv_close, 5);
        VIEWS_WITH_IDS.put(R.id.iv_copy, 6);
        VIEWS_WITH_IDS.put(R.id.iv_scan, 7);
        VIEWS_WITH_IDS.put(R.id.sleNetWork, 11);
    }

    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any read. Zero means no rebind is pending.
     */
    private long dirtyFlags = -1L;

    public DialogDtcAddressBookBinding(DataBindingComponent bindingComponent, View root) {
        // 18 sizes the array to slots 0 through 17, one more than the highest slot the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    private DialogDtcAddressBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N of the layout (tag binding_N) is parameter N of BaseTransferInputBinding's constructor.
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.belletor.silhouette.widget.layout.SleRelativeLayout) bindings[9]
                , (com.belletor.silhouette.widget.layout.SleFrameLayout) bindings[10]
                , (com.belletor.silhouette.widget.layout.SleFrameLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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

    @Override
    protected void executeBindings() {
        // The layout declares no variables: a pass only clears the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
