/*
 * Holds final references to six views: a FrameLayout, two ImageViews, a LinearLayout, a
 * ProgressBar and a TextView. Each is set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  public final ImageView ivBack;

  public final ImageView ivLogo;

  public final LinearLayout llContent;

  public final ProgressBar progressBar;

  public final TextView tvTips;

  /**
   * ivBack and ivLogo are both ImageViews, so the caller must pass them in exactly this order.
   */
  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivBack, ImageView ivLogo, LinearLayout llContent,
      ProgressBar progressBar, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
  }
}
