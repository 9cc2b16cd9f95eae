/*
 * Holds the thirty-one views of a transaction detail screen as final fields. They are a top bar,
 * reduce and arrival amounts, status and time rows, send and receive addresses with copy icons,
 * from and to network rows, a charge text, and bottom action rows with a progress bar. A subclass
 * resolves the views and passes them once through the constructor. The parameters are grouped by
 * view type in an order that differs from the field declarations.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class TransactionDetailBinding3 extends ViewDataBinding {

  /**
   * The five ImageViews are declared first here but follow the two FrameLayouts in the
   * constructor.
   */
  public final ImageView copyAddressIcon;
  public final ImageView iconView;
  public final ImageView iconFromView;
  public final ImageView receiveCopyIcon;
  public final ImageView transactionIcon;
  /**
   * The five LinearLayouts keep the same relative order in the constructor: bottom, confirm,
   * conversion, finish, unfinish.
   */
  public final LinearLayout bottomLayout;
  public final LinearLayout confirmLayout;
  public final LinearLayout conversionLayout;
  public final LinearLayout finishLayout;
  public final LinearLayout unfinishLayout;
  public final FrameLayout statusLayout;
  public final FrameLayout timeLayout;
  /**
   * The only ProgressBar, sitting in the constructor between the LinearLayouts and the top bar.
   */
  public final ProgressBar confirmProgress;
  public final QMUITopBar topBar;
  /**
   * The seventeen TextViews are declared in the same order as their constructor parameters. They
   * share one type, so two swapped arguments compile but show text in the wrong place.
   */
  public final TextView arrivalText;
  public final TextView arrivalNameText;
  public final TextView cancelText;
  public final TextView chargeText;
  public final TextView confirmText;
  public final TextView finishText;
  public final TextView networkFromText;
  public final TextView networkToText;
  public final TextView receiveAddressText;
  public final TextView receivingWalletText;
  public final TextView reduceText;
  public final TextView reduceNameText;
  public final TextView sendAddressText;
  public final TextView stateText;
  public final TextView timeText;
  public final TextView turnAgainText;
  public final TextView usedWalletText;

  /**
   * Order: FrameLayouts, ImageViews, LinearLayouts, ProgressBar, top bar, TextViews. Subclasses
   * must pass arguments in this order, not in field order.
   */
  protected TransactionDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout statusLayout, FrameLayout timeLayout, ImageView copyAddressIcon,
      ImageView iconView, ImageView iconFromView, ImageView receiveCopyIcon,
      ImageView transactionIcon, LinearLayout bottomLayout, LinearLayout confirmLayout,
      LinearLayout conversionLayout, LinearLayout finishLayout, LinearLayout unfinishLayout,
      ProgressBar confirmProgress, QMUITopBar topBar, TextView arrivalText,
      TextView arrivalNameText, TextView cancelText, TextView chargeText, TextView confirmText,
      TextView finishText, TextView networkFromText, TextView networkToText,
      TextView receiveAddressText, TextView receivingWalletText, TextView reduceText,
      TextView reduceNameText, TextView sendAddressText, TextView stateText, TextView timeText,
      TextView turnAgainText, TextView usedWalletText) {
    // The base class gets only the component, the root and the observable field count. The views
    // are assigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLayout = statusLayout;
    this.timeLayout = timeLayout;
    this.copyAddressIcon = copyAddressIcon;
    this.iconView = iconView;
    this.iconFromView = iconFromView;
    this.receiveCopyIcon = receiveCopyIcon;
    this.transactionIcon = transactionIcon;
    this.bottomLayout = bottomLayout;
    this.confirmLayout = confirmLayout;
    this.conversionLayout = conversionLayout;
    this.finishLayout = finishLayout;
    this.unfinishLayout = unfinishLayout;
    this.confirmProgress = confirmProgress;
    this.topBar = topBar;
    this.arrivalText = arrivalText;
    this.arrivalNameText = arrivalNameText;
    this.cancelText = cancelText;
    this.chargeText = chargeText;
    this.confirmText = confirmText;
    this.finishText = finishText;
    this.networkFromText = networkFromText;
    this.networkToText = networkToText;
    this.receiveAddressText = receiveAddressText;
    this.receivingWalletText = receivingWalletText;
    this.reduceText = reduceText;
    this.reduceNameText = reduceNameText;
    this.sendAddressText = sendAddressText;
    this.stateText = stateText;
    this.timeText = timeText;
    this.turnAgainText = turnAgainText;
    this.usedWalletText = usedWalletText;
  }
}
