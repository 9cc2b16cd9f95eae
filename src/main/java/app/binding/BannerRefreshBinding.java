package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Views of a list screen with a collapsing banner header: the collapsing bar, the included
 * tab header, the list, its refresh layout, the top bar and the banner.
 */
public abstract class BannerRefreshBinding extends ViewDataBinding {
    public final QMUICollapsingTopBarLayout collapsingTopBar;
    public final IndicatorBaseBinding includedToolbar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final QMUITopBar topBar;
    public final XBanner banner;

    protected BannerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            QMUICollapsingTopBarLayout collapsingTopBar,
            IndicatorBaseBinding includedToolbar,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            QMUITopBar topBar,
            XBanner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingTopBar = collapsingTopBar;
        this.includedToolbar = includedToolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.banner = banner;
    }
}
