/*
 * Connects InputNewPhoneActivity to its layout. The constructor finds each required view in
 * source, casts it and assigns it to the activity's fields, then attaches to four views a click
 * listener that forwards to onViewClicked. It keeps those four views so unbind can detach the
 * listeners and null every field it set. unbind may run only once.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class InputNewPhoneActivity_ViewBinding implements Unbinder {
  private InputNewPhoneActivity target;

  /**
   * Held only so unbind can remove the listeners; iv_back has no field on the activity, so
   * backView is its only reference here.
   */
  private View selectCountryView;

  private View backView;

  private View confirmModifyView;

  private View getVerificationCodeView;

  public InputNewPhoneActivity_ViewBinding(final InputNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEdtActivityInputNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_activity_input_new_phone, "field 'mEdtActivityInputNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_input_new_phone_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_activity_input_new_phone_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, before
    // onViewClicked's own interceptor sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtInputVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_activity_input_new_phone_please_input_verification_code, "field 'mEdtInputVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_input_new_phone_confirm_modify, "field 'mTveConfirmModify' and method 'onViewClicked'");
    target.mTveConfirmModify = Utils.castView(view, R.id.tv_activity_input_new_phone_confirm_modify, "field 'mTveConfirmModify'", TextView.class);
    confirmModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_select_country, "field 'mLlRegisterSelectCountry' and method 'onViewClicked'");
    target.mLlRegisterSelectCountry = Utils.castView(view, R.id.ll_register_select_country, "field 'mLlRegisterSelectCountry'", LinearLayout.class);
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mTvRegisterAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_register_area_code, "field 'mTvRegisterAreaCode'", TextView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    target.mTvRegisterCountryName = Utils.findRequiredViewAsType(source, R.id.tv_register_country_name, "field 'mTvRegisterCountryName'", TextView.class);
    // The back icon is bound for clicks only: its description names just the method, as no field
    // takes this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputNewPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEdtActivityInputNewPhone = null;
    target.mTvGetVerificationCode = null;
    target.mEdtInputVerificationCode = null;
    target.mTveConfirmModify = null;
    target.mLlRegisterSelectCountry = null;
    target.mTvAdd = null;
    target.mTvRegisterAreaCode = null;
    target.mIvPhone = null;
    target.mTvRegisterCountryName = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held through
    // target.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    confirmModifyView.setOnClickListener(null);
    confirmModifyView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
