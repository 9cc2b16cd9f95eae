/*
 * Builds an AbnormalBinding by resolving the layout's views by id into a three-slot array and
 * handing them to the base class. The layout binds no expressions, so one dirty bit is set on
 * construction and cleared by the first binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class AbnormalBindingImpl extends AbnormalBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root and
     * is not listed here.
     */
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.abnormalIv, 1);
        viewIds.put(R.id.abnormalTv, 2);
    }

    /**
     * Starts with all bits set, so a binding is pending from the start; invalidateAll then narrows
     * it to bit 0.
     */
    private long dirtyFlags = -1;

    public AbnormalBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
        // Three slots: the root in 0, abnormalIv in 1 and abnormalTv in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private AbnormalBindingImpl(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // The root from slot 0 becomes rootLayout, so the layout's root must be a RelativeLayout
        // or this cast throws.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
