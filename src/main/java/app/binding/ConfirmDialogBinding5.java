/*
 * Holds the close icon and the title, cancel and confirm texts of a confirmation dialog as final
 * fields, set once by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding5 extends ViewDataBinding {

  public final ImageView closeIcon;
  public final TextView cancelText;
  public final TextView confirmText;
  public final TextView titleText;

  /**
   * The constructor order is close, cancel, confirm, title. The three TextViews can be swapped
   * without a compile error.
   */
  protected ConfirmDialogBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView cancelText, TextView confirmText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }
}
