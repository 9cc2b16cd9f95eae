/*
 * Runs the confirm-payment screen for a payment request handed over by another app. It reads the
 * merchant and the request JSON from shared preferences, asks the presenter to prepare the
 * payment, and shows the amount, purse and store that come back. The confirm button opens a
 * verification dialog whose result goes through payWithPassword into doPay, which adds payment
 * fields to the same payParams map and calls presenter.pay2. The presenter answers through
 * showPrepareResult and showPaySuccess, and doPay reads prepareBean, which only a successful
 * prepare sets. Pressing back finishes the screen and sends a failure deep link to the merchant's
 * scheme.
 */
package com.dalrevel.cn.mvp.ui.activity.pay;

import com.google.gson.JsonParser;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareV1Bean;
import com.dalrevel.cn.mvp.presenter.PayToMerchantsPresenter;

import com.jess.arms.di.component.AppComponent;

import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import com.dalrevel.cn.R;

import app.util2.DeviceIdManager;

public class PayToMerchantsActivity extends DataBindingBaseActivity<BaseMerchantPayBinding, PayToMerchantsPresenter> implements PayView2 {

    /**
     * Used as the URI scheme for the deep links back to the calling app, and forwarded to the
     * success screen.
     */
    private String merchant;
    private String subject;

    /**
     * First entry of the prepare response; it stays null until showPrepareResult sees a
     * successful, non-empty result.
     */
    private UePayPrepareV1Bean prepareBean;

    /**
     * The reference is kept so the dialog can be dismissed when a payment result arrives and in
     * onDestroy.
     */
    private VerificationDialog passwordDialog;

