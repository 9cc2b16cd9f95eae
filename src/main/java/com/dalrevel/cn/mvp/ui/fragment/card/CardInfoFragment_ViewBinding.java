/*
 * Connects the fourteen bound fields of CardInfoFragment to views in an inflated layout and later
 * clears them. The constructor looks up each id under the given root and fails if a view is
 * missing or has another type, so the layout must hold every listed id. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.dalrevel.cn.mvp.ui.fragment.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class CardInfoFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it becomes null once unbind has run, which is how a second unbind is detected.
   */
  private CardInfoFragment target;

  public CardInfoFragment_ViewBinding(CardInfoFragment target, View source) {
    this.target = target;

    // The quoted field name is the text used in the error when the view is absent or of the wrong
    // class.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountType = Utils.findRequiredViewAsType(source, R.id.tv_amount_type, "field 'tvAmountType'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.imageShow = Utils.findRequiredViewAsType(source, R.id.image_show, "field 'imageShow'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.transactionRecords = Utils.findRequiredViewAsType(source, R.id.transactionRecords, "field 'transactionRecords'", RecyclerView.class);
    target.butTopup = Utils.findRequiredViewAsType(source, R.id.but_topup, "field 'butTopup'", QMUIRoundButton.class);
    target.butChangePin = Utils.findRequiredViewAsType(source, R.id.butChangePin, "field 'butChangePin'", QMUIRoundButton.class);
    target.butReport = Utils.findRequiredViewAsType(source, R.id.butReport, "field 'butReport'", QMUIRoundButton.class);
    target.butStatus = Utils.findRequiredViewAsType(source, R.id.butStatus, "field 'butStatus'", QMUIRoundButton.class);
    target.linearCardNo = Utils.findRequiredViewAsType(source, R.id.linear_card_no, "field 'linearCardNo'", LinearLayout.class);
    target.relativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relativeBg'", RelativeLayout.class);
    target.linearLayoutFreeze = Utils.findRequiredViewAsType(source, R.id.linear_layout_freeze, "field 'linearLayoutFreeze'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardInfoFragment target = this.target;
    // A second call throws, so the owner must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; using them after
    // unbind gives a NullPointerException.
    target.tvAmount = null;
    target.tvAmountType = null;
    target.tvCardNo = null;
    target.tvNo = null;
    target.imageShow = null;
    target.tvAll = null;
    target.transactionRecords = null;
    target.butTopup = null;
    target.butChangePin = null;
    target.butReport = null;
    target.butStatus = null;
    target.linearCardNo = null;
    target.relativeBg = null;
    target.linearLayoutFreeze = null;
  }
}
