/*
 * Holds final references to nine views: a LottieAnimationView, a QMUITopBar, two LinearLayouts, an
 * ImageView and four TextViews. Each is assigned once in the constructor after ViewDataBinding is
 * set up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class LoadingBinding3 extends ViewDataBinding {
  public final LottieAnimationView loadingAnimation;

  public final TextView tvHint;

  public final LinearLayout llContent;

  public final ImageView ivLogo;

  public final TextView tvAppName;

  public final LinearLayout llBottom;

  public final TextView tvAccount;

  public final QMUITopBar topBar;

  public final TextView tvBottomHint;

  /**
   * Parameters are not grouped by type, so the four TextView arguments must arrive in exactly this
   * order. Swapping them compiles but binds each field to the wrong view.
   */
  protected LoadingBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, TextView tvHint, LinearLayout llContent,
      ImageView ivLogo, TextView tvAppName, LinearLayout llBottom, TextView tvAccount,
      QMUITopBar topBar, TextView tvBottomHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.tvHint = tvHint;
    this.llContent = llContent;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.llBottom = llBottom;
    this.tvAccount = tvAccount;
    this.topBar = topBar;
    this.tvBottomHint = tvBottomHint;
  }
}
