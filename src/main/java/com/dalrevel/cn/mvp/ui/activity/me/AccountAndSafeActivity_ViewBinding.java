/*
 * Wires AccountAndSafeActivity to its inflated layout. The constructor finds each required view by
 * id, casts it into the target's field, and gives every clickable row and switch a debouncing
 * listener that forwards to onViewClicked. The listened-to views are also kept here so that unbind
 * can remove their listeners and null every field. Unbind may run only once.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AccountAndSafeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AccountAndSafeActivity target;

  /**
   * Each clickable view is held separately from the target's fields so that its listener can still
   * be removed after those fields are cleared.
   */
  private View ivBackView;

  private View modifyPwView;

  private View modifyLoginPwView;

  private View secretPaymentView;

  private View bindAccountView;

  private View payFingerprintView;

  private View loginFingerprintView;

  private View phoneNumberView;

  private View deviceManagementView;

  /**
   * ButterKnife's findRequiredView fails fast when an id is missing from the layout, and its
   * description text names the field and method in that error.
   */
  public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that come too close together before calling
    // onViewClicked, in addition to the activity's own click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are never clicked are only cast and assigned; they need no listener and are not
    // kept for unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_activity_account_and_safe_modify_account, "field 'mTvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_account_and_safe_modify_pw, "field 'mRlModifyPw' and method 'onViewClicked'");
    target.mRlModifyPw = Utils.castView(view, R.id.rl_activity_account_and_safe_modify_pw, "field 'mRlModifyPw'", RelativeLayout.class);
    modifyPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_account_and_safe_modify_login_pwd, "field 'mRlModifyLoginPwd' and method 'onViewClicked'");
    target.mRlModifyLoginPwd = Utils.castView(view, R.id.rl_activity_account_and_safe_modify_login_pwd, "field 'mRlModifyLoginPwd'", RelativeLayout.class);
    modifyLoginPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_account_and_safe_secret_payment, "field 'mRlSecretPayment' and method 'onViewClicked'");
    target.mRlSecretPayment = Utils.castView(view, R.id.rl_activity_account_and_safe_secret_payment, "field 'mRlSecretPayment'", RelativeLayout.class);
    secretPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_bind_account, "field 'rlActivityBindAccount' and method 'onViewClicked'");
    target.rlActivityBindAccount = Utils.castView(view, R.id.rl_activity_bind_account, "field 'rlActivityBindAccount'", RelativeLayout.class);
    bindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerprint_switch, "field 'mSwitchFinferPrintPay' and method 'onViewClicked'");
    target.mSwitchFinferPrintPay = Utils.castView(view, R.id.fingerprint_switch, "field 'mSwitchFinferPrintPay'", Switch.class);
    payFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerprint_login_switch, "field 'mSwitchFinferPrintLogin' and method 'onViewClicked'");
    target.mSwitchFinferPrintLogin = Utils.castView(view, R.id.fingerprint_login_switch, "field 'mSwitchFinferPrintLogin'", Switch.class);
    loginFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayoutParent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'linearLayoutParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_user_info_phone_number, "field 'mUserInfoPhoneNumber' and method 'onViewClicked'");
    target.mUserInfoPhoneNumber = Utils.castView(view, R.id.rl_activity_user_info_phone_number, "field 'mUserInfoPhoneNumber'", RelativeLayout.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'mTvLoginType'", TextView.class);
    target.mTvActivityUserInfoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_phone_number, "field 'mTvActivityUserInfoPhoneNumber'", TextView.class);
    // The device-management row has no field on the target; only its listener is set, and the view
    // is kept here so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_activity_device_management, "method 'onViewClicked'");
    deviceManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAndSafeActivity target = this.target;
    // Binding is cleared at most once; a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvAccount = null;
    target.mRlModifyPw = null;
    target.mRlModifyLoginPwd = null;
    target.mRlSecretPayment = null;
    target.rlActivityBindAccount = null;
    target.mSwitchFinferPrintPay = null;
    target.mSwitchFinferPrintLogin = null;
    target.linearLayoutParent = null;
    target.mUserInfoPhoneNumber = null;
    target.mTvLoginType = null;
    target.mTvActivityUserInfoPhoneNumber = null;

    // Removing listeners drops their references to the target, so the activity is not held after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    modifyPwView.setOnClickListener(null);
    modifyPwView = null;
    modifyLoginPwView.setOnClickListener(null);
    modifyLoginPwView = null;
    secretPaymentView.setOnClickListener(null);
    secretPaymentView = null;
    bindAccountView.setOnClickListener(null);
    bindAccountView = null;
    payFingerprintView.setOnClickListener(null);
    payFingerprintView = null;
    loginFingerprintView.setOnClickListener(null);
    loginFingerprintView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    deviceManagementView.setOnClickListener(null);
    deviceManagementView = null;
  }
}
