/*
 * Connects CardTopupActivity's annotated view fields to the inflated layout and sends clicks on
 * selectCurrency, dtcTransfer and selectCard to onBindClick. The constructor looks up each view by
 * id, and it keeps the three clickable views so unbind can later detach their listeners. unbind
 * clears the fields and listeners only once; a second call throws because target is already null.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class CardTopupActivity_ViewBinding implements Unbinder {
  private CardTopupActivity target;

  /**
   * Stored only so unbind can remove this view's click listener.
   */
  private View selectCurrencyView;

  private View dtcTransferView;

  private View selectCardView;

  /**
   * Each findRequired call throws if the id is missing from the layout or the view has the wrong
   * type, naming the field in the message.
   */
  public CardTopupActivity_ViewBinding(final CardTopupActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", QMUIRoundButton.class);
    target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectCurrency, "field 'selectCurrency' and method 'onBindClick'");
    target.selectCurrency = Utils.castView(view, R.id.selectCurrency, "field 'selectCurrency'", LinearLayout.class);
    selectCurrencyView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted reset runs;
    // this applies before the activity's own guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dtcTransfer, "field 'dtcTransfer' and method 'onBindClick'");
    target.dtcTransfer = Utils.castView(view, R.id.dtcTransfer, "field 'dtcTransfer'", QMUIRoundButton.class);
    dtcTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
    target.subTitleCno = Utils.findRequiredViewAsType(source, R.id.subTitle_cno, "field 'subTitleCno'", TextView.class);
    target.tvCardFee = Utils.findRequiredViewAsType(source, R.id.tv_card_fee, "field 'tvCardFee'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectCard, "field 'selectCard' and method 'onBindClick'");
    target.selectCard = Utils.castView(view, R.id.selectCard, "field 'selectCard'", LinearLayout.class);
    selectCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardTopupActivity target = this.target;
    // Nulling target first makes any later unbind call fail fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.logo = null;
    target.symbol = null;
    target.selectCurrency = null;
    target.balance = null;
    target.dtcTransfer = null;
    target.etAmount = null;
    target.subTitleCno = null;
    target.tvCardFee = null;
    target.tvTotal = null;
    target.selectCard = null;

    // Listeners are removed so these views no longer hold a reference to the activity through the
    // anonymous classes.
    selectCurrencyView.setOnClickListener(null);
    selectCurrencyView = null;
    dtcTransferView.setOnClickListener(null);
    dtcTransferView = null;
    selectCardView.setOnClickListener(null);
    selectCardView = null;
  }
}
