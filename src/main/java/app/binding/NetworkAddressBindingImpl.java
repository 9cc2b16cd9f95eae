/*
 * Binds a network address screen through BaseFrameBinding. The public constructor maps the view
 * tree into a seven-slot array using the id table. The private constructor casts slots 1 to 6 to a
 * top bar, four frames and an add text view and passes them up. No variables are bound, so
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class NetworkAddressBindingImpl extends BaseFrameBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = null;
    }
    private static final SparseIntArray viewsWithIds;

    // view ids mapped to their index in the bound views array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bar, 1);
        viewsWithIds.put(R.id.fl_network, 2);
        viewsWithIds.put(R.id.fl_address, 3);
        viewsWithIds.put(R.id.fl_symbol, 4);
        viewsWithIds.put(R.id.fl_accuracy, 5);
        viewsWithIds.put(R.id.tv_add, 6);
    }

    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    public NetworkAddressBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven is the root at slot 0 plus the six mapped ids; an id with index 7 or more would
        // need a larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private NetworkAddressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The four frames go up in the order accuracy (5), address (3), network (2) and symbol
        // (4), followed by the top bar (1) and tv_add (6).
        super(bindingComponent, view, 0, (FrameLayout) objArr[5], (FrameLayout) objArr[3], (FrameLayout) objArr[2], (FrameLayout) objArr[4], (QMUITopBar) objArr[1], (TextView) objArr[6]);

        this.rootLayout = (FrameLayout) objArr[0];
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
