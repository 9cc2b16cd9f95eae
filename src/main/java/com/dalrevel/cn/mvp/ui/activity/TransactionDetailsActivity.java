/*
 * Displays the outcome of a transfer from a TransferResult that start puts in the intent: time,
 * transaction hash, address, amount with the balance symbol, and fee. ButterKnife binds the views
 * before initData fills them. The back button finishes this screen, and the confirm button
 * finishes every activity except MainActivity, this one included.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;

import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class TransactionDetailsActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.handlingFee)
    TextView handlingFee;
    @BindView(R.id.transactionHour)
    TextView transactionHour;
    @BindView(R.id.walletAddress)
    TextView walletAddress;
    @BindView(R.id.transactionId)
    TextView transactionId;
    /**
     * Shared by the back and confirm handlers, and created by whichever runs first.
     */
    private ClickProxyHandler clickFilter;


    /**
     * Left empty, as this screen has no injected dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topbar.setTitle(getResources().getString(R.string.transaction_details));
        topbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));

        // The extra and its balances bean must be present; both are used without null checks.
        TransferResult transferResult = (TransferResult) getIntent().getSerializableExtra("TransferResult");

        BalancesBean balancesBean = transferResult.getBalancesBean();

        // submitted_at is read as seconds and multiplied by 1000 for millis2String, e.g. 2 becomes
        // 2000 ms; a non-numeric value throws NumberFormatException.
        transactionHour.setText(TimeUtils.millis2String(Long.parseLong(transferResult.getSubmitted_at()) * 1000));
        transactionId.setText(transferResult.getTxhash());
        walletAddress.setText(transferResult.getAddress());
        StringBuffer sb = new StringBuffer();
        sb.append(transferResult.getAmount()).append(" ").append(balancesBean.getSymbol());
        tvAmount.setText(sb.toString());

        // Shows the handling fee divided by the dividend, e.g. 5000 over 1000 shows 5 DTT.
        handlingFee.setText(transferResult.getHandlingfee().divide(transferResult.getDividend()) + " DTT");

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout id that the base class inflates.
        return R.layout.activity_dtc_transaction_details;
    }

    private void onBackClick(View v) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/TransactionDetailsActivity",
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

    @OnClick(R.id.confirm)
    public void onBindClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        // ButterKnife clicks go through handleButterKnifeClick rather than handleClick.
        if (clickFilter.handleButterKnifeClick(TrackEvent.of(
                "com/dalrevel/cn/mvp/ui/activity/TransactionDetailsActivity", "onBindClick", new Object[]{view}))) {
            return;
        }

        // Closes everything above MainActivity so the user lands back on it.
        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(MainActivity.class);
    }
}
