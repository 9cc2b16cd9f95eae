/*
 * Connects CertificationActivity's fields and click handler to the views of its inflated layout
 * for ButterKnife. The constructor looks up each view by id, casts it to the field's type and
 * stores it in the activity. It also wires loginBtn to onClick through a debouncing listener.
 * unbind reverses this once, clearing every field and the listener.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.silhouette.widget.button.SleTextButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's loginBtn field
   * has been cleared.
   */
  private View loginClickView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.fileType = Utils.findRequiredViewAsType(source, R.id.fileType, "field 'fileType'", TextView.class);
    target.clothesNumber = Utils.findRequiredViewAsType(source, R.id.clothesNumber, "field 'clothesNumber'", TextView.class);
    target.expirationTime = Utils.findRequiredViewAsType(source, R.id.expirationTime, "field 'expirationTime'", TextView.class);
    // Fetched as a plain View first because the same view feeds both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", SleTextButton.class);
    loginClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick, on top of the
    // ClickProxyHandler check inside it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", SleTextButton.class);
    target.expirationTimeLayout = Utils.findRequiredViewAsType(source, R.id.expirationTimeLayout, "field 'expirationTimeLayout'", QMUILinearLayout.class);
    target.authenticationTitle = Utils.findRequiredViewAsType(source, R.id.authenticationTitle, "field 'authenticationTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.realName = null;
    target.fileType = null;
    target.clothesNumber = null;
    target.expirationTime = null;
    target.loginBtn = null;
    target.tips = null;
    target.expirationTimeLayout = null;
    target.authenticationTitle = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
