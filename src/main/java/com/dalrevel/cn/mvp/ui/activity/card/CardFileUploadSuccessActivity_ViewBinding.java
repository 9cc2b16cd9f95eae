/*
 * Wires the upload-success screen. It stores the top bar in the activity and sends confirm-button
 * clicks, filtered for rapid repeats, to onBindClick, which checks the id itself. unbind clears
 * both and throws if called twice.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CardFileUploadSuccessActivity_ViewBinding implements Unbinder {
  private CardFileUploadSuccessActivity target;

  private View butConfirmView;

  public CardFileUploadSuccessActivity_ViewBinding(final CardFileUploadSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.but_confirm, "method 'onBindClick'");
    butConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardFileUploadSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;

    // Clearing the listener drops the anonymous listener that holds the activity.
    butConfirmView.setOnClickListener(null);
    butConfirmView = null;
  }
}
