/*
 * Finds the activity's five views by id under the given root view and assigns them to its fields;
 * unbind sets those fields back to null. The constructor must run before the activity uses the
 * fields, and unbind may run only once.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

/**
 * Binding class.
 */
public class PurchaseHistoryActivity_ViewBinding implements Unbinder {

    private PurchaseHistoryActivity activity;

    public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity activity, View peekView) {
        this.activity = activity;
        // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the
        // field in the message.
        activity.mTopbar = Utils.findRequiredViewAsType(peekView, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        activity.details1 = Utils.findRequiredViewAsType(peekView, R.id.details1, "field 'details1'", TextView.class);
        activity.details2 = Utils.findRequiredViewAsType(peekView, R.id.details2, "field 'details2'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(peekView, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The title id is fully qualified here, but it resolves to the same R class as the other
        // ids.
        activity.title = Utils.findRequiredViewAsType(peekView, com.dalrevel.cn.R.id.title, "field 'title'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PurchaseHistoryActivity activity = this.activity;
        // A second unbind finds the activity already cleared and throws instead of nulling the
        // fields again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mTopbar = null;
            activity.details1 = null;
            activity.details2 = null;
            activity.mRecyclerView = null;
            activity.title = null;
        }
    }
}
