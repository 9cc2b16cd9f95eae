/*
 * Binds the lost-card screen's top bar, card number, four fee rows and submit button to the
 * activity. Submit clicks go to onBindClick through a listener that filters rapid repeats. The
 * submit button is both a field and a click target, so its view is also held here for removing the
 * listener later. unbind nulls every field and the listener, and can run only once.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class CardLostActivity_ViewBinding implements Unbinder {
  private CardLostActivity target;

  private View dtcTransferView;

  public CardLostActivity_ViewBinding(final CardLostActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvCardLost = Utils.findRequiredViewAsType(source, R.id.tv_card_lost, "field 'tvCardLost'", TextView.class);
    // Finding the view once serves both the typed field and the listener, so both refer to the
    // same button.
    view = Utils.findRequiredView(source, R.id.dtcTransfer, "field 'dtcTransfer' and method 'onBindClick'");
    target.dtcTransfer = Utils.castView(view, R.id.dtcTransfer, "field 'dtcTransfer'", QMUIRoundButton.class);
    dtcTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tvCardReplace = Utils.findRequiredViewAsType(source, R.id.tv_card_replace, "field 'tvCardReplace'", TextView.class);
    target.tvCardShip = Utils.findRequiredViewAsType(source, R.id.tv_card_ship, "field 'tvCardShip'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    CardLostActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.tvCardNumber = null;
    target.tvCardLost = null;
    target.dtcTransfer = null;
    target.tvCardReplace = null;
    target.tvCardShip = null;
    target.tvTotal = null;

    // The listener is removed through the saved view, because target.dtcTransfer was nulled above.
    dtcTransferView.setOnClickListener(null);
    dtcTransferView = null;
  }
}
