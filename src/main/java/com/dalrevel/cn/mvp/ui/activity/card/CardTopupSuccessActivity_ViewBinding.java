/*
 * Connects CardTopupSuccessActivity's title bar and three text views to the layout and sends
 * clicks on but_confirm to onBindClick. The confirm button has no field on the activity; only its
 * view is kept here so that unbind can detach the listener. unbind can run once; a second call
 * throws.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CardTopupSuccessActivity_ViewBinding implements Unbinder {
  private CardTopupSuccessActivity target;

  private View confirmView;

  public CardTopupSuccessActivity_ViewBinding(final CardTopupSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // Only the method is named in the message because no field receives this view.
    view = Utils.findRequiredView(source, R.id.but_confirm, "method 'onBindClick'");
    confirmView = view;
    // Debounced by ButterKnife, in addition to the guard inside onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardTopupSuccessActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvStatus = null;

    // Detaching the listener drops the view's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
