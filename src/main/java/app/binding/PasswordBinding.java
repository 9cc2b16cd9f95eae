/*
 * Holds final references to ten views: two ImageViews, a LinearLayout, an MNPasswordEditText and
 * six TextViews. Each is assigned once in the constructor after ViewDataBinding is set up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.maning.pswedittextlibrary.MNPasswordEditText;

public abstract class PasswordBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivHideOrShowPwd;

  public final LinearLayout llPassword;

  /**
   * Typed as the MNPasswordEditText library widget rather than a plain EditText, so its own
   * methods are reachable without a cast.
   */
  public final MNPasswordEditText pwdEditText;

  public final TextView tvTitle;

  public final TextView tvTips;

  public final TextView tvStep1;

  public final TextView tvStep2;

  public final TextView tvStep3;

  public final TextView tvNext;

  /**
   * The six TextView parameters come last in a fixed order. A swapped pair compiles but binds each
   * field to the wrong view.
   */
  protected PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivHideOrShowPwd, LinearLayout llPassword,
      MNPasswordEditText pwdEditText, TextView tvTitle, TextView tvTips, TextView tvStep1,
      TextView tvStep2, TextView tvStep3, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHideOrShowPwd = ivHideOrShowPwd;
    this.llPassword = llPassword;
    this.pwdEditText = pwdEditText;
    this.tvTitle = tvTitle;
    this.tvTips = tvTips;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvNext = tvNext;
  }
}
