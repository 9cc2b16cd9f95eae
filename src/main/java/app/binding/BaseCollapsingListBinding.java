/*
 * Exposes the views of a screen built around an AppBarLayout with a CollapsingToolbarLayout, a
 * header and a content frame, and a SwipeRefreshLayout around an XRecyclerView list, along with
 * filter and balance text and an empty-state layout. A concrete ViewDataBinding subclass locates
 * these views and passes them up through the constructor. Because every field is final, the set of
 * views is fixed for the binding's lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class BaseCollapsingListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final ImageView ivHistoryClear;

    @NonNull
    public final ImageView tokenIconIv;

    @NonNull
    public final ImageView emptyIconIv;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final XRecyclerView listRecyclerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView balanceTv;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView symbolTv;

    @NonNull
    public final TextView timeFilterTv;

    @NonNull
    public final TextView typeFilterTv;

    /**
     * Parameter order differs from field order: headerFrame comes before contentFrame here, while
     * the fields declare contentFrame first. Both are FrameLayouts, so a caller that follows the
     * field list would compile yet swap the two frames. The same positional risk applies to the
     * three ImageViews, three LinearLayouts and five TextViews.
     */
    protected BaseCollapsingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
                                        FrameLayout headerFrame, FrameLayout contentFrame, ImageView ivHistoryClear, ImageView tokenIconIv,
                                        ImageView emptyIconIv, LinearLayout tabsLayout, LinearLayout emptyLayout,
                                        LinearLayout linearLayout3, SwipeRefreshLayout refreshLayout, XRecyclerView listRecyclerView,
                                        View dividerView, TextView balanceTv, TextView textView2, TextView symbolTv,
                                        TextView timeFilterTv, TextView typeFilterTv) {
        // The local field count is forwarded to ViewDataBinding, which sizes its storage for
        // observed fields from it. A value of zero means no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.ivHistoryClear = ivHistoryClear;
        this.tokenIconIv = tokenIconIv;
        this.emptyIconIv = emptyIconIv;
        this.tabsLayout = tabsLayout;
        this.emptyLayout = emptyLayout;
        this.linearLayout3 = linearLayout3;
        this.refreshLayout = refreshLayout;
        this.listRecyclerView = listRecyclerView;
        this.dividerView = dividerView;
        this.balanceTv = balanceTv;
        this.textView2 = textView2;
        this.symbolTv = symbolTv;
        this.timeFilterTv = timeFilterTv;
        this.typeFilterTv = typeFilterTv;
    }

}
