/*
 * Binds the top bar of CardPaymentReceiveActivity by id; unbind sets it back to null and throws on
 * a second call.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CardPaymentReceiveActivity_ViewBinding implements Unbinder {
	private CardPaymentReceiveActivity target;

	public CardPaymentReceiveActivity_ViewBinding(CardPaymentReceiveActivity target, View source) {
		this.target = target;

		target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
	}

	@Override
	public void unbind() {
		CardPaymentReceiveActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so a repeated unbind hits the exception above.
		this.target = null;

		target.mTopbar = null;
	}
}
