/*
 * Connects CardApplyActivity's annotated fields to views in the inflated layout and routes clicks
 * on the send-code label, the confirm button and the country selector to onBindClick. Each lookup
 * uses a required-view helper, so a missing id fails during binding rather than later. The click
 * listeners are debounced wrappers that only forward the view. unbind must follow binding and run
 * at most once: it clears the activity's fields and removes the three listeners, and a second call
 * throws.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class CardApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here marks the binding as already cleared.
   */
  private CardApplyActivity target;

  private View viewGetAuthCode;

  private View viewConfirm;

  /**
   * The country selector has no field on the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View viewSelectCountry;

  public CardApplyActivity_ViewBinding(CardApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'mTopbar\'", QMUITopBar.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field \'mTvAdd\'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field \'mEdtPhone\'", EditText.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field \'tvAreaCode\'", TextView.class);
    // Fetched as a plain View first so the same instance receives both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field \'mTvGetAuthCode\' and method \'onBindClick\'");
    target.mTvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field \'mTvGetAuthCode\'", TextView.class);
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mEdtrInputAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_input_auth_code, "field \'mEdtrInputAuthCode\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_confirm, "field \'butConfirm\' and method \'onBindClick\'");
    target.butConfirm = Utils.castView(view, R.id.but_confirm, "field \'butConfirm\'", QMUIRoundButton.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field \'tvPolicy\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_country, "method \'onBindClick\'");
    viewSelectCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardApplyActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvAdd = null;
    target.mEdtPhone = null;
    target.tvAreaCode = null;
    target.mTvGetAuthCode = null;
    target.mEdtrInputAuthCode = null;
    target.butConfirm = null;
    target.tvPolicy = null;

    // Listeners are removed so the views no longer forward clicks to the released activity.
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSelectCountry.setOnClickListener(null);
    viewSelectCountry = null;
  }
}
