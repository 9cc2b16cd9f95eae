/*
 * Binds a home screen with a collapsing top bar, a banner, a refresh layout, a list and one
 * included header layout whose binding is nested in this one. The root CoordinatorLayout is slot
 * 0, and a LinearLayout at slot 1 hosts the include, whose binding is placed in slot 2. Pending
 * checks, invalidation and rebinds are all forwarded to the included binding, so the two stay in
 * step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class DappHomeBinding extends BannerRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // The include tagged dapp_header_view is found inside layout slot 1, and its binding is
        // stored in slot 2 of the 8-slot array.
        INCLUDES.setIncludes(
                1,
                new String[]{"dapp_header_view"},
                new int[]{2},
                new int[]{R.layout.dapp_header_view});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.collapsing_topbar_layout, 3);
        VIEWS_WITH_IDS.put(R.id.xbanner, 4);
        VIEWS_WITH_IDS.put(R.id.topbar, 5);
        VIEWS_WITH_IDS.put(R.id.swipeRefresh, 6);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // runtime
    private long dirtyFlags = -1L;

    public DappHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private DappHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field; the other layouts here pass 0.
        super(bindingComponent, root, 1
                , (com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout) bindings[3]
                , (app.binding.IndicatorBaseBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
                , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[5]
                , (com.stx.xhb.xbanner.XBanner) bindings[4]
        );
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(includedToolbar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding or the included header still has work to do.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending, because executeBindings never reads
            // individual bits.
            dirtyFlags = 2;
        }
        includedToolbar.invalidateAll();
        // 데이터변경 알림
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flag is cleared.
        executeBindingsOn(includedToolbar);
    }

}
