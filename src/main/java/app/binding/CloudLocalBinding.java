/*
 * Binds a small layout with a close icon and two text options to ImageTextItemBaseBinding. Three
 * ids map to slots 1–3, slot 0 is the root LinearLayout kept in a private field here, and the
 * private constructor casts the slots into the superclass. Rebinding does no view work;
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class CloudLocalBinding extends ImageTextItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout root;

    static {
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_cloud, 2);
        viewsWithIds.put(R.id.tv_local, 3);
    }

    public CloudLocalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CloudLocalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in slot order 1, 2, 3: the close icon, then the cloud text, then the local text.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so a fresh binding reports pending bindings until
        // executeBindings first runs.
        invalidateAll();
    }

    // Invalidate all binding expressions and request a new rebind to refresh UI.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    // Check whether any binding expressions are dirty.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
