/*
 * Binds PaySuccessV2Activity's three text views by id and attaches a debounced click listener to
 * the return view that calls onViewClicked() with no argument. unbind() clears target first, so a
 * second call throws; it then nulls the fields and detaches the listener through the separately
 * kept returnView.
 */
package com.dalrevel.cn.mvp.ui.activity.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class PaySuccessV2Activity_ViewBinding implements Unbinder {
  private PaySuccessV2Activity target;

  private View returnView;

  public PaySuccessV2Activity_ViewBinding(PaySuccessV2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants_title, "field 'mTvTitle'", TextView.class);
    target.mTvMerchants = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants, "field 'mTvMerchants'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants_money, "field 'mTvMoney'", TextView.class);
    // The return view is looked up only for its click; no activity field receives it, so
    // returnView is the only reference unbind() can use.
    view = Utils.findRequiredView(source, R.id.tv_activity_pay_to_merchants_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMerchants = null;
    target.mTvMoney = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
