/*
 * Binds a history screen: a LinearLayout root with a top bar, an empty-state block of image and
 * text, and an XRecyclerView. The public constructor maps six slots from the view tree. The
 * private one passes them to HistoryListLayout, tags the root with this binding and requests the
 * first rebind. executeBindings only resets the dirty flag, since the layout binds no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class HistoryListBinding extends HistoryListLayout {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.ll_no_data, 2);
        sViewsWithIds.put(R.id.iv_no_data, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.rv_history, 5);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public HistoryListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows HistoryListLayout: noDataImage takes slot 3, noDataLayout slot 2,
        // historyList slot 5, topBar slot 1 and noDataText slot 4. Two LinearLayouts are mapped,
        // at slots 0 and 2, and only slot 2 goes to the parent; the root stays in mRootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (XRecyclerView) bindings[5]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
