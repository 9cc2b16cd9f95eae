/*
 * Binds the dialog_onekey_verify layout, which has no variables and no mapped child views. The
 * public constructor maps a single-slot array; the private one keeps slot 0 as the root layout,
 * tags the root with this binding and marks it dirty. The dirtyFlags field is guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout dialog_onekey_verify: no code looks up a view in it, so it holds the root only.
 */
public class DialogOnekeyVerifyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogOnekeyVerifyBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with an empty id map means mapBindings fills only slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private DialogOnekeyVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, since nothing here is observable.
        super(bindingComponent, root, 0);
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
