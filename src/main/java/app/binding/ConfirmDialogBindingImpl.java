/*
 * Fills ConfirmDialogBinding2 from a layout with no bound variables. The public constructor maps
 * the view tree into a five-slot array using the id table, and the private one casts the slots and
 * passes them up. The only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under this object's lock.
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

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding2  {
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = null;
    }
    private static final SparseIntArray viewsWithIds;

    // view ids mapped to their index in the bound views array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.iv_close, 2);
        viewsWithIds.put(R.id.tv_content, 3);
        viewsWithIds.put(R.id.tv_confirm, 4);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots are the root at index 0 plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are picked by the table, not in order: ivClose takes slot 2, tvConfirm 4,
        // tvContent 3 and tvTitle 1, matching the parent's parameter order.
        super(bindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[1]);

        this.rootLayout = (LinearLayout) objArr[0];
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