    /*** 第三方传入的支付参数*/
    private Map<String, Object> payParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_to_merchants_v2;
    }

    @Override
    protected void initView() {
        // Only the confirm button is registered, so onViewClicked ignores viewId and always opens
        // the password dialog.
        setClickListeners(R.id.tv_activity_pay_to_merchants_confirm_pay);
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
        merchant = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_merchant", "");
        // The merchant is removed right after it is read, so a later launch cannot pick up a stale
        // value. The request JSON below is read but not removed.
        SPUtils.getInstance("ue_token_preference_other_info").remove("third_app_merchant");

        binding.titleTv.setText(getString(R.string.str_confirm_payment));
        binding.moneyTv.setText("");
        binding.payStyleTv.setText("");
        binding.nameTv.setText("");


        String json = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_json_data", "");

        // When the cached test flag is true, the raw request JSON is shown in a dialog for
        // inspection.
        Boolean isTestMode = (Boolean) CacheDoubleUtils.getInstance().getSerializable("isTestMode");
        if (isTestMode) {
            MessageDialogs.showMessageDialog(PayToMerchantsActivity.this, "测试",
                    json, "确定", null, (dialog, which) -> dismissDialog(dialog, which), null);
        }

        LogUtils.dTag("PayToMerchantsActivity==", "PayToMerchantsActivity== json = " + json + " merchant = " + merchant);
        try {
            JsonParser jsonParser = new JsonParser();
            // subject comes from the string field "subject" of the request JSON. A parse error or
            // a missing field shows a toast and calls finish().
            subject = jsonParser.parse(json).getAsJsonObject().get("subject").getAsString();

        } catch (Exception e) {
            ToastUtils.showShort("参数不合法");
            finish();
            e.printStackTrace();
        }
        // The store name is left blank until the prepare result fills it in.
        binding.merchantsTv.setText(String.format(getResources().getString(R.string.str_pay_to_certain), ""));

        try {
            // fastjson's parseObject returns a JSONObject, which implements Map, so doPay's later
            // puts extend the same request fields. A parse failure disables the confirm button.
            payParams = JSON.parseObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            binding.confirmBtn.setEnabled(false);
        }
        // The presenter answers through showPrepareResult.
        presenter.loadPayPrepare(payParams);
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed before the activity goes away.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }

        super.onDestroy();
    }

    @SuppressLint("IntentWithNullActionLaunch")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event is consumed, since the method returns true for any key code, but only
        // back finishes and notifies the merchant.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            Intent intent;
            // The exact merchant match and the fallback send actionType 3000 with json=fail; the
            // substring case sends actionType 8001 with message=fail.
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
            // If no app handles the link, the exception is swallowed and the activity still
            // finishes.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showPrepareResult(BaseResponse<List<UePayPrepareV1Bean>> baseResponse) {
        if (baseResponse.isSuccess() && ObjectUtils.isNotEmpty(baseResponse.getData())) {
            prepareBean = baseResponse.getData().get(0);

            binding.moneyTv.setText(DecimalPadder.padDecimal(prepareBean.getAmount(), 2) + prepareBean.getPurseunitname());
            binding.payStyleTv.setText(prepareBean.getPursename());
            binding.nameTv.setText(subject);
            ImageLoader.loadImage(context, binding.photoIv, prepareBean.getStorelogo());

            binding.merchantsTv.setText(String.format(getResources().getString(R.string.str_pay_to_certain), prepareBean.getStorename()));
            // Confirm is enabled only if the balance is at least the amount when both are compared
            // as doubles. For example, balance 10.5 and amount 10 enable it, while balance 9.99
            // disables it and shows tipsTv. If either value is empty, the button keeps its current
            // state.
            if (ObjectUtils.isNotEmpty(prepareBean.getBalance()) && ObjectUtils.isNotEmpty(prepareBean.getAmount())) {
                if (Double.parseDouble(prepareBean.getBalance()) >= Double.parseDouble(prepareBean.getAmount())) {
                    binding.confirmBtn.setEnabled(true);
                } else {
                    binding.confirmBtn.setEnabled(false);
                    binding.tipsTv.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // On failure the response is serialized to JSON under UE_PAYRESULT as the caller's
            // result, and the error dialog closes the screen once it is acknowledged.
            Intent intent = new Intent();
            intent.putExtra("UE_PAYRESULT", GsonUtils.toJson(baseResponse));
            setResult(RESULT_OK, intent);
            binding.confirmBtn.setEnabled(false);
            showErrorDialog(baseResponse.getMessage());
        }
    }

    @Override
    public void showPaySuccess(BaseResponse<PaySuccessBean> response) {
        Intent intent = new Intent();
        // Unlike the failure path, the response object itself is put as the extra rather than a
        // JSON string.
        intent.putExtra("UE_PAYRESULT", response);
        setResult(RESULT_OK, intent);

        //交易结果 RESULT >0:成功 -3:支付密码已锁定 -4:密码校验失败 201:交易密码强度不足
        int result = response.getResult();
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }

        // Code 201 is also greater than 0, so it has to be tested inside this branch. It shows the
        // weak-password dialog and stays on this screen; every other positive code opens the
        // success screen with the displayed amount text and then finishes.
        if (result > 0) {
            if (result == 201) {
                PayPwdDialogs.getInstance().showWeakPwdDialog(PayToMerchantsActivity.this, null, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }
                });
            } else {
                ToastUtils.showShort(response.getMessage());
                Intent successIntent = new Intent(PayToMerchantsActivity.this, PaySuccessV2Activity.class);
                successIntent.putExtra("merchant", this.merchant);
                successIntent.putExtra("subject", this.subject);
                successIntent.putExtra("amount", binding.moneyTv.getText().toString());
                successIntent.putExtra("json", GsonUtils.toJson(response));
                startActivity(successIntent);
                finish();
            }

        } else if (result == -3) {
            //支付密码已锁定
            String pwdLockTime = response.getData().getHourlock() + "小时" + response.getData().getMinutelock() + "分";
            // The lock time is built from the hour and minute fields with hour and minute suffixes
            // appended.
            PayPwdDialogs.getInstance().showPwdLockDialog(PayToMerchantsActivity.this, pwdLockTime, null);

        } else if (result == -4) {
            //支付密码错误
            PayPwdDialogs.getInstance().showPwdErrorDialog(PayToMerchantsActivity.this, response.getData().getErrorcount(), null, new CommonDialog.OnConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                }
            });
        } else {
            ToastUtils.showShort(response.getMessage());
        }
    }

    /**
     * The test-mode dialog uses this only to close itself.
     */
    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * The error dialog uses this so that acknowledging a failed prepare closes the screen.
     */
    private void dismissAndFinish(QMUIDialog dialog, int index) {
        dialog.dismiss();
        finish();
    }

    // 显示错误弹窗的方法
    private void showErrorDialog(String message) {
        new QMUIDialog.MessageDialogBuilder(PayToMerchantsActivity.this)
                .setTitle(getResources().getString(R.string.str_warm_prompt))
                .setMessage(message)
                .addAction(getResources().getString(R.string.str_confirm), (dialog, index) -> dismissAndFinish(dialog, index))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @SuppressLint("DefaultLocale")
    private void showPasswordDialog() {
        // Each tap on confirm builds a new dialog and replaces the stored reference.
        passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int authType, String password) {
                // authType is forwarded as the isfaceorfingerprint request field.
                payWithPassword(PayToMerchantsActivity.this, password, authType);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });
        passwordDialog.show();
    }

    static void payWithPassword(PayToMerchantsActivity activity, String paypwd, int isFaceOrFingerprint) {
        activity.doPay(paypwd, isFaceOrFingerprint);
    }

    private void doPay(String paypwd, int isFaceOrFingerprint) {
        // These keys are overwritten on each attempt, so a retry after a wrong password sends the
        // same map with the new password and device data.
        payParams.put("paytype", prepareBean.getPaytype());
        payParams.put("optype", 1);
        payParams.put("paypwd", paypwd);
        payParams.put("devicemodel", DeviceUtils.getModel());
        payParams.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        payParams.put("isfaceorfingerprint", isFaceOrFingerprint);

        presenter.pay2(payParams);
    }
}
