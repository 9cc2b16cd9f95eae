/*
 * Connects CardTransactionRecordsFragment's refresh layout and list fields to views in the
 * inflated layout, and clears them on unbind, which may run only once. Lookup fails if either id
 * is missing or has another type.
 */
package com.dalrevel.cn.mvp.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dalrevel.cn.R;

public class CardTransactionRecordsFragment_ViewBinding implements Unbinder {
  private CardTransactionRecordsFragment target;

  public CardTransactionRecordsFragment_ViewBinding(CardTransactionRecordsFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardTransactionRecordsFragment target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.history = null;
  }
}
