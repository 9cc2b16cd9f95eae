/*
 * Shows the outcome of a card top-up: the amount with its currency, the status text and the time,
 * all read from the TopUpResultBean extra passed by start. The back button and the confirm button
 * both close the screen. There is no presenter, so setupActivityComponent is empty and nothing is
 * requested from the network here.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.card.TopUpResultBean;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

public class CardTopupSuccessActivity extends BaseActivity {

    @BindView(R.id.topbar) QMUITopBar mTopbar;
    @BindView(R.id.tv_amount) TextView tvAmount;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tvStatus) TextView tvStatus;
    private TopUpResultBean topUpResult;
    private void initTopBar() {
        mTopbar.setTitle(getResources().getString(R.string.recharge));
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onTopBarBackClicked(v));
    }

    /**
     * The guard is created on first use; a click it reports as handled returns without finishing.
     */
    private void onTopBarBackClicked(View view) {
        // #debounce
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent trackEvent0 = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardTopupSuccessActivity", "lambda$initTopBar$0", new Object[]{view});
        if (clickGuard.handleClick(trackEvent0)) return;

        finish();
    }

    /**
     * The result travels as a Serializable extra under "data", which initData reads back.
     */
    public static void start(Context context, TopUpResultBean data) {
        Intent intent = new Intent(context, CardTopupSuccessActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initTopBar();

        // When the extra is missing, the amount, status and time views keep their layout defaults.
        topUpResult = (TopUpResultBean) getIntent().getSerializableExtra("data");
        if (ObjectUtils.isNotEmpty(topUpResult)) {
            StringBuffer sb = new StringBuffer();
            // toPlainString writes the amount without exponent notation, so a value of 1E+2 is
            // shown as 100.
            sb.append(topUpResult.getAmount().toPlainString()).append(" ").append(topUpResult.getCurrency());
            tvAmount.setText(sb.toString());
            tvStatus.setText(topUpResult.getStatusstr());
            tvTime.setText(topUpResult.getCardtopuptime());
        }
    }

    private ClickProxyHandler clickGuard;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_topup_success;
    }

    /**
     * Only but_confirm is bound, and after the guard check it closes the screen.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.but_confirm})
    public void onBindClick(View view) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardTopupSuccessActivity", "onBindClick", new Object[]{view});
        if (clickGuard.handleButterKnifeClick(trackEvent)) return;

        switch (view.getId()) {
            case R.id.but_confirm:
                finish();
                break;
        }
    }
}
