/*
 * Binds the top bar of CardLostSuccessActivity and puts a debouncing listener on but_confirm that
 * forwards to onBindClick. unbind clears the field and detaches the listener, and it may run only
 * once.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CardLostSuccessActivity_ViewBinding implements Unbinder {
	private CardLostSuccessActivity target;

	/**
	 * Kept so that unbind can remove the listener.
	 */
	private View confirmButtonView;

	public CardLostSuccessActivity_ViewBinding(final CardLostSuccessActivity target, View source) {
		this.target = target;

		View view;
		target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
		// Throws if but_confirm is missing, naming onBindClick in the message.
		view = Utils.findRequiredView(source, R.id.but_confirm, "method 'onBindClick'");
		confirmButtonView = view;
		// target is final so this anonymous listener can capture it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onBindClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		CardLostSuccessActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopbar = null;

		// Detached here so the button no longer holds the activity through the listener.
		confirmButtonView.setOnClickListener(null);
		confirmButtonView = null;
	}
}
