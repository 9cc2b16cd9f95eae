/*
 * Holds final references to thirty-three views of one layout, each assigned once in the
 * constructor and never reassigned. Among them are a MyAppBarLayout, a CollapsingToolbarLayout, a
 * Toolbar, a CardView, an XBanner and a SwipeRefreshLayout. There is one RecyclerView and two
 * XRecyclerViews. The rest are four FrameLayouts, four LinearLayouts, four ImageViews, three
 * ImageButtons, six TextViews and three plain Views. A subclass supplies every view and forwards
 * the component, root and observable-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stx.xhb.xbanner.XBanner;
import com.dalrevel.cn.view.MyAppBarLayout;

public abstract class HomeBinding2 extends ViewDataBinding {
  public final MyAppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CardView cardBanner;

  public final FrameLayout flTop;

  public final FrameLayout flMiddle;

  public final FrameLayout flBottom;

  public final FrameLayout flExtra;

  public final ImageView ivMenu;

  public final ImageView ivAvatar;

  public final ImageView ivNotice;

  public final ImageView ivSearch;

  public final ImageButton ibAdd;

  public final ImageButton ibScan;

  public final LinearLayout llAssets;

  public final LinearLayout llTransfer;

  public final LinearLayout llReceive;

  public final LinearLayout llHistory;

  /**
   * This is the only SwipeRefreshLayout among the fields.
   */
  public final SwipeRefreshLayout refreshLayout;

  /**
   * rvAssets is typed as a plain RecyclerView, while rvTokens and rvNews are XRecyclerView. Code
   * that needs XRecyclerView methods must use the latter two or cast.
   */
  public final RecyclerView rvAssets;

  public final XRecyclerView rvTokens;

  public final XRecyclerView rvNews;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  public final TextView tvBalance;

  public final TextView tvAddress;

  public final TextView tvPrice;

  public final TextView tvChange;

  public final TextView tvHint;

  public final ImageButton ibSettings;

  /**
   * The three dividers are typed as plain View, so only View methods are reachable without a cast.
   */
  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  public final XBanner bannerView;

  /**
   * Thirty-three views follow the three base arguments by position. Many share a type: six
   * TextViews, four FrameLayouts, four LinearLayouts, four ImageViews, three ImageButtons and
   * three Views. A swapped pair compiles yet wires the wrong view, so callers must keep this exact
   * order.
   */
  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CardView cardBanner,
      FrameLayout flTop, FrameLayout flMiddle, FrameLayout flBottom, FrameLayout flExtra,
      ImageView ivMenu, ImageView ivAvatar, ImageView ivNotice, ImageView ivSearch, ImageButton ibAdd,
      ImageButton ibScan, LinearLayout llAssets, LinearLayout llTransfer, LinearLayout llReceive,
      LinearLayout llHistory, SwipeRefreshLayout refreshLayout, RecyclerView rvAssets,
      XRecyclerView rvTokens, XRecyclerView rvNews, Toolbar toolbar, TextView tvTitle,
      TextView tvBalance, TextView tvAddress, TextView tvPrice, TextView tvChange, TextView tvHint,
      ImageButton ibSettings, View dividerTop, View dividerMiddle, View dividerBottom,
      XBanner bannerView) {
    // ViewDataBinding is set up with the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.cardBanner = cardBanner;
    this.flTop = flTop;
    this.flMiddle = flMiddle;
    this.flBottom = flBottom;
    this.flExtra = flExtra;
    this.ivMenu = ivMenu;
    this.ivAvatar = ivAvatar;
    this.ivNotice = ivNotice;
    this.ivSearch = ivSearch;
    this.ibAdd = ibAdd;
    this.ibScan = ibScan;
    this.llAssets = llAssets;
    this.llTransfer = llTransfer;
    this.llReceive = llReceive;
    this.llHistory = llHistory;
    this.refreshLayout = refreshLayout;
    this.rvAssets = rvAssets;
    this.rvTokens = rvTokens;
    this.rvNews = rvNews;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvBalance = tvBalance;
    this.tvAddress = tvAddress;
    this.tvPrice = tvPrice;
    this.tvChange = tvChange;
    this.tvHint = tvHint;
    this.ibSettings = ibSettings;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.bannerView = bannerView;
  }
}
