/*
 * Connects UserTransferHolder to its layout by looking up ten views by id, with a type check, into
 * the holder's fields. It also gives the three action views click listeners that forward to
 * onViewClicked. Those three views are kept in fields of this binding so that unbind can remove
 * their listeners after the holder's fields are nulled. unbind may run only once.
 */
package com.dalrevel.cn.mvp.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class UserTransferHolder_ViewBinding implements Unbinder {
  private UserTransferHolder target;

  private View verifyBtnView;
  private View delIvView;
  private View allTransferTvView;

  public UserTransferHolder_ViewBinding(final UserTransferHolder target, View source) {
    this.target = target;

    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'mAccountEt'", EditText.class);
    View view;
    // The view is found and cast in two steps because the same view is needed both for the field
    // and for attaching the listener; the message names both, so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.verifyBtn, "field 'mVerifyBtn' and method 'onViewClicked'");
    target.mVerifyBtn = Utils.castView(view, R.id.verifyBtn, "field 'mVerifyBtn'", Button.class);
    verifyBtnView = view;
    // DebouncingOnClickListener drops quick repeated taps before calling doClick, which hands the
    // tapped view to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'mUserNameTv'", TextView.class);
    target.mUserPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.userPhoneNumberTv, "field 'mUserPhoneNumberTv'", TextView.class);
    target.mAmountEnteredEt = Utils.findRequiredViewAsType(source, R.id.amountEnteredEt, "field 'mAmountEnteredEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delIv, "field 'mDelIv' and method 'onViewClicked'");
    target.mDelIv = Utils.castView(view, R.id.delIv, "field 'mDelIv'", ImageView.class);
    delIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvailableBalanceValTv = Utils.findRequiredViewAsType(source, R.id.availableBalanceValTv, "field 'mAvailableBalanceValTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allTransferTv, "field 'mAllTransferTv' and method 'onViewClicked'");
    target.mAllTransferTv = Utils.castView(view, R.id.allTransferTv, "field 'mAllTransferTv'", TextView.class);
    // The view is kept here rather than read back from target.mAllTransferTv, since unbind nulls
    // that field before it detaches listeners.
    allTransferTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountInfoLayout = Utils.findRequiredViewAsType(source, R.id.accountInfoLayout, "field 'mAccountInfoLayout'", LinearLayout.class);
    target.mAvailableBalanceLayout = Utils.findRequiredViewAsType(source, R.id.availableBalanceLayout, "field 'mAvailableBalanceLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserTransferHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above instead of
    // nulling everything twice.
    this.target = null;

    target.mAccountEt = null;
    target.mVerifyBtn = null;
    target.mUserNameTv = null;
    target.mUserPhoneNumberTv = null;
    target.mAmountEnteredEt = null;
    target.mDelIv = null;
    target.mAvailableBalanceValTv = null;
    target.mAllTransferTv = null;
    target.mAccountInfoLayout = null;
    target.mAvailableBalanceLayout = null;

    // Removing the listeners stops the views from referring to the holder through these anonymous
    // classes, which capture target.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    delIvView.setOnClickListener(null);
    delIvView = null;
    allTransferTvView.setOnClickListener(null);
    allTransferTvView = null;
  }
}
