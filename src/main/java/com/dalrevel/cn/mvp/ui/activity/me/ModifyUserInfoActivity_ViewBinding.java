/*
 * Binds ModifyUserInfoActivity's annotated fields to views found by id in the source view and sets
 * up click handling. Four views (back, get-code, confirm text and confirm button) get ButterKnife
 * debouncing listeners, and each calls target.onViewClicked. unbind clears every field and
 * listener and can succeed only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private ModifyUserInfoActivity target;

  /**
   * Kept only so unbind can detach the click listeners from the same view objects.
   */
  private View backClickView;
  private View getCodeClickView;
  private View confirmTextClickView;
  private View confirmButtonClickView;

  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying the description string when the id is missing,
    // so every id listed here must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    // A click passes this debounce first and then the activity's own ClickProxyHandler check
    // before any switch case in onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast in one step; a view of the wrong type
    // raises an exception that names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtModifyNickname = Utils.findRequiredViewAsType(source, R.id.edt_activity_modify_user_info_nickname, "field 'mEdtModifyNickname'", EditText.class);
    target.mIvConfirmModify = Utils.findRequiredViewAsType(source, R.id.iv_activity_modify_user_info_confirm_modify, "field 'mIvConfirmModify'", ImageView.class);
    target.mLlModifyNickname = Utils.findRequiredViewAsType(source, R.id.ll_activity_modify_user_info_modify_nickname, "field 'mLlModifyNickname'", LinearLayout.class);
    target.mEdtModifyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_activity_modify_user_info_phone_number, "field 'mEdtModifyPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_modify_user_info_get_verification_code, "field 'mTvActGetVerificationCode' and method 'onViewClicked'");
    target.mTvActGetVerificationCode = Utils.castView(view, R.id.tv_activity_modify_user_info_get_verification_code, "field 'mTvActGetVerificationCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtInputVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_activity_modify_user_info_please_input_verification_code, "field 'mEdtInputVerificationCode'", EditText.class);
    target.mLlModifyPhone = Utils.findRequiredViewAsType(source, R.id.ll_activity_modify_user_info_modify_phone, "field 'mLlModifyPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_modify_user_info_confirm_modify, "field 'mTvUserInfoConfirmModify' and method 'onViewClicked'");
    target.mTvUserInfoConfirmModify = Utils.castView(view, R.id.tv_activity_modify_user_info_confirm_modify, "field 'mTvUserInfoConfirmModify'", TextView.class);
    confirmTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_modify_user_info_confirm_modify_bnt, "field 'mBtnConfirmModify' and method 'onViewClicked'");
    target.mBtnConfirmModify = Utils.castView(view, R.id.iv_activity_modify_user_info_confirm_modify_bnt, "field 'mBtnConfirmModify'", Button.class);
    confirmButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    target.mTvOriginalPhoneStop = Utils.findRequiredViewAsType(source, R.id.tv_original_phone_stop, "field 'mTvOriginalPhoneStop'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references. Activity code that reads these fields after
    // unbind sees null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEdtModifyNickname = null;
    target.mIvConfirmModify = null;
    target.mLlModifyNickname = null;
    target.mEdtModifyPhoneNumber = null;
    target.mTvActGetVerificationCode = null;
    target.mEdtInputVerificationCode = null;
    target.mLlModifyPhone = null;
    target.mTvUserInfoConfirmModify = null;
    target.mBtnConfirmModify = null;
    target.mIvPhone = null;
    target.mTvOriginalPhoneStop = null;

    // Removing the listeners drops their references to target, which the views would otherwise
    // keep reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    confirmTextClickView.setOnClickListener(null);
    confirmTextClickView = null;
    confirmButtonClickView.setOnClickListener(null);
    confirmButtonClickView = null;
  }
}
