/*
 * Holds final references to sixteen views of one layout: an EditText, three FrameLayouts, an
 * ImageButton, three ImageViews, a ProgressBar and seven TextViews. Each is set once in the
 * constructor. ImportWalletBindingImpl supplies them from its mapped slot array and forwards the
 * base arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImportWalletBinding2 extends ViewDataBinding {
  public final EditText etPassword;

  public final FrameLayout flFilesAndPwd;

  public final FrameLayout flImport;

  public final FrameLayout flPassword;

  public final ImageButton ibStep;

  public final ImageView ivBack;

  public final ImageView ivHideOrShowPwd;

  public final ImageView ivWallet;

  public final ProgressBar pbCreate;

  public final TextView tvFiles;

  public final TextView tvNext;

  public final TextView tvProgress;

  public final TextView tvTips;

  public final TextView tvTitle;

  public final TextView tvTitleTips;

  public final TextView tvUse;

  /**
   * Positional order must match ImportWalletBindingImpl's argument list. The seven TextView
   * parameters sit together, so swapping any two still compiles but binds the wrong view to each
   * field.
   */
  protected ImportWalletBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, FrameLayout flFilesAndPwd, FrameLayout flImport, FrameLayout flPassword,
      ImageButton ibStep, ImageView ivBack, ImageView ivHideOrShowPwd, ImageView ivWallet,
      ProgressBar pbCreate, TextView tvFiles, TextView tvNext, TextView tvProgress, TextView tvTips,
      TextView tvTitle, TextView tvTitleTips, TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.flFilesAndPwd = flFilesAndPwd;
    this.flImport = flImport;
    this.flPassword = flPassword;
    this.ibStep = ibStep;
    this.ivBack = ivBack;
    this.ivHideOrShowPwd = ivHideOrShowPwd;
    this.ivWallet = ivWallet;
    this.pbCreate = pbCreate;
    this.tvFiles = tvFiles;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
    this.tvUse = tvUse;
  }
}
