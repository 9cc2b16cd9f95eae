/*
 * Binds six views of CardPaymentActivity by id and puts a debouncing listener on payButton that
 * calls onBindClick. unbind nulls the fields, detaches the listener and throws if called again.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class CardPaymentActivity_ViewBinding implements Unbinder {
	private CardPaymentActivity target;

	/**
	 * Kept only so unbind can detach the listener.
	 */
	private View payButtonView;

	public CardPaymentActivity_ViewBinding(final CardPaymentActivity target, View source) {
		this.target = target;

		View view;
		target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
		// Each lookup throws if its id is missing or has a different type, so the layout must hold
		// all six.
		target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", QMUIRoundButton.class);
		target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
		target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
		target.tvCardFee = Utils.findRequiredViewAsType(source, R.id.tv_card_fee, "field 'tvCardFee'", TextView.class);
		target.tvAnnualFee = Utils.findRequiredViewAsType(source, R.id.tv_annual_fee, "field 'tvAnnualFee'", TextView.class);
		view = Utils.findRequiredView(source, R.id.payButton, "method 'onBindClick'");
		payButtonView = view;
		// The debouncing listener drops clicks that come too soon after one another, before
		// onBindClick and its own guard run.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onBindClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		CardPaymentActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Null from here on marks the binding as cleared.
		this.target = null;

		target.mTopbar = null;
		target.logo = null;
		target.symbol = null;
		target.etAmount = null;
		target.tvCardFee = null;
		target.tvAnnualFee = null;

		// Removing the listener releases the activity captured by the anonymous class.
		payButtonView.setOnClickListener(null);
		payButtonView = null;
	}
}
