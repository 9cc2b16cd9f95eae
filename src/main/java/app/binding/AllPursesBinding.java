/*
 * Binds a layout rooted at a LinearLayout that has no bound expressions. The public constructor
 * has ViewDataBinding.mapBindings walk the root and fill a five-slot array, and the private
 * constructor casts those slots into the base fields. A one-bit dirty flag, guarded by this
 * object's lock, then drives a rebind that only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class AllPursesBinding extends AllPursesBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public AllPursesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private AllPursesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from viewsWithIds, not from argument order: ivClose, the third
        // argument, reads index 1. A view of the wrong class at an id throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so ids start at 1 and the array size passed to
        // mapBindings is four ids plus one.
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.fl_all, 2);
        viewsWithIds.put(R.id.iv_all, 3);
        viewsWithIds.put(R.id.ll_purses, 4);
    }
}
