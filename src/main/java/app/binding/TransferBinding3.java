/*
 * Holds final references to twenty-two views, each assigned once in the constructor. They are four
 * EditTexts, seven TextViews, five ImageViews, two RelativeLayouts, a SleRelativeLayout, a
 * SleFrameLayout, a QMUIRoundButton and a QMUITopBar. Fields and parameters are ordered
 * alphabetically by name, ignoring case, rather than by view type. TransferBindingImpl2 casts its
 * id slots into that order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class TransferBinding3 extends ViewDataBinding {
  public final TextView balance;

  /**
   * dtcAddress is one of four EditText fields. The others are etAmount, etNetwork and netWork, and
   * each is filled from its own slot.
   */
  public final EditText dtcAddress;

  public final QMUIRoundButton dtcTransfer;

  public final TextView errorTips;

  public final EditText etAmount;

  public final EditText etNetwork;

  public final SleRelativeLayout flRecipient;

  public final TextView handlingFee;

  public final TextView inputAll;

  public final ImageView ivCopy;

  public final ImageView ivScan;

  public final ImageView ivUser;

  public final ImageView logo;

  public final ImageView logoToken;

  /**
   * netWork and etNetwork are two separate EditText fields with near-identical names, so they are
   * easy to confuse when editing the argument list.
   */
  public final EditText netWork;

  public final RelativeLayout rlHandleFee;

  public final RelativeLayout rlminAmount;

  public final SleFrameLayout sleSelectToken;

  public final TextView symbol;

  public final TextView symbolToken;

  public final QMUITopBar topbar;

  public final TextView tvMinAmount;

  /**
   * Four EditTexts and seven TextViews are passed by position, so a swapped pair still compiles.
   * TransferBindingImpl2 must follow this alphabetical order; for example, netWork from slot 3 is
   * the fifteenth view.
   */
  protected TransferBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, EditText dtcAddress, QMUIRoundButton dtcTransfer, TextView errorTips,
      EditText etAmount, EditText etNetwork, SleRelativeLayout flRecipient, TextView handlingFee,
      TextView inputAll, ImageView ivCopy, ImageView ivScan, ImageView ivUser, ImageView logo,
      ImageView logoToken, EditText netWork, RelativeLayout rlHandleFee, RelativeLayout rlminAmount,
      SleFrameLayout sleSelectToken, TextView symbol, TextView symbolToken, QMUITopBar topbar,
      TextView tvMinAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.dtcAddress = dtcAddress;
    this.dtcTransfer = dtcTransfer;
    this.errorTips = errorTips;
    this.etAmount = etAmount;
    this.etNetwork = etNetwork;
    this.flRecipient = flRecipient;
    this.handlingFee = handlingFee;
    this.inputAll = inputAll;
    this.ivCopy = ivCopy;
    this.ivScan = ivScan;
    this.ivUser = ivUser;
    this.logo = logo;
    this.logoToken = logoToken;
    this.netWork = netWork;
    this.rlHandleFee = rlHandleFee;
    this.rlminAmount = rlminAmount;
    this.sleSelectToken = sleSelectToken;
    this.symbol = symbol;
    this.symbolToken = symbolToken;
    this.topbar = topbar;
    this.tvMinAmount = tvMinAmount;
  }
}
