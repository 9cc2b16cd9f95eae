/*
 * Holds typed references to a password entry layout: two images, a linear container, an
 * MNPasswordEditText and four text views. A subclass supplies them to the constructor, which
 * passes the component, root and field count to ViewDataBinding and stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.maning.pswedittextlibrary.MNPasswordEditText;

public abstract class PasswordInputBaseBinding extends ViewDataBinding {
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final LinearLayout inputContainer;
  /**
   * Typed as MNPasswordEditText from the pswedittextlibrary, so callers get that widget's members
   * without a cast.
   */
  public final MNPasswordEditText passwordInput;
  public final TextView titleText;
  public final TextView hintText;
  public final TextView errorText;
  public final TextView actionText;

  protected PasswordInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout inputContainer,
      MNPasswordEditText passwordInput, TextView titleText, TextView hintText, TextView errorText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.inputContainer = inputContainer;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.actionText = actionText;
  }
}
