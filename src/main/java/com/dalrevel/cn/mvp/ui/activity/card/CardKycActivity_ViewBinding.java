/*
 * Binds the KYC screen's views: the top bar, the scroll container, three ViewStubs, three step
 * buttons, the step title and description, and the confirm button. The confirm button is stored as
 * a field and also has its clicks routed to onBindClick. All lookups are required, so binding
 * fails if the layout lacks any of these ids or holds a view of another type. unbind clears every
 * field and the listener, and can run only once.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class CardKycActivity_ViewBinding implements Unbinder {
  private CardKycActivity target;

  private View butConfirmView;

  public CardKycActivity_ViewBinding(final CardKycActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Inflating a ViewStub replaces it in its parent, so after inflation these fields still point
    // to the stubs, not to the inflated layouts.
    target.view_stub_step_one = Utils.findRequiredViewAsType(source, R.id.view_stub_step_one, "field 'view_stub_step_one'", ViewStub.class);
    target.view_stub_step_two = Utils.findRequiredViewAsType(source, R.id.view_stub_step_two, "field 'view_stub_step_two'", ViewStub.class);
    target.view_stub_step_three = Utils.findRequiredViewAsType(source, R.id.view_stub_step_three, "field 'view_stub_step_three'", ViewStub.class);
    target.butStepOne = Utils.findRequiredViewAsType(source, R.id.but_step_one, "field 'butStepOne'", QMUIRoundButton.class);
    target.butStepTwo = Utils.findRequiredViewAsType(source, R.id.but_step_two, "field 'butStepTwo'", QMUIRoundButton.class);
    target.butStepThree = Utils.findRequiredViewAsType(source, R.id.but_step_three, "field 'butStepThree'", QMUIRoundButton.class);
    target.stepTitle = Utils.findRequiredViewAsType(source, R.id.stepTitle, "field 'stepTitle'", AppCompatTextView.class);
    target.stepTitleDes = Utils.findRequiredViewAsType(source, R.id.stepTitleDes, "field 'stepTitleDes'", AppCompatTextView.class);
    // The description names both the field and the method, so an error for this id points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.but_confirm, "field 'butConfirm' and method 'onBindClick'");
    // castView checks that the found view is a QMUIRoundButton before storing it.
    target.butConfirm = Utils.castView(view, R.id.but_confirm, "field 'butConfirm'", QMUIRoundButton.class);
    butConfirmView = view;
    // The debouncing listener drops clicks that come right after one it has just passed on, so a
    // double tap does not run onBindClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardKycActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.scrollView = null;
    target.view_stub_step_one = null;
    target.view_stub_step_two = null;
    target.view_stub_step_three = null;
    target.butStepOne = null;
    target.butStepTwo = null;
    target.butStepThree = null;
    target.stepTitle = null;
    target.stepTitleDes = null;
    target.butConfirm = null;

    // The listener is removed through the saved view, because target.butConfirm was already set to
    // null above.
    butConfirmView.setOnClickListener(null);
    butConfirmView = null;
  }
}
