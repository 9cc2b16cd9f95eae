/*
 * Connects DpExchangeActivity's fields and its onClick handler to views of the inflated layout for
 * ButterKnife. The constructor looks up each view by id and stores six typed fields, plus rootView
 * as a plain View. It gives tv_exchange, iv_back and tv_title_right debouncing listeners that pass
 * the clicked view to onClick. unbind may run once and clears the fields and all three listeners.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class DpExchangeActivity_ViewBinding implements Unbinder {
  private DpExchangeActivity target;

  /**
   * The three click views are kept so that unbind can remove their listeners; iv_back and
   * tv_title_right have no field in the activity.
   */
  private View tvExchangeView;

  private View ivBackView;

  private View tvTitleRightView;

  @UiThread
  public DpExchangeActivity_ViewBinding(DpExchangeActivity target, View source) {
    this.target = target;

    View view;
    // rootView is bound without a type cast, so any view type works under this id; a missing id
    // still throws.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_dp_balance = Utils.findRequiredViewAsType(source, R.id.tv_dp_balance, "field 'tv_dp_balance'", TextView.class);
    target.ed_transfer = Utils.findRequiredViewAsType(source, R.id.ed_transfer, "field 'ed_transfer'", EditText.class);
    target.tv_dos_commission = Utils.findRequiredViewAsType(source, R.id.tv_dos_commission, "field 'tv_dos_commission'", TextView.class);
    target.tv_commission_tips = Utils.findRequiredViewAsType(source, R.id.tv_commission_tips, "field 'tv_commission_tips'", TextView.class);
    // tv_exchange is both a field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange' and method 'onClick'");
    target.tv_exchange = Utils.castView(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DpExchangeActivity target = this.target;
    // Throws on a second call, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tv_account = null;
    target.tv_dp_balance = null;
    target.ed_transfer = null;
    target.tv_dos_commission = null;
    target.tv_commission_tips = null;
    target.tv_exchange = null;

    // Removing the listeners stops later clicks from reaching the activity once its fields are
    // null.
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
