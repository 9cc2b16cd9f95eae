/*
 * Holds non-null references to the views of a home screen: a top bar, a refresh layout, a banner,
 * five RecyclerView lists for categories, activities, goods options, part goods and recommended
 * goods, a part-goods layout, a rounded single-goods image, a page indicator and a recommend text.
 * A subclass maps the layout, then passes these views to the protected constructor, which forwards
 * the first three arguments to ViewDataBinding before storing them.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.dalrevel.cn.view.CustomRoundAngleImageView;
import com.dalrevel.cn.view.pagerlayoutmanager.PageIndicatorView;

public abstract class HomeBaseBinding extends ViewDataBinding {
    @NonNull
    public final PageIndicatorView indicator;
    @NonNull
    public final CustomRoundAngleImageView singleGoodsImage;
    @NonNull
    public final RelativeLayout partGoodsLayout;
    @NonNull
    public final RecyclerView activitiesList;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final RecyclerView goodsOptionList;
    @NonNull
    public final RecyclerView partGoodsList;
    @NonNull
    public final RecyclerView recommendGoodsList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final TextView recommendText;
    @NonNull
    public final XBanner bannerView;

    /**
     * Five RecyclerView parameters come in a row, so a subclass must keep this order or lists land
     * in the wrong fields; the banner comes last, after the recommend text.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageIndicatorView indicator
        , CustomRoundAngleImageView singleGoodsImage
        , RelativeLayout partGoodsLayout
        , RecyclerView activitiesList
        , RecyclerView categoryList
        , RecyclerView goodsOptionList
        , RecyclerView partGoodsList
        , RecyclerView recommendGoodsList
        , SmartRefreshLayout refreshLayout
        , QMUITopBar topBar
        , TextView recommendText
    ,XBanner bannerView) {
        super(_bindingComponent, _root, _localFieldCount);


        this.indicator = indicator;
        this.singleGoodsImage = singleGoodsImage;
        this.partGoodsLayout = partGoodsLayout;
        this.activitiesList = activitiesList;
        this.categoryList = categoryList;
        this.goodsOptionList = goodsOptionList;
        this.partGoodsList = partGoodsList;
        this.recommendGoodsList = recommendGoodsList;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.recommendText = recommendText;
        this.bannerView = bannerView;
    }



}
