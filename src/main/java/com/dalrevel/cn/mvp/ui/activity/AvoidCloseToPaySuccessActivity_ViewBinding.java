/*
 * Binds the views by hand: the QMUITopBar with id title goes into the activity's title field, and
 * btn_ok gets a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes both.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.view.View;

import com.dalrevel.cn.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class AvoidCloseToPaySuccessActivity_ViewBinding implements Unbinder {
  private AvoidCloseToPaySuccessActivity target;

  /**
   * Holds btn_ok so that unbind can remove its listener.
   */
  private View view2;

  public AvoidCloseToPaySuccessActivity_ViewBinding(final AvoidCloseToPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", QMUITopBar.class);
    view = Utils.findRequiredView(source, com.dalrevel.cn.R.id.btn_ok, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AvoidCloseToPaySuccessActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
