package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import xyz.wallet.app.R;

/**
 * Binds CardChangePinActivity's views. Only dtcTransfer gets a click listener, and unbind() clears
 * it.
 */
public class CardChangePinActivity_ViewBinding implements Unbinder {
  private CardChangePinActivity target;

  private View viewConfirm;

  public CardChangePinActivity_ViewBinding(CardChangePinActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.ViewIds.topbar, "field \'mTopbar\'", QMUITopBar.class);
    target.mPinEditText = Utils.findRequiredViewAsType(source, R.ViewIds.mPinEditText, "field \'mPinEditText\'", MNPasswordEditText.class);
    target.mPinConfirmEditText = Utils.findRequiredViewAsType(source, R.ViewIds.mPinConfirmEditText, "field \'mPinConfirmEditText\'", MNPasswordEditText.class);
    // The view is exposed as butConfirm. findRequiredView throws if dtcTransfer is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.ViewIds.dtcTransfer, "field \'butConfirm\' and method \'onBindClick\'");
    target.butConfirm = Utils.castView(view, R.ViewIds.dtcTransfer, "field \'butConfirm\'", QMUIRoundButton.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardChangePinActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mPinEditText = null;
    target.mPinConfirmEditText = null;
    target.butConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
