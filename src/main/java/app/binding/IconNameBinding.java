/*
 * Binds a small layout of an icon and a name label. The static id table tells
 * ViewDataBinding.mapBindings where to put the two views, and the private constructor hands them
 * to ImageTextBaseBinding. The dirty flag only tracks whether a rebind is pending, because no
 * variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class IconNameBinding extends ImageTextBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public IconNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: slot 0 for the root LinearLayout, slot 1 for R.id.iv_icon and
        // slot 2 for R.id.tv_name. The size must be larger than the highest index in the table,
        // which is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Clearing the root's tag and then tagging root with this binding lets the binding be
        // found later from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
        // This returns true from construction, when invalidateAll sets the flag to 1, until
        // executeBindings resets it to 0.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
