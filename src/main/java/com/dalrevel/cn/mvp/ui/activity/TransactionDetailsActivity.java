package com.dalrevel.cn.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.BaseActivity;

import com.blankj.utilcode.util.l_2;
import com.blankj.utilcode.util.n0_2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;

import component.AppComponent;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import xyz.app.token.R;

public class TransactionDetailsActivity extends BaseActivity {
    @BindView(R.ViewIds.topbar)
    QMUITopBar topbar;
    @BindView(R.ViewIds.tvAmount)
    TextView tvAmount;
    @BindView(R.ViewIds.handlingFee)
    TextView handlingFee;
    @BindView(R.ViewIds.transactionHour)
    TextView transactionHour;
    @BindView(R.ViewIds.walletAddress)
    TextView walletAddress;
    @BindView(R.ViewIds.transactionId)
    TextView transactionId;
    private ClickProxyHandler clickFilter;


    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topbar.t(getResources().getString(R.string.transaction_details));
        topbar.b(R.mipmap.dtc_icon_back, R.ViewIds.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        com.blankj.utilcode.util.e_2.f(this, l_2.a(R.color.color_4442FE));

        TransferResult transferResult = (TransferResult) getIntent().getSerializableExtra("TransferResult");

        BalancesBean balancesBean = transferResult.getBalancesBean();

        transactionHour.setText(n0_2.d(Long.parseLong(transferResult.getSubmitted_at()) * 1000));
        transactionId.setText(transferResult.getTxhash());
        walletAddress.setText(transferResult.getAddress());
        StringBuffer sb = new StringBuffer();
        sb.append(transferResult.getAmount()).append(" ").append(balancesBean.getSymbol());
        tvAmount.setText(sb.toString());

        handlingFee.setText(transferResult.getHandlingfee().divide(transferResult.getDividend()) + " DTT");

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dtc_transaction_details;
    }

    private void onBackClick(View v) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        if (clickFilter.handleClick(TrackEvent.create("com/dalrevel/cn/mvp/ui/activity/TransactionDetailsActivity",
                "lambda$initData$0", new Object[]{v}))) {
            return;
        }
        finish();
    }

    public static void start(Context at, TransferResult transferResult) {
        Intent intent = new Intent(at, TransactionDetailsActivity.class);
        intent.putExtra("TransferResult", transferResult);
        at.startActivity(intent);
    }

    @OnClick(R.ViewIds.confirm)
    public void onBindClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        if (clickFilter.handleButterKnifeClick(TrackEvent.create(
                "com/dalrevel/cn/mvp/ui/activity/TransactionDetailsActivity", "onBindClick", new Object[]{view}))) {
            return;
        }

        com.blankj.utilcode.util.a_2.f(MainActivity.class);
    }
}
