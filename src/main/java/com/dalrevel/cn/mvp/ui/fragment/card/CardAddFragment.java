/*
 * Shows the state of a card application and routes its buttons to the next step. The constructor
 * stores the card and card-list beans, setupFragmentComponent injects the presenter, and initData
 * calls refreshButtons, which attaches click listeners and picks the pending or fail panel by
 * status. onClick then opens the status, apply or description screens, or asks the presenter to
 * cancel. The presenter's list and transaction callbacks do nothing here; onCardError sends a
 * "cardCancel" broadcast.
 */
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

import com.jess.arms.base.BaseFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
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

import com.jess.arms.di.component.AppComponent;

import app.card.di.CardComponentImpl;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class CardAddFragment extends BaseFragment<CardPresenter> implements CardView2, View.OnClickListener {
    @BindView(R.id.addCardApply)
    QMUIRoundButton addCardApply;
    @BindView(R.id.addCardFeature)
    QMUIRoundButton addCardFeature;
    @BindView(R.id.addCardApplyRenew)
    QMUIRoundButton addCardApplyRenew;
    @BindView(R.id.cardApplyCancel)
    QMUIRoundButton cardApplyCancel;
    @BindView(R.id.linearPending)
    LinearLayout linearPending;
    @BindView(R.id.linearFail)
    LinearLayout linearFail;
    @BindView(R.id.tvFail)
    TextView tvFail;
    /**
     * Set only by the two-argument constructor and otherwise null, which refreshButtons and
     * onClick treat as having no application.
     */
    private CardListInfoBean.CardInfo cardInfo;
    private ClickProxyHandler clickChecker;
    /**
     * Supplies isCheckbalance and the description URL. When null, the apply and renew buttons show
     * the balance toast and the feature button does nothing.
     */
    private CardListInfoBean cardListInfo;

    /**
     * Leaves both beans null, so refreshButtons shows the pending panel with the apply text.
     */
    public CardAddFragment() {

    }

    public CardAddFragment(CardListInfoBean.CardInfo cardInfo, CardListInfoBean cardListInfoBean) {
        this.cardInfo = cardInfo;
        this.cardListInfo = cardListInfoBean;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment as the card module. reapplyCard reads mPresenter, and this
        // injection is the only shown code that can set it.
        CardComponentImpl.builder().appComponent(appComponent)
                .cardModule(this).build().injectAddFragment(this);
    }

    @Override
    public void initData(Bundle bundle) {
        refreshButtons();
    }

    /**
     * Listeners are attached here rather than in initView, so the buttons respond only after
     * initData has run. Example: status 1 shows the pending panel with the progress-check label,
     * and a tap on addCardApply then opens the status screen.
     */
    private void refreshButtons() {
        addCardApply.setOnClickListener(this);
        addCardFeature.setOnClickListener(this);
        addCardApplyRenew.setOnClickListener(this);
        cardApplyCancel.setOnClickListener(this);
        if (ObjectUtils.isNotEmpty(cardInfo)) {
            // Only statuses 1, 3 and 5 change the panels. Any other status leaves the visibility
            // and texts the layout sets.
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
                cardApplyCancel.setVisibility(View.GONE);
            }
        } else {
            // With no application, the pending panel doubles as the start screen and addCardApply
            // reads as the apply action.
            linearPending.setVisibility(View.VISIBLE);
            linearFail.setVisibility(View.GONE);
            addCardApply.setText(R.string.str_card_apply);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_add, container, false);
    }

    @Override
    public void onCardListLoaded(CardListInfoBean cardListInfoBean) {

    }

    /**
     * Sends the application id as a string under "reapplyid" to cancelCard. Does nothing when
     * ObjectUtils.isNotEmpty(cardInfo) is false.
     */
    public void reapplyCard() {
        if (ObjectUtils.isNotEmpty(cardInfo)) {
            Map<String, Object> map = new HashMap<>();
            map.put("reapplyid", String.valueOf(cardInfo.getApplyid()));
            mPresenter.cancelCard(map);
        }
    }

    @Override
    public void onCardTransactionLoaded(CardTransactionResult resultBean) {

    }

    @Override
    public void onCardError(String errorMsg) {
        // errorMsg is not used. Any receiver registered for the "cardCancel" action gets the
        // broadcast, and requireContext throws if the fragment is detached.
        Intent intent = new Intent();
        intent.setAction("cardCancel");
        requireContext().sendBroadcast(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Created on the first click and reused for every later click on any of the four buttons.
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        // When handleClick returns true, the click is dropped and no button action runs.
        if (clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardAddFragment", "onClick", new Object[]{v}))) {
            return;
        }
        switch (v.getId()) {
            case R.id.addCardApply:
                // Only status 1 leads to the status screen. Every other case, including no
                // application, becomes a new application gated on isCheckbalance.
                if (ObjectUtils.isNotEmpty(cardInfo) && cardInfo.getStatus() == 1) {
                    CardCheckStatusActivity.launch(getContext(), cardInfo);
                } else {
                    if (ObjectUtils.isNotEmpty(cardListInfo) && cardListInfo.isCheckbalance()) {
                        // Empty id and status strings start a fresh application. Renew passes the
                        // real values instead, e.g. applyid 42 and status 3 become "42" and "3".
                        CardApplyActivity.start(getContext(), "", "");
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_check_balance));
                    }
                }
                break;
            case R.id.addCardFeature:
                if (!ObjectUtils.isNotEmpty(cardListInfo)) {
                    break;
                }
                String url = cardListInfo.getUcarddescriptionurl();
                if (ObjectUtils.isNotEmpty(url)) {
                    // The builder adds nothing, so the loaded string is the parsed URI's text
                    // form. An empty URL opens nothing.
                    Uri uri = Uri.parse(url);
                    Uri.Builder builder = uri.buildUpon();
                    Uri finalUri = builder.build();
                    String loadurl = finalUri.toString();
                    X5WebViewActivity.launch(getContext(), loadurl);
                }
                break;
            case R.id.addCardApplyRenew:
                if (ObjectUtils.isNotEmpty(cardInfo)) {
                    if (ObjectUtils.isNotEmpty(cardListInfo) && cardListInfo.isCheckbalance()) {
                        CardApplyActivity.start(getContext(), String.valueOf(cardInfo.getApplyid()), String.valueOf(cardInfo.getStatus()));
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_check_balance));
                    }
                }
                break;
            case R.id.cardApplyCancel:
                // The same call serves cancel, sending the application id under "reapplyid".
                reapplyCard();
                break;
        }
    }

}
