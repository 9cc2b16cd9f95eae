package com.dalrevel.cn.mvp.ui.activity.pay;

import jsonparse.JsonTextParser;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.base.DataBindingBaseActivity;
import app.binding.BaseMerchantPayBinding;
import app.di.DaggerPayToMerchantsComponent;
import app.dialog.CommonDialog;
import app.dialog.MessageDialogs;
import app.dialog.PayPwdDialogs;
import app.dialog2.VerificationDialog;
import app.util2.DecimalPadder;
import app.util2.ImageLoader;
import app.view.PayView2;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.i0_2;
import com.blankj.utilcode.util.p_2;
import com.blankj.utilcode.util.t_2;
import com.blankj.utilcode.util.y_2;
import com.qmuiteam.qmui.widget.dialog.a_2;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareV1Bean;
import com.dalrevel.cn.mvp.presenter.PayToMerchantsPresenter;

import component.AppComponent;

import java.util.List;
import java.util.Map;

import json.JsonUtils;

import xyz.wallet.client.R;

import app.util2.DeviceIdManager;

public class PayToMerchantsActivity extends DataBindingBaseActivity<BaseMerchantPayBinding, PayToMerchantsPresenter> implements PayView2 {

    private String merchant;
    private String subject;

    private UePayPrepareV1Bean prepareBean;

    private VerificationDialog passwordDialog;

