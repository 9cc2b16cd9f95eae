/*
 * Shows the fees for a lost card. initData colours the status bar, builds the top bar with a title
 * and a back button, reads the card from the "cardbean" extra and asks the presenter to load the
 * lost-card info. The presenter answers through onCardLostInfoLoaded, which writes three fees,
 * each followed by the unit name, into text views. mPresenter must already be set when initData
 * reaches loadData.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardLostInfoBean;
import com.dalrevel.cn.mvp.presenter.card.CardLostPresenter;

import com.jess.arms.di.component.AppComponent;
import app.ucard.contract.CardLostView;
import app.debounce.TrackEvent;
import app.card.di.CardLostComponentImpl;
import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class CardLostStatusActivity extends BaseActivity<CardLostPresenter> implements CardLostView {
    /**
     * Filled by CardLostStatusActivity_ViewBinding from the activity_lost_status layout; showFees
     * writes to the lost, replace and ship text views.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_lost_status)
    TextView tvLostStatus;
    @BindView(R.id.tv_replace_status)
    TextView tvReplaceStatus;
    @BindView(R.id.tv_ship_status)
    TextView tvShipStatus;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.icon_card_status)
    ImageView iconCardStatus;
    /**
     * Taken from the "cardbean" extra in initData; it is null when the activity is opened without
     * that extra.
     */
    private CardListInfoBean.CardInfo cardInfo;
    /**
     * Created on the first back click and reused afterwards, so any state the handler keeps lasts
     * across this activity's clicks.
     */
    private ClickProxyHandler clickGuard;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must hold every id the ViewBinding looks up, or binding throws.
        return R.layout.activity_lost_status;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Gives the component the app-wide component and this activity as the lost module's view,
        // then injects into this activity.
        CardLostComponentImpl
                .builder()
                .appComponent(appComponent)
                .lostModule(this)
                .build()
                .injectLostStatusActivity(this);
    }

    private void initTopBar() {
        mTopbar.setTitle(getResources().getString(R.string.str_card_lost_card_process));
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(v -> onTopBarBackClicked(v));
    }

    private void onTopBarBackClicked(View v) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        // The event carries this class path, a method name and the clicked view.
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardLostStatusActivity",
                "lambda$initTopBar$0", new Object[]{v});
        // stop here when the guard consumes the click
        if (clickGuard.handleClick(event)) {
            return;
        }
        // Reached only when handleClick returned false.
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initTopBar();
        // The key must match the one start uses; a missing extra casts to null without error.
        cardInfo = (CardListInfoBean.CardInfo) getIntent().getSerializableExtra("cardbean");
        loadData();
    }

    @Override
    public void onCardLostResult(String msg) {
    }

    @Override
    public void onCardLostInfoLoaded(CardLostInfoBean info) {
        // Presenter callback after loadLostInfo succeeds.
        showFees(info);
    }

    /**
     * The shown launcher that supplies the "cardbean" extra read in initData.
     */
    public static void start(Context context, CardListInfoBean.CardInfo cardInfo) {
        Intent intent = new Intent(context, CardLostStatusActivity.class);
        intent.putExtra("cardbean", cardInfo);
        context.startActivity(intent);
    }

    public void loadData() {
        // Nothing is returned; the result comes back through onCardLostInfoLoaded.
        mPresenter.loadLostInfo();
    }

    /**
     * Each line is fee, a space and unit name, e.g. lockfee 10 with unit X gives "10 X". info and
     * its fee object must be non-null; a null unit name prints as "null".
     */
    public void showFees(CardLostInfoBean cardLostInfoBean) {
        tvLostStatus.setText(cardLostInfoBean.getFee().getLockfee() + " " + cardLostInfoBean.getUnitname());
        tvReplaceStatus.setText(cardLostInfoBean.getFee().getUcardfee() + " " + cardLostInfoBean.getUnitname());
        tvShipStatus.setText(cardLostInfoBean.getFee().getLogisticsfee() + " " + cardLostInfoBean.getUnitname());
    }
}
