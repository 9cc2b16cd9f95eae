/*
 * Wires the six id-marked views of a ConstraintLayout-rooted layout into HistoryBinding2, with no
 * data expressions. The static id table drives mapBindings, and the private constructor casts each
 * slot to its view type. A dirty-flag long guarded by the instance lock records whether a rebind
 * is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class HistoryBindingImpl extends HistoryBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 6. Slot 0 is left for the root layout, which the private constructor
     * reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.ll_no_data, 2);
        sViewsWithIds.put(R.id.iv_no_data, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.rv_history, 5);
        sViewsWithIds.put(R.id.butAdd, 6);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll lowers it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public HistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's order. For example, top_bar lands in slot 1 and is
        // passed as topBar, and rv_history in slot 5 becomes rvHistory.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root sits in slot 0 and is kept only here, since the parent has no field for it.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the binding layout uses to find the root during mapping.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only resets the flags, because the layout has no expressions to write.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single flag under the lock, then schedules a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
