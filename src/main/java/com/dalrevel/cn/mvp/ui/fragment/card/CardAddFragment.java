package com.dalrevel.cn.mvp.ui.fragment.card;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import base.CasManagerComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a0_2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;
import com.dalrevel.cn.mvp.presenter.card.CardPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardApplyActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardCheckStatusActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import app.ucard.contract.CardView2;

import di.AppComponent;

import app.card.di.CardComponentImpl;

import xyz.wallet.app.R;

@SuppressLint("NonConstantResourceId")
public class CardAddFragment extends CasManagerComponent<CardPresenter> implements CardView2, View.OnClickListener {
    @BindView(R.ViewIds.addCardApply)
    QMUIRoundButton addCardApply;
    @BindView(R.ViewIds.addCardFeature)
    QMUIRoundButton addCardFeature;
    @BindView(R.ViewIds.addCardApplyRenew)
    QMUIRoundButton addCardApplyRenew;
    @BindView(R.ViewIds.cardApplyCancel)
    QMUIRoundButton cardApplyCancel;
    @BindView(R.ViewIds.linearPending)
    LinearLayout linearPending;
    @BindView(R.ViewIds.linearFail)
    LinearLayout linearFail;
    @BindView(R.ViewIds.tvFail)
    TextView tvFail;
    private CardListInfoBean.CardInfo cardInfo;
    private ClickProxyHandler clickChecker;
    private CardListInfoBean cardListInfo;

    /**
     * The framework recreates fragments through this constructor, and then cardInfo and
     * cardListInfo stay null.
     */
    public CardAddFragment() {

    }

    public CardAddFragment(CardListInfoBean.CardInfo cardInfo, CardListInfoBean cardListInfoBean) {
        this.cardInfo = cardInfo;
        this.cardListInfo = cardListInfoBean;
    }


    @Override
    public void setupComponent(AppComponent appComponent) {
        CardComponentImpl.builder().appComponent(appComponent)
                .view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        refreshButtons();
    }

    private void refreshButtons() {
        // Listeners are attached before the status branches, so every button is clickable whatever
        // the status.
        addCardApply.setOnClickListener(this);
        addCardFeature.setOnClickListener(this);
        addCardApplyRenew.setOnClickListener(this);
        cardApplyCancel.setOnClickListener(this);
        // A status other than 1, 3 or 5 matches no branch and keeps the layout's default
        // visibility and text.
        if (a0_2.f(cardInfo)) {
            if (cardInfo.getStatus() == 1) {
                linearPending.setVisibility(View.VISIBLE);
                linearFail.setVisibility(View.GONE);
                addCardApply.setText(R.string.str_card_progress_check);
            } else if (cardInfo.getStatus() == 3) {
                linearFail.setVisibility(View.VISIBLE);
                linearPending.setVisibility(View.GONE);
                tvFail.setText(cardInfo.getApplyfailreason());
            } else if (cardInfo.getStatus() == 5) {
                linearFail.setVisibility(View.VISIBLE);
                linearPending.setVisibility(View.GONE);
                tvFail.setText(cardInfo.getApplyfailreason());
                // Only status 5 hides cancel, and refreshButtons never makes it visible again.
                cardApplyCancel.setVisibility(View.GONE);
            }
        } else {
            // Without card info the pending panel is reused with the apply label.
            linearPending.setVisibility(View.VISIBLE);
            linearFail.setVisibility(View.GONE);
            addCardApply.setText(R.string.str_card_apply);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_add, container, false);
        return view;
    }

    @Override
    public void onCardListLoaded(CardListInfoBean cardListInfoBean) {

    }

    /**
     * Sends the application id as a string under "reapplyid" to cancelCard. Does nothing when
     * a0_2.f(cardInfo) is false.
     */
    public void reapplyCard() {
        if (a0_2.f(cardInfo)) {
            Map<String, Object> map = new HashMap<>();
            map.put("reapplyid", String.valueOf(cardInfo.getApplyid()));
            presenter.cancelCard(map);
        }
    }

    @Override
    public void onCardTransactionLoaded(CardTransactionResult resultBean) {

    }

    @Override
    public void onCardError(String errorMsg) {
        // Every card error sends action "cardCancel" with no extras, so errorMsg is not passed on.
        Intent intent = new Intent();
        intent.setAction("cardCancel");
        requireContext().sendBroadcast(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The checker is created on the first click and reused for later clicks.
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        // When handleClick returns true the click stops here, before any navigation.
        if (clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardAddFragment", "onClick", new Object[]{v}))) {
            return;
        }
        switch (v.getId()) {
            case R.ViewIds.addCardApply:
                // A pending application (status 1) opens the status check. Otherwise applying
                // requires isCheckbalance, else a toast is shown.
                if (a0_2.f(cardInfo) && cardInfo.getStatus() == 1) {
                    CardCheckStatusActivity.launch(getContext(), cardInfo);
                } else {
                    if (a0_2.f(cardListInfo) && cardListInfo.isCheckbalance()) {
                        // Empty id and status here, unlike the renew button, which passes the
                        // current application's values.
                        CardApplyActivity.launch(getContext(), "", "");
                    } else {
                        ToastUtils.t(getResources().getString(R.string.str_card_check_balance));
                    }
                }
                break;
            case R.ViewIds.addCardFeature:
                if (!a0_2.f(cardListInfo)) {
                    break;
                }
                String url = cardListInfo.getUcarddescriptionurl();
                // The Uri round trip adds no parameters, so loadurl is the same address
                // re-serialized.
                if (a0_2.e(url)) {
                    Uri uri = Uri.parse(url);
                    Uri.Builder builder = uri.buildUpon();
                    Uri finalUri = builder.build();
                    String loadurl = finalUri.toString();
                    X5WebViewActivity.launch(getContext(), loadurl);
                }
                break;
            case R.ViewIds.addCardApplyRenew:
                if (a0_2.f(cardInfo)) {
                    if (a0_2.f(cardListInfo) && cardListInfo.isCheckbalance()) {
                        // For example, applyid 42 and status 3 are passed as "42" and "3".
                        CardApplyActivity.launch(getContext(), String.valueOf(cardInfo.getApplyid()), String.valueOf(cardInfo.getStatus()));
                    } else {
                        ToastUtils.t(getResources().getString(R.string.str_card_check_balance));
                    }
                }
                break;
            case R.ViewIds.cardApplyCancel:
                reapplyCard();
                break;
        }
    }

}
