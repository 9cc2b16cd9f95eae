/*
 * Binds the views of the password-free payment screen to the activity's fields and routes three
 * button clicks to its onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type. For back, get-code and confirm it also keeps the view and attaches a
 * debouncing listener. unbind clears every field, removes those three listeners and can run only
 * once.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class SecretPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private SecretPaymentActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View confirmOpenView;

  private View getAuthCodeView;

  public SecretPaymentActivity_ViewBinding(final SecretPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly before passing it
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click method are looked up and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_activity_secret_payment, "field 'mSwitch'", Switch.class);
    target.mEdtecretAmount = Utils.findRequiredViewAsType(source, R.id.edt_activity_secret_payment_secret_amount, "field 'mEdtecretAmount'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_activity_secret_payment_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_register_get_auth_code, "field 'mTvGetAuthCode' and method 'onViewClicked'");
    target.mTvGetAuthCode = Utils.castView(view, R.id.tv_activity_register_get_auth_code, "field 'mTvGetAuthCode'", TextView.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtInputAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_activity_secret_payment_auth_code, "field 'mEdtInputAuthCode'", EditText.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_activity_secret_payment_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_secret_payment_confirm_open, "field 'mTvConfirmOpen' and method 'onViewClicked'");
    target.mTvConfirmOpen = Utils.castView(view, R.id.tv_activity_secret_payment_confirm_open, "field 'mTvConfirmOpen'", TextView.class);
    confirmOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSecretAmount = Utils.findRequiredViewAsType(source, R.id.tv_activity_secret_payment_amount, "field 'mTvSecretAmount'", TextView.class);
    target.mAvoidCloseToPayRecycleView = Utils.findRequiredViewAsType(source, R.id.avoid_close_to_pay_recycle_view, "field 'mAvoidCloseToPayRecycleView'", RecyclerView.class);
    target.otherAuthorizationHint = Utils.findRequiredViewAsType(source, R.id.text_view_other_authorization_hint, "field 'otherAuthorizationHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SecretPaymentActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSwitch = null;
    target.mEdtecretAmount = null;
    target.mEdtPhone = null;
    target.mTvGetAuthCode = null;
    target.mEdtInputAuthCode = null;
    target.mLlContent = null;
    target.mTvConfirmOpen = null;
    target.mTvSecretAmount = null;
    target.mAvoidCloseToPayRecycleView = null;
    target.otherAuthorizationHint = null;

    // Removing the listeners drops their references to the activity held through target.
    backView.setOnClickListener(null);
    backView = null;
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    confirmOpenView.setOnClickListener(null);
    confirmOpenView = null;
  }
}
