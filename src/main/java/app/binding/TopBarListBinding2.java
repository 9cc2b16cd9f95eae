/*
 * Binds a layout with a top bar, an empty view and a RecyclerView to ViewListBaseBinding, and
 * keeps the root LinearLayout and a FrameLayout privately. The id table fills slots 2–4; slot 0 is
 * the root, and slot 1, which has no id entry, is read as the FrameLayout. The constructor clears
 * the tags of both private views before registering the binding on the root, then marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class TopBarListBinding2 extends ViewListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout root;
    /**
     * Set from slot 1; this class only clears its tag.
     */
    private final FrameLayout contentFrame;

    static {
        // Numbering starts at 2; slots 0 and 1 are read as the root and contentFrame.
        viewsWithIds.put(R.id.empty_view, 2);
        viewsWithIds.put(R.id.topbar, 3);
        viewsWithIds.put(R.id.recycleView, 4);
    }

    public TopBarListBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 is the three mapped ids plus slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TopBarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty view is cast only to View, so any view type with id empty_view fits that slot.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (RecyclerView) bindings[4]
                , (QMUITopBar) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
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
