/*
 * Binds the swipe layout and the RecyclerView from the inflated view into the fragment's fields,
 * then clears them on unbind.
 */
package com.dalrevel.cn.mvp.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dalrevel.cn.R;

public class CardDepositeRecordsFragment_ViewBinding implements Unbinder {
    private CardDepositeRecordsFragment target;

    public CardDepositeRecordsFragment_ViewBinding(CardDepositeRecordsFragment target, View source) {
        this.target = target;

        // initAdapter and initRefresh use these fields, so both views must exist in the layout.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
        target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardDepositeRecordsFragment target = this.target;
        // Unbinding twice throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.history = null;
    }
}
