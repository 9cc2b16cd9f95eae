/*
 * Binds a layout with a top bar, a TabLayout and a ViewPager under a LinearLayout root.
 * mapBindings fills a four-slot array, and the private constructor hands the three typed views to
 * the superclass. Because nothing is bound by expression, dirtyFlags only records whether a rebind
 * is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class HistoryBinding3 extends TabLayoutBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout mboundView0;
    private long dirtyFlags = -1L;

    public HistoryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    /**
     * The TabLayout comes from slot 2 (tab_history), the top bar from slot 1 (top_bar) and the
     * pager from slot 3 (vp_history), matching the table at the bottom.
     */
    private HistoryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (QMUITopBar) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root. setRootTag then stores this binding
        // on the root view, so it can later be looked up from that view.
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
        viewsWithIds.put(R.id.top_bar, 1);
        viewsWithIds.put(R.id.tab_history, 2);
        viewsWithIds.put(R.id.vp_history, 3);
    }
}
