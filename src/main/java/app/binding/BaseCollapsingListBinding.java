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

/**
 * Base binding for a collapsing header above a refreshable list. Each view is final and assigned
 * once.
 */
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
    public final ImageView iconIv1;

    @NonNull
    public final ImageView iconIv2;

    @NonNull
    public final ImageView iconIv3;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final XRecyclerView listRecyclerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    /**
     * headerFrame comes before contentFrame here, the reverse of the field order. Subclasses must
     * follow this parameter order, not the field order. Runs of same-typed parameters, three
     * ImageViews, three LinearLayouts and five TextViews, swap silently if reordered.
     */
    protected BaseCollapsingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
                                        FrameLayout headerFrame, FrameLayout contentFrame, ImageView iconIv1, ImageView iconIv2,
                                        ImageView iconIv3, LinearLayout linearLayout1, LinearLayout linearLayout2,
                                        LinearLayout linearLayout3, SwipeRefreshLayout refreshLayout, XRecyclerView listRecyclerView,
                                        View dividerView, TextView textView1, TextView textView2, TextView textView3,
                                        TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.iconIv1 = iconIv1;
        this.iconIv2 = iconIv2;
        this.iconIv3 = iconIv3;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.refreshLayout = refreshLayout;
        this.listRecyclerView = listRecyclerView;
        this.dividerView = dividerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

}
