/*
 * Holds final references to eighteen views of one layout as a ViewDataBinding subclass: an app bar
 * with a collapsing toolbar, header and content frames, three images, a LineGraphView, three
 * linear sections, a SwipeRefreshLayout, an XRecyclerView, a divider and four text views. A
 * concrete subclass resolves each view and hands it to the protected constructor, which stores it
 * once. The fields are never reassigned, so callers read them directly to set up the screen.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalrevel.cn.view.LineGraphView;

public abstract class AssetsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout headerFrame;
    public final FrameLayout contentFrame;
    public final ImageView topImage;
    public final ImageView middleImage;
    public final ImageView bottomImage;
    public final LineGraphView lineGraph;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final SwipeRefreshLayout refreshLayout;
    public final XRecyclerView recyclerView;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;
    
    /**
     * Passes the binding component, root view and local field count up to ViewDataBinding, then
     * stores each view argument in its field. Several parameters are renamed on storage: flHeader
     * goes to headerFrame, lineChart to lineGraph, and lableFirst, lableSecond and lableThird go
     * to titleText, subtitleText and valueText. Argument order, not naming, decides which view
     * lands in which field.
     */
    protected AssetsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar, FrameLayout flHeader, FrameLayout flContainer, ImageView ivTop,
            ImageView ivMiddle, ImageView ivBottom, LineGraphView lineChart, LinearLayout llFirst, LinearLayout llSecond,
            LinearLayout llThird, SwipeRefreshLayout refreshLayout, XRecyclerView recyclerView, View divider,
            TextView lableFirst, TextView lableSecond, TextView lableThird, TextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerFrame = flHeader;
        this.contentFrame = flContainer;
        this.topImage = ivTop;
        this.middleImage = ivMiddle;
        this.bottomImage = ivBottom;
        this.lineGraph = lineChart;
        this.sectionOne = llFirst;
        this.sectionTwo = llSecond;
        this.sectionThree = llThird;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = lableFirst;
        this.subtitleText = lableSecond;
        this.valueText = lableThird;
        this.footerText = tvFooter;
    }
}
