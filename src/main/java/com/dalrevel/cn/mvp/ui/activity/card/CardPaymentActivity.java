/*
 * Shows the card application fee and the annual fee from the value held in
 * CardFragment.cardListData, with no intent extras. The application fee fills the logo, symbol,
 * fee line and amount field. The annual fee is put into a string resource with its amount shown in
 * bold. The pay button, unless the shared click guard consumes the click, opens
 * CardPaymentReceiveActivity; the back arrow uses the same guard and finishes.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.ui.fragment.card.CardFragment;

import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import java.math.BigDecimal;

import com.dalrevel.cn.R;

public class CardPaymentActivity extends BaseActivity {

	@BindView(R.id.topbar)
	QMUITopBar mTopbar;
	@BindView(R.id.logo)
	QMUIRoundButton logo;
	@BindView(R.id.symbol)
	TextView symbol;
	@BindView(R.id.etAmount)
	AppCompatEditText etAmount;
	@BindView(R.id.tv_card_fee)
	TextView tvCardFee;
	@BindView(R.id.tv_annual_fee)
	TextView tvAnnualFee;
	/**
	 * One handler shared by the back arrow and the pay button, created by whichever is clicked
	 * first.
	 */
	private ClickProxyHandler clickGuard;

	public static void start(Context context) {
		Intent intent = new Intent(context, CardPaymentActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_card_payment;
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {

	}

	/**
	 * Public, and set in initData from the shared value, not from the intent.
	 */
	public CardListInfoBean cardBean;

	@Override
	public void initData(Bundle savedInstanceState) {
		BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
		initTopBar();
		// The data comes from shared state, not an intent extra. Everything below runs only when
		// the ObjectUtils.isNotEmpty check passes; otherwise the views keep their layout defaults.
		cardBean = CardFragment.cardListData.getValue();
		if (ObjectUtils.isNotEmpty(cardBean)) {
			// The logo and the symbol both show the application fee's purse info text.
			logo.setText(cardBean.getUcardapplyfeepurseinfo());
			symbol.setText(cardBean.getUcardapplyfeepurseinfo());

			// toString keeps the parsed scale, so for a string fee such as "10.50" the line reads
			// "10.50" followed by the unit.
			BigDecimal cardFee = new BigDecimal(cardBean.getUcardapplyfee());
			String text = cardFee.toString();
			String unit = cardBean.getUcardapplyfeepurseinfo();
			tvCardFee.setText(text + " " + unit);

			// The amount field starts with the same text as the card fee line.
			etAmount.setText(cardFee.toString());

			BigDecimal annualFee = new BigDecimal(cardBean.getUcardannualfee());
			String annualFeeInfo = annualFee.toString() + " " + cardBean.getUcardannualfeepurseinfo();
			// The resource needs a %s; the amount and unit go into it, e.g. "Annual fee: %s" with
			// "5 X" gives "Annual fee: 5 X".
			String annualFeeText = String.format(getString(R.string.str_card_kyc_annual_fee), annualFeeInfo);
			SpannableString spannableString = new SpannableString(annualFeeText);
			// In that example start is 12 and end is 15. indexOf takes the first match; if none is
			// found, a start of -1 would make setSpan throw.
			int start = annualFeeText.indexOf(annualFeeInfo);
			int end = start + annualFeeInfo.length();
			StyleSpan stylespan = new StyleSpan(Typeface.BOLD);
			// EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span is not bold.
			spannableString.setSpan(stylespan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvAnnualFee.setText(spannableString);
		}
	}

	private void initTopBar() {
		mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back)
				.setOnClickListener(v -> onTopBarBackClicked(v));
	}

	/**
	 * Back arrow handler; it finishes only this activity.
	 */
	private void onTopBarBackClicked(View v) {
		if (clickGuard == null) {
			clickGuard = new ClickProxyHandler();
		}
		TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardPaymentActivity",
				"lambda$initTopBar$0", new Object[]{v});
		// stop here when the guard consumes the click
		if (clickGuard.handleClick(event)) {
			return;
		}
		finish();
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.payButton})
	public void onBindClick(View view) {
		if (clickGuard == null) {
			clickGuard = new ClickProxyHandler();
		}
		TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardPaymentActivity",
				"onBindClick", new Object[]{view});
		// stop here when the guard consumes the click
		if (clickGuard.handleButterKnifeClick(event)) {
			return;
		}
		// payButton is the only id wired here, so any click past the guard opens the receive
		// screen.
		if (view.getId() == R.id.payButton) {
			CardPaymentReceiveActivity.start(this);
		}
	}
}
