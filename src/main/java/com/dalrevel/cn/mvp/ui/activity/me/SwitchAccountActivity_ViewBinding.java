/*
 * Connects SwitchAccountActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each required view in source, casts it into the activity field, and sends
 * clicks on closePage, addAccount and manageAccount to target.onClick through
 * DebouncingOnClickListener. unbind undoes this once by nulling the fields and detaching the
 * listeners; a second call throws.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class SwitchAccountActivity_ViewBinding implements Unbinder {
  private SwitchAccountActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the activity
   * fields have been cleared.
   */
  private View manageAccountView;

  private View addAccountView;

  private View closePageView;

  public SwitchAccountActivity_ViewBinding(final SwitchAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.closePage, "field 'closePage' and method 'onClick'");
    target.closePage = Utils.castView(view, R.id.closePage, "field 'closePage'", TextView.class);
    closePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // recycleView and actionTip have no click handler, so they are found and cast in one step.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.selectedCode, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addAccount, "field 'addAccount' and method 'onClick'");
    target.addAccount = Utils.castView(view, R.id.addAccount, "field 'addAccount'", QMUIRoundButton.class);
    addAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manageAccount, "field 'manageAccount' and method 'onClick'");
    target.manageAccount = Utils.castView(view, R.id.manageAccount, "field 'manageAccount'", TextView.class);
    manageAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.actionTip = Utils.findRequiredViewAsType(source, R.id.actionTip, "field 'actionTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchAccountActivity target = this.target;
    // target being null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closePage = null;
    target.recycleView = null;
    target.addAccount = null;
    target.manageAccount = null;
    target.actionTip = null;

    closePageView.setOnClickListener(null);
    closePageView = null;
    addAccountView.setOnClickListener(null);
    addAccountView = null;
    manageAccountView.setOnClickListener(null);
    manageAccountView = null;
  }
}
