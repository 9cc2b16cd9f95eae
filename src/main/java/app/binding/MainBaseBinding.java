/*
 * Holds typed references to the views of a large main layout: an app bar and collapsing toolbar,
 * four frames, a menu button, six images, four rows, a swipe refresh layout, two XRecyclerView
 * lists, a toolbar, ten text views and two plain views. A subclass passes all of them to the
 * single constructor. The constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a public final field that callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class MainBaseBinding extends ViewDataBinding {
  /**
   * Fields are grouped by view type, in the same order the constructor takes its parameters.
   */
  public final AppBarLayout appBar;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final FrameLayout contentFrame;
  public final FrameLayout headerFrame;
  public final FrameLayout bannerFrame;
  public final FrameLayout footerFrame;
  public final ImageButton menuButton;
  public final ImageView avatarImage;
  public final ImageView bannerImage;
  public final ImageView logoImage;
  public final ImageView searchIcon;
  public final ImageView arrowIcon;
  public final ImageView shareIcon;
  public final LinearLayout rowOne;
  public final LinearLayout rowTwo;
  public final LinearLayout rowThree;
  public final LinearLayout rowFour;
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Both lists are declared as XRecyclerView rather than RecyclerView, so callers reach that
   * library's members without a cast.
   */
  public final XRecyclerView listView;
  public final XRecyclerView gridView;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView detailText;
  public final TextView valueText;
  public final TextView balanceText;
  public final TextView amountText;
  public final TextView feeText;
  public final TextView statusText;
  public final TextView timeText;
  public final TextView hintText;
  public final View divider;
  public final View bottomDivider;

  /**
   * Thirty-three view parameters follow the three ViewDataBinding ones. Many share a type, so an
   * argument placed in the wrong slot of the same type still compiles. For example, passing
   * listView where gridView belongs binds the wrong view, and this only shows up at run time.
   */
  protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, FrameLayout contentFrame,
      FrameLayout headerFrame, FrameLayout bannerFrame, FrameLayout footerFrame,
      ImageButton menuButton, ImageView avatarImage, ImageView bannerImage, ImageView logoImage,
      ImageView searchIcon, ImageView arrowIcon, ImageView shareIcon, LinearLayout rowOne,
      LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
      SwipeRefreshLayout refreshLayout, XRecyclerView listView, XRecyclerView gridView,
      Toolbar toolbar, TextView titleText, TextView subtitleText, TextView detailText,
      TextView valueText, TextView balanceText, TextView amountText, TextView feeText,
      TextView statusText, TextView timeText, TextView hintText, View divider, View bottomDivider) {
    // The base class is set up first, so ViewDataBinding already holds the root before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.headerFrame = headerFrame;
    this.bannerFrame = bannerFrame;
    this.footerFrame = footerFrame;
    this.menuButton = menuButton;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.logoImage = logoImage;
    this.searchIcon = searchIcon;
    this.arrowIcon = arrowIcon;
    this.shareIcon = shareIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.hintText = hintText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }
}
