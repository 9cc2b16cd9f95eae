/*
 * Shows the result screen after a merchant payment and, when the return button is tapped, hands
 * the outcome back to the calling merchant app through a deep-link URI before closing. initData
 * reads the subject, merchant, amount and serialized response JSON from the launching intent,
 * fills the three text views and parses the JSON into response. onViewClicked then chooses a URI
 * form by merchant. One exact merchant value and the fallback both pass the raw JSON with
 * actionType 3001 in a new task. Merchants whose name contains a fixed substring instead get order
 * numbers, result and message as separate query parameters with actionType 8000.
 */
package com.dalrevel.cn.mvp.ui.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.JSON;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.BarUtils;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class PaySuccessV2Activity extends BaseActivity {

    @BindView(R.id.tv_activity_pay_to_merchants_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_pay_to_merchants)
    TextView mTvMerchants;
    @BindView(R.id.tv_activity_pay_to_merchants_money)
    TextView mTvMoney;
    private String json;
    BaseResponse<PaySuccessBean> response;
    private String merchant;
    private ClickProxyHandler clickProxyHandler;

    /**
     * Left empty because this screen needs no injected dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_app_theme), true);
        mTvTitle.setText(getResources().getString(R.string.str_pay_success));
        Intent intent = getIntent();
        mTvMerchants.setText(intent.getStringExtra("subject"));
        merchant = intent.getStringExtra("merchant");
        json = intent.getStringExtra("json");
        // The JSON is parsed so the substring branch of onViewClicked can read order numbers and
        // the result. The raw json string is kept too, for the branches that forward it unchanged.
        response = JSON.parseObject(json, new TypeReference<BaseResponse<PaySuccessBean>>() {
        });
        mTvMoney.setText(intent.getStringExtra("amount"));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_success;
    }

    @OnClick(R.id.tv_activity_pay_to_merchants_return)
    @SuppressLint("IntentWithNullActionLaunch")
    public void onViewClicked() {
        // The handler is created on the first click and reused for later ones.
        if (null == clickProxyHandler) {
            clickProxyHandler = new ClickProxyHandler();
        }
        TrackEvent effectiveEvent = TrackEvent.of("com/uetoken/cn/mvp/ui/activity/pay/PaySuccessV2Activity", "onViewClicked", new Object[0]);
        // When the handler reports the click as handled, the method returns before any deep link
        // and before finish().
        if (clickProxyHandler.handleButterKnifeClick(effectiveEvent)) {
            return;
        }
        // An empty or missing merchant skips every deep link and goes straight to finish().
        if (ObjectUtils.isNotEmpty(merchant)) {
            try {
                if (merchant.equals("yougu")) {
                    Intent intent = new Intent();
                    // Uri.encode escapes the JSON so its quotes, colons and braces stay inside the
                    // json parameter; for example {"a":1} becomes %7B%22a%22%3A1%7D.
                    intent.setData(Uri.parse("yougu://ue?actionType=3001&json=" + Uri.encode(json)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (merchant.contains("believe")) {
                    String orderno = response.getData().getOrderno();
                    String ordernoue = response.getData().getOrdernoue();
                    int result = response.getResult();
                    String message = response.getMessage();
                    Intent intent = new Intent();
                    // The merchant string itself is used as the URI scheme. result is an int and
                    // is appended as is, while the three strings are encoded. Unlike the other
                    // branches, this one sets no FLAG_ACTIVITY_NEW_TASK.
                    intent.setData(Uri.parse(merchant + "://ue?actionType=8000&orderno=" + Uri.encode(orderno) + "&ordernoue=" + Uri.encode(ordernoue) + "&result=" + result + "&message=" + Uri.encode(message)));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(merchant + "://ue?actionType=3001&json=" + Uri.encode(json)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } catch (Exception e) {
                ToastUtils.showShort("IntentWithNullActionLaunch");
                e.printStackTrace();
            }
        }
        finish();
    }

}
