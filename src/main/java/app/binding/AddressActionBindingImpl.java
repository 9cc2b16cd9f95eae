/*
 * Binds a layout that has no variables. The public constructor maps the view tree into a four-slot
 * array, and the private one hands slots 1 to 3 to the parent as the close, copy and delete views.
 * After that, mDirtyFlags only tracks whether a rebind is pending. invalidateAll sets the flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports it, each under this
 * object's lock.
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

public class AddressActionBindingImpl extends AddressActionBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = null;
    }

    private static final SparseIntArray viewsWithIds;
    // view ids mapped to their index in the bound views array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_copy, 2);
        viewsWithIds.put(R.id.tv_delete, 3);
    }
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, so a new instance already counts as having pending bindings before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public AddressActionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 4 is the root at slot 0 plus the three mapped ids; adding an id needs a larger
        // count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }
    private AddressActionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);

        this.rootLayout = (LinearLayout) objArr[0];
        // Clears the root's tag before setRootTag(view) records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
 
}
