/*
 * Binds the login screen's views into a LoginActivity in the ButterKnife style: the constructor
 * looks up the account row and input and routes taps on the next and register views to
 * onBindClick. unbind reverses this once, clearing the fields and listeners.
 */
package com.dalrevel.cn.mvp.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity activity;

  private View butNextView;

  private View registerView;

  /**
   * Each findRequired call throws if the id is missing from view, so a layout without any of these
   * four ids fails here rather than later in the activity.
   */
  public LoginActivity_ViewBinding(LoginActivity activity, View view) {
    this.activity = activity;
    activity.textInputAccount = Utils.findRequiredViewAsType(view, R.id.textInput_account, "field 'textInputAccount'", LinearLayout.class);
    activity.inputAccount = Utils.findRequiredViewAsType(view, R.id.inputAccount, "field 'inputAccount'", AppCompatEditText.class);
    View target = Utils.findRequiredView(view, R.id.butNext, "method 'onBindClick'");
    butNextView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onBindClick(clicked);
      }
    });
    target = Utils.findRequiredView(view, R.id.register, "method 'onBindClick'");
    registerView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity field doubles as the bound flag: the first unbind nulls it, so a second call
    // throws instead of clearing listeners twice.
    LoginActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.textInputAccount = null;
    activity.inputAccount = null;

    butNextView.setOnClickListener(null);
    butNextView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
