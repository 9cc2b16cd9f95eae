/*
 * Binds six views of CardLostStatusActivity by id in the constructor and sets them back to null in
 * unbind, which may run once.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CardLostStatusActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which is how a second unbind is detected.
	 */
	private CardLostStatusActivity target;

	public CardLostStatusActivity_ViewBinding(CardLostStatusActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
		target.tvLostStatus = Utils.findRequiredViewAsType(source, R.id.tv_lost_status, "field 'tvLostStatus'", TextView.class);
		target.tvReplaceStatus = Utils.findRequiredViewAsType(source, R.id.tv_replace_status, "field 'tvReplaceStatus'", TextView.class);
		target.tvShipStatus = Utils.findRequiredViewAsType(source, R.id.tv_ship_status, "field 'tvShipStatus'", TextView.class);
		target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
		target.iconCardStatus = Utils.findRequiredViewAsType(source, R.id.icon_card_status, "field 'iconCardStatus'", ImageView.class);
	}

	@Override
	public void unbind() {
		CardLostStatusActivity target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so the binding no longer holds the activity.
		this.target = null;

		target.mTopbar = null;
		target.tvLostStatus = null;
		target.tvReplaceStatus = null;
		target.tvShipStatus = null;
		target.tvCardStatus = null;
		target.iconCardStatus = null;
	}
}
