package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import base.BaseActivity;

import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.l_2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.card.TopUpResultBean;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import component.AppComponent;

import xyz.qhkv.uqnarf.R;

/**
 * Shows the result passed in by CardTopupActivity. Both confirm and back only finish.
 */
public class CardTopupSuccessActivity extends BaseActivity {

    @BindView(R.ViewIds.topbar) QMUITopBar mTopbar;
    @BindView(R.ViewIds.tv_amount) TextView tvAmount;
    @BindView(R.ViewIds.tv_time) TextView tvTime;
    @BindView(R.ViewIds.tvStatus) TextView tvStatus;
    private TopUpResultBean topUpResult;
    private void initTopBar() {
        mTopbar.t(getResources().getString(R.string.recharge));
        mTopbar.b(R.mipmap.dtc_icon_back, R.ViewIds.qmui_topbar_item_left_back).setOnClickListener(v -> onTopBarBackClicked(v));
    }

    private void onTopBarBackClicked(View view) {
        // #debounce
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent trackEvent0 = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardTopupSuccessActivity", "lambda$initTopBar$0", new Object[]{view});
        if (clickGuard.handleClick(trackEvent0)) return;

        finish();
    }

    public static void start(Context context, TopUpResultBean data) {
        Intent intent = new Intent(context, CardTopupSuccessActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        e_2.f(this, l_2.a(R.color.color_4442FE));
        initTopBar();

        // The key must match the one used in start(). When the check fails, the labels keep their
        // layout text.
        topUpResult = (TopUpResultBean) getIntent().getSerializableExtra("data");
        if (a0_2.f(topUpResult)) {
            StringBuffer sb = new StringBuffer();
            // toPlainString never uses exponent notation, so an amount of 1E+3 shows as 1000.
            sb.append(topUpResult.getAmount().toPlainString()).append(" ").append(topUpResult.getCurrency());
            tvAmount.setText(sb.toString());
            tvStatus.setText(topUpResult.getStatusstr());
            tvTime.setText(topUpResult.getCardtopuptime());
        }
    }

    private ClickProxyHandler clickGuard;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_card_topup_success;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.ViewIds.but_confirm})
    public void onBindClick(View view) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardTopupSuccessActivity", "onBindClick", new Object[]{view});
        // A true return from the guard drops the click before finish().
        if (clickGuard.handleButterKnifeClick(trackEvent)) return;

        switch (view.getId()) {
            case R.ViewIds.but_confirm:
                finish();
                break;
        }
    }
}
