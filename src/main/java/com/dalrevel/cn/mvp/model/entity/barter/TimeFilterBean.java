/*
 * Pairs a date value with its display text and a checked flag. It implements Android's Checkable,
 * so code working with that interface can read and flip its state.
 */
package com.dalrevel.cn.mvp.model.entity.barter;

import android.widget.Checkable;

import java.io.Serializable;

/**
 * Des: 交易记录时间筛选
 */

public class TimeFilterBean implements Serializable, Checkable {

	private String date;
	private String showDate;
	private boolean mChecked=false;



	public String getDate() {
		return date;
	}

	public String getShowDate() {
		return showDate;
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.mChecked=checked;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	@Override
	public void toggle() {
		// toggle goes through setChecked, so any override of setChecked also sees toggles.
		this.setChecked(!this.mChecked);
	}
}
