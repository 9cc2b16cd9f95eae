/*
 * Fills PurseListBinding from an inflated layout. The public constructor maps the view tree into a
 * five-slot array through the id table, and the private constructor casts the slots and passes
 * them up. With no variables to bind, mDirtyFlags starts at -1, invalidateAll sets it to 1 and
 * executeBindings sets it to 0. hasPendingBindings reports true for any value other than 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class PurseListBindingImpl extends PurseListBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = null;
    }
    private static final SparseIntArray viewsWithIds;

    // view ids mapped to their index in the bound views array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bar, 1);
        viewsWithIds.put(R.id.rv_add_purse, 2);
        viewsWithIds.put(R.id.tv_no_purse, 3);
        viewsWithIds.put(R.id.rv_no_add_purse, 4);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public PurseListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots hold the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private PurseListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are taken as 2, 4, 1, 3 so that rvAddPurse, rvNoAddPurse, topBar and tvNoPurse
        // land in the parent's order.
        super(bindingComponent, view, 0, (RecyclerView) objArr[2], (RecyclerView) objArr[4], (QMUITopBar) objArr[1], (TextView) objArr[3]);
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
