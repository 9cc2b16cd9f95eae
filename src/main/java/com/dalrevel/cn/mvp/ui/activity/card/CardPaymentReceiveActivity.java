package com.dalrevel.cn.mvp.ui.activity.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.event.UpdateCardEvent;

import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import org.greenrobot.eventbus.EventBus;

import com.dalrevel.cn.R;

/**
 * Last screen of the card payment flow. The back arrow ends the whole flow instead of returning to
 * the payment screen.
 */
public class CardPaymentReceiveActivity extends BaseActivity {

	@BindView(R.id.topbar)
	QMUITopBar mTopbar;
	/**
	 * Static, so one guard is shared by every instance of this screen and outlives each of them.
	 */
	private static ClickProxyHandler clickGuard;


	public static void start(Context context) {
		Intent intent = new Intent(context, CardPaymentReceiveActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_card_payment_receive;
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
		initTopBar();
	}

	private void initTopBar() {
		mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back)
				.setOnClickListener(v -> onTopBarBackClicked(v));
	}

	/**
	 * Static, so it touches no instance state. It never calls finish; the three ActivityUtils.finishActivity calls and
	 * the event post are all the back arrow does.
	 */
	private static void onTopBarBackClicked(View v) {
		if (clickGuard == null) {
			clickGuard = new ClickProxyHandler();
		}
		TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardPaymentReceiveActivity",
				"lambda$initTopBar$0", new Object[]{v});
		// stop here when the guard consumes the click
		if (clickGuard.handleClick(event)) {
			return;
		}
		// close the whole card payment flow and refresh the card list
		ActivityUtils.finishActivity(CardFileUploadSuccessActivity.class);
		ActivityUtils.finishActivity(CardPaymentActivity.class);
		ActivityUtils.finishActivity(CardPaymentReceiveActivity.class);
		// Posted after the ActivityUtils.finishActivity calls. Subscribers to UpdateCardEvent on the default bus receive
		// it.
		EventBus.getDefault().post(new UpdateCardEvent());
	}

}
