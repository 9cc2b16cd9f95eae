/*
 * Confirmation screen with a top bar and one confirm button; pressing confirm, unless the click
 * guard consumes it, finishes the activity. Nothing is injected and no extras are read.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class CardLostSuccessActivity extends BaseActivity {
	@BindView(R.id.topbar)
	QMUITopBar mTopbar;
	/**
	 * Created lazily on the first confirm click and reused after that.
	 */
	private ClickProxyHandler clickGuard;

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_card_lost_success;
	}

	/**
	 * Left empty: no component is built and no presenter is injected.
	 */
	@Override
	public void setupActivityComponent(AppComponent appComponent) {

	}

	private void initViews() {
		
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
		initViews();
	}

	/**
	 * Opens the screen with no extras.
	 */
	public static void start(Context context){
		Intent intent=new Intent(context, CardLostSuccessActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Called by the DebouncingOnClickListener that CardLostSuccessActivity_ViewBinding puts on
	 * but_confirm.
	 */
	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.but_confirm})
	public void onBindClick(View view) {
		if (clickGuard == null) {
			clickGuard = new ClickProxyHandler();
		}
		TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardLostSuccessActivity",
				"onBindClick", new Object[]{view});
		// stop here when the guard consumes the click
		if (clickGuard.handleButterKnifeClick(event)) {
			return;
		}
		// but_confirm is the only view wired to this method, so this branch handles every click
		// that gets past the guard.
		if (view.getId() == R.id.but_confirm) {
			finish();
		}
	}
}
