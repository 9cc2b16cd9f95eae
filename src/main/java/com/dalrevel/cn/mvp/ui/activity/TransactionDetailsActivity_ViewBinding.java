/*
 * Connects TransactionDetailsActivity's ButterKnife fields and click handler to the views of its
 * layout, and releases them in unbind. The constructor finds each required view by id and casts it
 * to the declared type, failing with the quoted field or method name if a view is missing. It then
 * gives the confirm view a debouncing listener that forwards to onBindClick, and unbind clears the
 * target, every field and that listener.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, so a second unbind sees null and throws.
     */
    private TransactionDetailsActivity target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View confirmView;

    public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity activity, View source) {
        this.target = activity;

        activity.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'",
                QMUITopBar.class);
        activity.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'",
                TextView.class);
        activity.handlingFee = Utils.findRequiredViewAsType(source, R.id.handlingFee, "field 'handlingFee'",
                TextView.class);
        activity.transactionHour = Utils.findRequiredViewAsType(source, R.id.transactionHour, "field 'transactionHour'",
                TextView.class);
        activity.walletAddress = Utils.findRequiredViewAsType(source, R.id.walletAddress, "field 'walletAddress'",
                TextView.class);
        activity.transactionId = Utils.findRequiredViewAsType(source, R.id.transactionId, "field 'transactionId'",
                TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onBindClick'");
        confirmView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling onBindClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onBindClick(view);
            }
        });
    }

    @Override
    public void unbind() {

        TransactionDetailsActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind fails fast with IllegalStateException.
        target = null;

        activity.topbar = null;
        activity.tvAmount = null;
        activity.handlingFee = null;
        activity.transactionHour = null;
        activity.walletAddress = null;
        activity.transactionId = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

    }
}