    /*** 第三方传入的支付参数*/
    private Map<String, Object> payParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_to_merchants_v2;
    }

    @Override
    protected void initView() {
        setClickListeners(R.ViewIds.tv_activity_pay_to_merchants_confirm_pay);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View v, int viewId) {
        showPasswordDialog();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayToMerchantsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        merchant = i0_2.c("ue_token_preference_other_info").g("third_app_merchant", "");
        i0_2.c("ue_token_preference_other_info").o("third_app_merchant");

        binding.titleTv.setText(getString(R.string.str_confirm_payment));
        binding.moneyTv.setText("");
        binding.payStyleTv.setText("");
        binding.nameTv.setText("");


        String json = i0_2.c("ue_token_preference_other_info").g("third_app_json_data", "");

        Boolean isTestMode = (Boolean) h_2.a().c("isTestMode");
        if (isTestMode) {
            MessageDialogs.showMessageDialog(PayToMerchantsActivity.this, "测试",
                    json, "确定", null, (dialog, which) -> dismissDialog(dialog, which), null);
        }

        y_2.k("PayToMerchantsActivity==", "PayToMerchantsActivity== json = " + json + " merchant = " + merchant);
        try {
            JsonTextParser jsonParser = new JsonTextParser();
            subject = jsonParser.parse(json).getAsObject().get("subject").getAsString();

        } catch (Exception e) {
            ToastUtils.t("参数不合法");
            finish();
            e.printStackTrace();
        }
        binding.merchantsTv.setText(String.format(getResources().getString(R.string.str_pay_to_certain), ""));

        try {
            payParams = JsonUtils.toMap(json);
        } catch (Exception e) {
            e.printStackTrace();
            binding.confirmBtn.setEnabled(false);
        }
        presenter.loadPayPrepare(payParams);
    }

    @Override
    protected void onDestroy() {
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }

        super.onDestroy();
    }

    @SuppressLint("IntentWithNullActionLaunch")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            Intent intent;
            if (this.merchant.equals("yougu")) {
                intent = new Intent();
                intent.setData(Uri.parse("yougu://ue?actionType=3000&json=fail"));
            } else if (this.merchant.contains("believe")) {
                intent = new Intent();
                intent.setData(Uri.parse(this.merchant + "://ue?actionType=8001&message=fail"));
            } else {
                intent = new Intent();
                intent.setData(Uri.parse(this.merchant + "://ue?actionType=3000&json=fail"));
            }
            startActivity(intent);
        }

        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showPrepareResult(BaseResponse<List<UePayPrepareV1Bean>> baseResponse) {
        if (baseResponse.isSuccess() && a0_2.g(baseResponse.getData())) {
            prepareBean = baseResponse.getData().get(0);

            binding.moneyTv.setText(DecimalPadder.padDecimal(prepareBean.getAmount(), 2) + prepareBean.getPurseunitname());
            binding.payStyleTv.setText(prepareBean.getPursename());
            binding.nameTv.setText(subject);
            ImageLoader.loadImage(context, binding.photoIv, prepareBean.getStorelogo());

            binding.merchantsTv.setText(String.format(getResources().getString(R.string.str_pay_to_certain), prepareBean.getStorename()));
            if (a0_2.e(prepareBean.getBalance()) && a0_2.e(prepareBean.getAmount())) {
                if (Double.parseDouble(prepareBean.getBalance()) >= Double.parseDouble(prepareBean.getAmount())) {
                    binding.confirmBtn.setEnabled(true);
                } else {
                    binding.confirmBtn.setEnabled(false);
                    binding.tipsTv.setVisibility(View.VISIBLE);
                }
            }

        } else {
            Intent intent = new Intent();
            intent.putExtra("UE_PAYRESULT", t_2.g(baseResponse));
            setResult(-1, intent);
            binding.confirmBtn.setEnabled(false);
            showErrorDialog(baseResponse.getMessage());
        }
    }

    @Override
    public void showPaySuccess(BaseResponse<PaySuccessBean> response) {
        Intent intent = new Intent();
        intent.putExtra("UE_PAYRESULT", response);
        setResult(-1, intent);

        //交易结果 RESULT >0:成功 -3:支付密码已锁定 -4:密码校验失败 201:交易密码强度不足
        int result = response.getResult();
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }

        if (result > 0) {
            if (result == 201) {
                PayPwdDialogs.getInstance().showWeakPwdDialog(PayToMerchantsActivity.this, null, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }
                });
            } else {
                ToastUtils.t(response.getMessage());
                Intent intent1 = new Intent(PayToMerchantsActivity.this, PaySuccessV2Activity.class);
                intent1.putExtra("merchant", this.merchant);
                intent1.putExtra("subject", this.subject);
                intent1.putExtra("amount", binding.moneyTv.getText().toString());
                intent1.putExtra("json", t_2.g(response));
                startActivity(intent1);
                finish();
            }

        } else if (result == -3) {
            //支付密码已锁定
            String pwdLockTime = response.getData().getHourlock() + "小时" + response.getData().getMinutelock() + "分";
            PayPwdDialogs.getInstance().showPwdLockDialog(PayToMerchantsActivity.this, pwdLockTime, null);

        } else if (result == -4) {
            //支付密码错误
            PayPwdDialogs.getInstance().showPwdErrorDialog(PayToMerchantsActivity.this, response.getData().getErrorcount(), null, new CommonDialog.OnConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                }
            });
        } else {
            ToastUtils.t(response.getMessage());
        }
    }

    private static void dismissDialog(a_2 dialog, int index) {
        dialog.dismiss();
    }

    private void dismissAndFinish(a_2 dialog, int index) {
        dialog.dismiss();
        finish();
    }

    // 显示错误弹窗的方法
    private void showErrorDialog(String message) {
        new a_2.b_2(PayToMerchantsActivity.this)
                .s(getResources().getString(R.string.str_warm_prompt))
                .v(message)
                .f(getResources().getString(R.string.str_confirm), (dialog, index) -> dismissAndFinish(dialog, index))
                .q(false)
                .r(false)
                .t();
    }

    @SuppressLint("DefaultLocale")
    private void showPasswordDialog() {
        passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int authType, String password) {
                payWithPassword(PayToMerchantsActivity.this, password, authType);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.t(errorMessage);
            }
        });
        passwordDialog.show();
    }

    static void payWithPassword(PayToMerchantsActivity activity, String paypwd, int isFaceOrFingerprint) {
        activity.doPay(paypwd, isFaceOrFingerprint);
    }

    private void doPay(String paypwd, int isFaceOrFingerprint) {
        payParams.put("paytype", prepareBean.getPaytype());
        payParams.put("optype", 1);
        payParams.put("paypwd", paypwd);
        payParams.put("devicemodel", p_2.b());
        payParams.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        payParams.put("isfaceorfingerprint", isFaceOrFingerprint);

        presenter.pay2(payParams);
    }
}
