/*
 * Binds CardChangePinActivity's top bar, both PIN boxes and the confirm button from the layout,
 * failing at bind time if any id is missing, and forwards debounced clicks on the confirm button
 * to onBindClick. unbind clears those fields and the listener, and throws if it is called a second
 * time.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class CardChangePinActivity_ViewBinding implements Unbinder {
  private CardChangePinActivity target;

  private View viewConfirm;

  public CardChangePinActivity_ViewBinding(CardChangePinActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'mTopbar\'", QMUITopBar.class);
    target.mPinEditText = Utils.findRequiredViewAsType(source, R.id.mPinEditText, "field \'mPinEditText\'", MNPasswordEditText.class);
    target.mPinConfirmEditText = Utils.findRequiredViewAsType(source, R.id.mPinConfirmEditText, "field \'mPinConfirmEditText\'", MNPasswordEditText.class);
    // The confirm button has the id dtcTransfer; the same view becomes the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.dtcTransfer, "field \'butConfirm\' and method \'onBindClick\'");
    target.butConfirm = Utils.castView(view, R.id.dtcTransfer, "field \'butConfirm\'", QMUIRoundButton.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mPinEditText = null;
    target.mPinConfirmEditText = null;
    target.butConfirm = null;

    // Removing the listener stops further clicks from reaching the released activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
