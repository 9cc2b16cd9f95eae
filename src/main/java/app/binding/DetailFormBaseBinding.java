/*
 * Holds typed references to the views of a form layout: a check box, three text inputs, a frame
 * container, three image buttons, three images, three rows, nine text views and three plain views.
 * A subclass supplies every view through the one constructor, which passes the binding component,
 * root and local field count to ViewDataBinding before storing each view.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailFormBaseBinding extends ViewDataBinding {
  /**
   * Every field is final and set only in the constructor, so the references cannot be swapped
   * after the binding is built; a null passed in stays null, since nothing here checks.
   */
  public final CheckBox checkBox;
  public final EditText firstInput;
  public final EditText secondInput;
  public final EditText thirdInput;
  public final FrameLayout container;
  public final ImageButton firstButton;
  public final ImageView firstIcon;
  public final ImageButton secondButton;
  public final ImageView secondIcon;
  public final ImageButton thirdButton;
  public final ImageView thirdIcon;
  public final LinearLayout rowOne;
  public final LinearLayout rowTwo;
  public final LinearLayout rowThree;
  public final TextView tvBackOrLogin;
  public final TextView tvCountry;
  public final TextView tvEmail;
  public final TextView tvLogin;
  public final TextView tvPhone;
  public final TextView tvPolicy;
  public final TextView tvRegister;
  public final TextView tvRequestState;
  public final TextView tvRequestTips;
  public final View dividerOne;
  public final View dividerTwo;
  public final View dividerThree;

  /**
   * Parameters arrive grouped by view type, and callers must pass them in exactly this order; two
   * arguments of the same type in swapped places, such as firstInput and secondInput, compile
   * without error but bind the wrong views.
   */
  protected DetailFormBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, EditText firstInput, EditText secondInput,
      EditText thirdInput, FrameLayout container, ImageButton firstButton, ImageView firstIcon,
      ImageButton secondButton, ImageView secondIcon, ImageButton thirdButton, ImageView thirdIcon,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, TextView tvBackOrLogin,
      TextView tvCountry, TextView tvEmail, TextView tvLogin, TextView tvPhone, TextView tvPolicy,
      TextView tvRegister, TextView tvRequestState, TextView tvRequestTips, View dividerOne, View dividerTwo,
      View dividerThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.container = container;
    this.firstButton = firstButton;
    this.firstIcon = firstIcon;
    this.secondButton = secondButton;
    this.secondIcon = secondIcon;
    this.thirdButton = thirdButton;
    this.thirdIcon = thirdIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.tvBackOrLogin = tvBackOrLogin;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
    this.tvRequestState = tvRequestState;
    this.tvRequestTips = tvRequestTips;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }
}
