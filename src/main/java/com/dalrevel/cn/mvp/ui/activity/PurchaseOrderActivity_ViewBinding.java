/*
 * Wires PurchaseOrderActivity's annotated fields to views found in a given source view and
 * attaches the purchase button's click handler; unbind reverses both. The constructor looks up
 * each id and assigns the field, keeping the purchase view so unbind can detach its listener.
 * Calling unbind twice throws, since the first call clears target.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class PurchaseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already gone.
   */
  private PurchaseOrderActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View purchaseView;

  public PurchaseOrderActivity_ViewBinding(final PurchaseOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.rootFundInfoLayout = Utils.findRequiredViewAsType(source, R.id.rootFundInfoLayout, "field 'rootFundInfoLayout'", FrameLayout.class);
    target.mRootFundInfoLayout = Utils.findRequiredViewAsType(source, R.id.rootShipmentLayout, "field 'mRootFundInfoLayout'", FrameLayout.class);
    target.annotationTv = Utils.findRequiredViewAsType(source, R.id.annotationTv, "field 'annotationTv'", TextView.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.detailsTv, "field 'detailsTv'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", RelativeLayout.class);
    target.shipmentLayout = Utils.findRequiredViewAsType(source, R.id.shipmentLayout, "field 'shipmentLayout'", RelativeLayout.class);
    target.notShipmentScrollView = Utils.findRequiredViewAsType(source, R.id.notShipmentScrollView, "field 'notShipmentScrollView'", ScrollView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // Purchase is both a field and a click target: found once, cast, then given a debouncing
    // listener that forwards to onClick, ahead of the activity's own guard.
    View view = Utils.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'onClick'");
    target.purchase = Utils.castView(view, R.id.purchase, "field 'purchase'", QMUIRoundButton.class);
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tableTitleLayout = Utils.findRequiredViewAsType(source, R.id.tableTitleLayout, "field 'tableTitleLayout'", LinearLayout.class);
    target.lyTransfer = Utils.findRequiredViewAsType(source, R.id.ly_transfer, "field 'lyTransfer'", RelativeLayout.class);
    target.mRyAmount = Utils.findRequiredViewAsType(source, R.id.ry_amount, "field 'mRyAmount'", RecyclerView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'arrivalTime'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.accountBalance, "field 'accountBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.mTopbar = null;
    target.rootFundInfoLayout = null;
    target.mRootFundInfoLayout = null;
    target.annotationTv = null;
    target.detailsTv = null;
    target.detailsLayout = null;
    target.shipmentLayout = null;
    target.notShipmentScrollView = null;
    target.note = null;
    target.purchase = null;
    target.tableTitleLayout = null;
    target.lyTransfer = null;
    target.mRyAmount = null;
    target.arrivalTime = null;
    target.accountBalance = null;

    // Detaching the listener drops the button's hold on target through the anonymous listener.
    purchaseView.setOnClickListener(null);
    purchaseView = null;
  }
}
