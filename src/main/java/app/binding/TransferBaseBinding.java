/*
 * Holds typed references to the views of a transfer layout: a QMUI round button, an EditText, two
 * FrameLayouts, eleven text views, four images, a RelativeLayout, a LinearLayout, a QMUI top bar
 * and two plain views. A subclass supplies every view to the constructor. The constructor gives
 * the binding component, root and local field count to ViewDataBinding, then stores each view in a
 * public final field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class TransferBaseBinding extends ViewDataBinding {
  /**
   * Fields run in constructor parameter order, which TransferBinding2 follows when it casts its
   * mapped views.
   */
  public final QMUIRoundButton dtcChainButton;
  /**
   * The only text input among these fields.
   */
  public final EditText balanceInput;
  public final FrameLayout balanceContainer;
  public final FrameLayout quotaContainer;
  public final TextView handlingFeeText;
  public final ImageView logoImage;
  public final ImageView logoSubImage;
  public final ImageView logoToImage;
  public final ImageView logoToSubImage;
  public final RelativeLayout handlingFeeLayout;
  public final LinearLayout tokenSelectLayout;
  public final QMUITopBar topBar;
  public final TextView allTokensText;
  public final TextView balanceText;
  public final TextView balanceFromText;
  public final TextView balanceTokenText;
  public final TextView downText;
  public final TextView quotaText;
  public final TextView quotaAmountText;
  public final TextView quotaToText;
  public final TextView quotaTokenText;
  public final TextView upText;
  /**
   * Declared as plain View, so only base View members are reachable without a cast.
   */
  public final View downDivider;
  public final View upDivider;

  /**
   * Twenty-four views follow the three ViewDataBinding arguments. With eleven TextViews and four
   * ImageViews among them, arguments swapped within a type still compile, so every caller must
   * keep exactly this order.
   */
  protected TransferBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton dtcChainButton, EditText balanceInput,
      FrameLayout balanceContainer, FrameLayout quotaContainer, TextView handlingFeeText,
      ImageView logoImage, ImageView logoSubImage, ImageView logoToImage, ImageView logoToSubImage,
      RelativeLayout handlingFeeLayout, LinearLayout tokenSelectLayout, QMUITopBar topBar,
      TextView allTokensText, TextView balanceText, TextView balanceFromText,
      TextView balanceTokenText, TextView downText, TextView quotaText, TextView quotaAmountText,
      TextView quotaToText, TextView quotaTokenText, TextView upText, View downDivider,
      View upDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtcChainButton = dtcChainButton;
    this.balanceInput = balanceInput;
    this.balanceContainer = balanceContainer;
    this.quotaContainer = quotaContainer;
    this.handlingFeeText = handlingFeeText;
    this.logoImage = logoImage;
    this.logoSubImage = logoSubImage;
    this.logoToImage = logoToImage;
    this.logoToSubImage = logoToSubImage;
    this.handlingFeeLayout = handlingFeeLayout;
    this.tokenSelectLayout = tokenSelectLayout;
    this.topBar = topBar;
    this.allTokensText = allTokensText;
    this.balanceText = balanceText;
    this.balanceFromText = balanceFromText;
    this.balanceTokenText = balanceTokenText;
    this.downText = downText;
    this.quotaText = quotaText;
    this.quotaAmountText = quotaAmountText;
    this.quotaToText = quotaToText;
    this.quotaTokenText = quotaTokenText;
    this.upText = upText;
    this.downDivider = downDivider;
    this.upDivider = upDivider;
  }
}
