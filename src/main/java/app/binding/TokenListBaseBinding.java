/*
 * Holds typed references to the views of a token list layout: two LinearLayoutCompats, an image, a
 * RelativeLayout, a MagicIndicator, two LinearLayouts, a RecyclerView, five AppCompatTextViews,
 * two QMUIRoundButtons, a QMUITopBar, a TextViewDrawable and nine text views. A subclass supplies
 * all of them to the constructor. The constructor gives the component, root and field count to
 * ViewDataBinding, then stores each view in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.view.TextViewDrawable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TokenListBaseBinding extends ViewDataBinding {
  /**
   * Set from its own parameter, separate from _root, so it need not be the view that
   * ViewDataBinding treats as the root.
   */
  public final LinearLayoutCompat rootLayout;
  public final ImageView iconImage;
  public final TextView titleText;
  public final TextView subtitleText;
  public final RelativeLayout headerLayout;
  public final MagicIndicator tabIndicator;
  public final TextView tabCountText;
  public final LinearLayout tabLayout;
  public final LinearLayoutCompat filterLayout;
  public final TextView filterText;
  public final LinearLayout footerLayout;
  public final RecyclerView tokenList;
  /**
   * The five AppCompatTextView fields are interleaved with two round buttons and two plain text
   * views, in the same order as the constructor parameters.
   */
  public final AppCompatTextView firstActionText;
  public final QMUIRoundButton firstActionButton;
  public final AppCompatTextView secondActionText;
  public final QMUIRoundButton secondActionButton;
  public final AppCompatTextView thirdActionText;
  public final TextView thirdText;
  public final AppCompatTextView fourthActionText;
  public final TextView fourthText;
  public final AppCompatTextView fifthActionText;
  public final QMUITopBar topBar;
  public final TextView bottomTextOne;
  public final TextView bottomTextTwo;
  /**
   * Declared as the app's TextViewDrawable type, so callers can use its members without casting.
   */
  public final TextViewDrawable drawableText;
  public final TextView footerText;

  /**
   * Twenty-six views follow the three ViewDataBinding arguments. Several share a type, such as the
   * nine TextViews, so a swapped argument compiles and silently binds the wrong view.
   */
  protected TokenListBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat rootLayout, ImageView iconImage,
      TextView titleText, TextView subtitleText, RelativeLayout headerLayout,
      MagicIndicator tabIndicator, TextView tabCountText, LinearLayout tabLayout,
      LinearLayoutCompat filterLayout, TextView filterText, LinearLayout footerLayout,
      RecyclerView tokenList, AppCompatTextView firstActionText,
      QMUIRoundButton firstActionButton, AppCompatTextView secondActionText,
      QMUIRoundButton secondActionButton, AppCompatTextView thirdActionText, TextView thirdText,
      AppCompatTextView fourthActionText, TextView fourthText,
      AppCompatTextView fifthActionText, QMUITopBar topBar, TextView bottomTextOne,
      TextView bottomTextTwo, TextViewDrawable drawableText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.tabIndicator = tabIndicator;
    this.tabCountText = tabCountText;
    this.tabLayout = tabLayout;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.footerLayout = footerLayout;
    this.tokenList = tokenList;
    this.firstActionText = firstActionText;
    this.firstActionButton = firstActionButton;
    this.secondActionText = secondActionText;
    this.secondActionButton = secondActionButton;
    this.thirdActionText = thirdActionText;
    this.thirdText = thirdText;
    this.fourthActionText = fourthActionText;
    this.fourthText = fourthText;
    this.fifthActionText = fifthActionText;
    this.topBar = topBar;
    this.bottomTextOne = bottomTextOne;
    this.bottomTextTwo = bottomTextTwo;
    this.drawableText = drawableText;
    this.footerText = footerText;
  }
}
