/*
 * Shows one card's balance, masked number and latest transactions, and sends button taps to the
 * top-up, change-PIN, report and status screens, each given the same card object. The card comes
 * in through the one-argument constructor, and initData runs initViews. initViews fills the
 * header, picks the frozen or normal layout from the card status and, when a card is present, asks
 * the injected presenter for four transactions. The presenter answers through
 * onCardTransactionLoaded, which replaces the adapter's list, while the eye icon flips
 * cardNumberShown and swaps real and masked text on each tap.
 */
package com.dalrevel.cn.mvp.ui.fragment.card;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;
import com.dalrevel.cn.mvp.presenter.card.CardPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardChangePinActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardLostActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardLostStatusActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardTopupActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardTransactionRecordsActivity;

import app.ui.card.CardHomeRecordsAdapter;
import app.ucard.contract.CardView2;
import app.debounce.TrackEvent;
import app.card.di.CardComponentImpl;
import app.guard.ClickProxyHandler;
import app.util2.SpanTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class CardInfoFragment extends BaseFragment<CardPresenter> implements CardView2, View.OnClickListener {

	@BindView(R.id.tv_amount)
	TextView tvAmount;
	@BindView(R.id.tv_amount_type)
	TextView tvAmountType;
	@BindView(R.id.tv_card_no)
	TextView tvCardNo;
	@BindView(R.id.tvNo)
	TextView tvNo;
	@BindView(R.id.image_show)
	ImageView imageShow;
	@BindView(R.id.tvAll)
	TextView tvAll;
	@BindView(R.id.transactionRecords)
	RecyclerView transactionRecords;

	@BindView(R.id.but_topup)
	QMUIRoundButton butTopup;

	@BindView(R.id.butChangePin)
	QMUIRoundButton butChangePin;
	@BindView(R.id.butReport)
	QMUIRoundButton butReport;
	@BindView(R.id.butStatus)
	QMUIRoundButton butStatus;

	@BindView(R.id.linear_card_no)
	LinearLayout linearCardNo;

	@BindView(R.id.relative_bg)
	RelativeLayout relativeBg;

	@BindView(R.id.linear_layout_freeze)
	LinearLayout linearLayoutFreeze;

	/**
	 * Adapter for the short records list; it is created once in initViews and kept, so a later
	 * initViews call reuses it with its current rows.
	 */
	private CardHomeRecordsAdapter transactionAdapter;
	/**
	 * Eye-toggle flag, false at start, so the first tap on the eye replaces balance and number
	 * with masks and the second tap restores them.
	 */
	private boolean cardNumberShown = false;
	/**
	 * Card shown here, set only by the one-argument constructor; with the no-argument constructor
	 * it stays null, the header keeps its layout defaults and no transactions are requested.
	 */
	private CardListInfoBean.CardInfo cardInfo;

	public CardInfoFragment() {

	}

	public CardInfoFragment(CardListInfoBean.CardInfo cardInfo) {
		this.cardInfo = cardInfo;
	}


	@Override
	public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
		// Builds the card component with this fragment as the card module's view and injects
		// mPresenter, which loadTransactions calls.
		CardComponentImpl.builder()
			.appComponent(appComponent)
			.cardModule(this)
			.build()
			.injectInfoFragment(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		initViews();
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_card_info, container, false);
	}

	/**
	 * 初始化界面
	 */
	private void initViews(){
		// Paint.setFlags replaces every existing paint flag with the underline flag rather than
		// adding it to them.
		tvAll.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvAll.setOnClickListener(new View.OnClickListener() {
			// Created on the first tap and kept by this listener, so its state carries across
			// taps.
			private ClickProxyHandler clickAgent;
			@Override
			public void onClick(View view) {
				if (clickAgent==null){clickAgent=new ClickProxyHandler();}
				TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardInfoFragment$1", "onClick", new Object[]{view});
				// When the handler reports true the tap is dropped and no screen opens.
				if (clickAgent.handleClick(event)){return;}
				CardTransactionRecordsActivity.start(getContext(),cardInfo);
			}
		});

		butTopup.setOnClickListener(new View.OnClickListener() {
			private ClickProxyHandler clickAgent;
			@Override
			public void onClick(View view) {
				if (clickAgent==null){clickAgent=new ClickProxyHandler();}
				TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardInfoFragment$2", "onClick", new Object[]{view});
				if (clickAgent.handleClick(event)){return;}
				//跳转到Top-Up 页面
				CardTopupActivity.start(getContext(),cardInfo);
			}
		});

		imageShow.setOnClickListener(this);
		butChangePin.setOnClickListener(this);
		butReport.setOnClickListener(this);
		butStatus.setOnClickListener(this);

		StringBuilder sbAmount = new StringBuilder();
		// The header, the status layout and the transaction request all need a card, so all three
		// are skipped when it is null.
		if (ObjectUtils.isNotEmpty(cardInfo)) {
			// Balance is shown unmasked after an HK$ prefix, so a balance of 120.5 reads
			// "HK$120.5".
			sbAmount.append("HK$").append(cardInfo.getBalance());
			tvAmount.setText(sbAmount.toString());
			tvCardNo.setText(SpanTextUtils.formatTailMask(cardInfo.getCardnumber()));
			// tvNo gets the same tail-masked number, but the eye toggle later changes only
			// tvCardNo.
			tvNo.setText(SpanTextUtils.formatTailMask(cardInfo.getCardnumber()));
			// Status 6 shows only the freeze banner and the status button; the three action
			// buttons become INVISIBLE and keep their space, while the other hidden views are
			// GONE. Any other status shows the opposite set.
			if (cardInfo.getStatus() == 6){
				//冻结
				relativeBg.setAlpha(0.5f);
				linearLayoutFreeze.setVisibility(View.VISIBLE);
				butStatus.setVisibility(View.VISIBLE);
				linearCardNo.setVisibility(View.GONE);
				tvAmount.setVisibility(View.GONE);
				imageShow.setVisibility(View.GONE);
				tvAmountType.setVisibility(View.GONE);
				butTopup.setVisibility(View.INVISIBLE);
				butChangePin.setVisibility(View.INVISIBLE);
				butReport.setVisibility(View.INVISIBLE);
			}else {
				//正常
				relativeBg.setAlpha(1f);
				linearLayoutFreeze.setVisibility(View.GONE);
				butStatus.setVisibility(View.GONE);
				linearCardNo.setVisibility(View.VISIBLE);
				tvAmount.setVisibility(View.VISIBLE);
				imageShow.setVisibility(View.VISIBLE);
				tvAmountType.setVisibility(View.VISIBLE);
				butTopup.setVisibility(View.VISIBLE);
				butChangePin.setVisibility(View.VISIBLE);
				butReport.setVisibility(View.VISIBLE);
			}
			// Requested only inside this check, because loadTransactions reads the card's apply id
			// with no null check of its own.
			loadTransactions();
		}


		if (transactionAdapter == null) {
			transactionAdapter = new CardHomeRecordsAdapter(new ArrayList<>());
			transactionAdapter.setOnItemClickListener((adapter, view, position) -> {
			});
		}
		transactionRecords.setLayoutManager(new LinearLayoutManager(getContext()));
		transactionRecords.setAdapter(transactionAdapter);
		transactionAdapter.onAttachedToRecyclerView(transactionRecords);
		// The empty layout is what the list shows until rows arrive, and again when a page brings
		// none.
		transactionAdapter.setEmptyView(R.layout.empty_view);
	}

	@Override
	public void onCardListLoaded(CardListInfoBean card) {

	}

	@Override
	public void onCardError(String message) {

	}

	@Override
	public void onCardTransactionLoaded(CardTransactionResult pageResult) {
		// A null result leaves the rows already shown in place.
		if (ObjectUtils.isNotEmpty(pageResult)) {
			transactionAdapter.setNewInstance(pageResult.getTransactions());
		}
	}

	/**
	 * One handler shared by the four views routed through onClick, separate from the handlers in
	 * the two anonymous listeners.
	 */
	private ClickProxyHandler clickAgent;
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		if (clickAgent==null){clickAgent=new ClickProxyHandler();}
		TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardInfoFragment", "onClick", new Object[]{v});
		if (clickAgent.handleClick(event)){return;}
		// Only the eye and the three buttons registered in initViews reach this switch; any other
		// id matches no case and does nothing.
		switch (v.getId()) {
			case R.id.image_show:
				// The true branch restores the real balance and tail-masked number and sets the
				// eye-off icon; the false branch writes star and dot masks and sets the eye-show
				// icon.
				if (cardNumberShown) {
					StringBuilder sbAmount = new StringBuilder();
					if (ObjectUtils.isNotEmpty(cardInfo)) {
						sbAmount.append("HK$").append(cardInfo.getBalance());
						tvAmount.setText(sbAmount.toString());
						tvCardNo.setText(SpanTextUtils.formatTailMask(cardInfo.getCardnumber()));
						imageShow.setImageResource(R.mipmap.icon_eye_off);
					}

				} else {
					StringBuilder sbAmount = new StringBuilder();
					if (ObjectUtils.isNotEmpty(cardInfo)) {
						sbAmount.append("HK$").append(SpanTextUtils.createStarMask());
						tvAmount.setText(sbAmount.toString());
						tvCardNo.setText(SpanTextUtils.createDotMask());
						imageShow.setImageResource(R.mipmap.icon_eye_show);
					}

				}
				// Flips on every eye tap, whether or not a card was present to redraw.
				cardNumberShown = !cardNumberShown;
				break;
			case R.id.butChangePin:
				CardChangePinActivity.start(getContext(),cardInfo);
				break;
			case R.id.butReport:
				CardLostActivity.launch(getContext(),cardInfo);
				break;
			case R.id.butStatus:
				CardLostStatusActivity.start(getContext(),cardInfo);
				break;
		}
	}

	/**
	 * Asks for the first four records of this card by apply id, with both values sent as strings
	 * and no page token; it needs a non-null cardInfo and an injected presenter.
	 */
	public void loadTransactions(){
		Map<String, Object> params = new HashMap<>();
		params.put("applyid",ObjectUtils.toString(cardInfo.getApplyid()));
		params.put("pagesize","4");
		mPresenter.loadTransactions(params);
	}
}
