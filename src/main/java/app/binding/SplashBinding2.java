/*
 * Binds a splash layout with a FrameLayout root. Two ids map to slots 1 and 2, and mapBindings
 * fills a three-slot array. The constructor passes the image and text slots to SplashBaseBinding
 * and keeps the root privately. After construction the dirty flag is 1; executeBindings clears it
 * without updating any view, since the binding has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class SplashBinding2 extends SplashBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    // views
    private final FrameLayout root;

    static {
        viewsWithIds.put(R.id.iv_activity_splash_advertising, 1);
        viewsWithIds.put(R.id.tv_activity_splash_second, 2);
    }

    public SplashBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Slot 0 is the layout root; the cast throws ClassCastException if that root is not a
        // FrameLayout.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // The unqualified root here is the constructor's View parameter, which shadows the private
        // field of the same name.
        setRootTag(root);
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
