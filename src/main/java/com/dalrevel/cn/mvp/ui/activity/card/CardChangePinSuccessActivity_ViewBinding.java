/*
 * Binds the PIN-change success screen's views to its activity. The constructor looks up the top
 * bar by id and stores it in the activity, then wires the confirm button so its clicks go to the
 * activity's onBindClick. unbind undoes both steps and may run only once per binding.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CardChangePinSuccessActivity_ViewBinding implements Unbinder {
  private CardChangePinSuccessActivity target;

  private View butConfirmView;

  public CardChangePinSuccessActivity_ViewBinding(final CardChangePinSuccessActivity target,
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
    CardChangePinSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;

    // Removing the listener drops the anonymous listener, which holds the activity, so the button
    // no longer keeps the activity reachable.
    butConfirmView.setOnClickListener(null);
    butConfirmView = null;
  }
}
