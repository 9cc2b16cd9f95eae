/*
 * Shows a merchant payment confirmation screen and submits the payment through the presenter.
 * initData reads a UePayBean from the launching intent and asks for prepare data. handlePayPrepare
 * fills the views; when the order carries a symbol, it also shows the wallet, balance and fee rows
 * and asks for the transfer fee, whose answer in handleTransferFee decides whether confirm is
 * enabled. A confirm click either asks the user to set a pay password, pays without one, or opens
 * a VerificationDialog whose result goes to requestPay. handlePaySuccess stores the response as
 * the activity result and branches on its result code; payBean, prepareBean, walletInfo and
 * resultIntent are the state these steps share.
 */
package com.dalrevel.cn.mvp.ui.activity.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.LayoutRes;

import app.base.DataBindingBaseActivity;

import app.binding.BaseMerchantPayBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.TransferFee;
import com.dalrevel.cn.mvp.model.entity.pay.UePayBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareBean;
import com.dalrevel.cn.mvp.presenter.PayToMerchantsV2Presenter;
import com.dalrevel.cn.mvp.ui.activity.WalletManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;

import app.view.PayView;

import com.jess.arms.di.component.AppComponent;

import app.di.DaggerPayToMerchantsV2Component;

import app.dialog.CommonDialog;
import app.dialog.PayPwdDialogs;

import launcher.ActivityLauncher;

import app.user.UserInfoStore;

import app.util2.DeviceIdManager;
import app.util2.ImageLoader;

import app.dialog2.VerificationDialog;

import java.util.HashMap;
import java.util.Map;

import com.dalrevel.cn.R;

/**
 * des:商家支付V2
 */
public class PayToMerchantsV2Activity extends DataBindingBaseActivity<BaseMerchantPayBinding, PayToMerchantsV2Presenter>
        implements PayView{

    /**
     * Holds the order number, pay code and op type sent with every submit; initData finishes the
     * activity when the "UePayBean" extra is missing, so later methods use it without a null
     * check.
     */
    private UePayBean payBean;
    /**
     * Set only by a successful prepare response and null until then; a non-empty symbol on it
     * switches on the wallet rows and the wallet fields of the pay request.
     */
    private UePayPrepareBean prepareBean;
    /**
     * Read once from shared preferences in initData and forwarded to the success screen; the key
     * is removed right after reading, so a later launch that does not write it again gets "".
     */
    private String merchant;
    /**
     * Refreshed from UserInfoStore in handlePayPrepare and onWalletSelected rather than taken from
     * any result data.
     */
    private WalletInfoBean walletInfo;
    private VerificationDialog passwordDialog;
    /**
     * Non-null once a result has been stored by handlePaySuccess or onBackPressed; onBackPressed
     * checks it so that a real pay response is never replaced by a cancel result.
     */
    private Intent resultIntent;

    /**
     * Static entry point that forwards to the private requestPay with the same two arguments.
     */
    static void requestPayFrom(PayToMerchantsV2Activity activity, String password, String biometricType) {
        activity.requestPay(password, biometricType);
    }

    /**
     * 请求商户支付
     *
     * @param payPwd            交易密码
     * @param isFaceOrFingerPrint 类型
     */
    private void requestPay(String payPwd, String isFaceOrFingerPrint) {
        // Builds the submit body from payBean plus the given password, the device id and the
        // biometric flag; for a password-free payment the caller passes "" and "0".
        Map<String, Object> requestMap = new HashMap();
        requestMap.put("orderno", payBean.getOrderno());
        requestMap.put("paycode", payBean.getPaycode());
        requestMap.put("optype", payBean.getOptype());
        requestMap.put("paypwd", payPwd);
        requestMap.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        requestMap.put("isfaceorfingerprint",isFaceOrFingerPrint);

        // Wallet fields are added only for a token order (prepare symbol present) when a wallet is
        // stored; "shard" is the whole wallet object as JSON, so an order without a symbol is sent
        // without dtcaddress or shard.
        if (ObjectUtils.isNotEmpty(prepareBean)
                && ObjectUtils.isNotEmpty(prepareBean.getSymbol())
                && ObjectUtils.isNotEmpty(walletInfo)){
            requestMap.put("dtcaddress",walletInfo.getAddress());
            requestMap.put("shard", GsonUtils.toJson(walletInfo));
        }

        presenter.submitPayment(requestMap);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected @LayoutRes int getLayoutId() {
        return R.layout.activity_pay_to_merchants_v2;
    }

    @Override
    protected void initView() {
        // The pay-style row is registered too, but onViewClicked matches neither of its branches
        // for that id, so clicking it does nothing.
        setClickListeners(R.id.tv_activity_pay_to_merchants_confirm_pay,
                R.id.rl_activity_pay_to_merchants_pay_style,
                R.id.tv_activity_pay_to_merchants_pay_wallet);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClicked(View view, int viewId) {
        // The checks run in order: a missing pay password stops payment with a dialog whose two
        // actions only dismiss it; otherwise a prepare result saying no password is needed pays at
        // once; every other case, including prepare not yet loaded, asks for verification.
        if (viewId == R.id.tv_activity_pay_to_merchants_confirm_pay) {
            if (UserInfoStore.getInstance().isPayPwdNull()) {
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                        .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                        .addAction(getResources().getString(R.string.str_later), PayToMerchantsV2Activity::onLaterClick)
                        .addAction(getResources().getString(R.string.str_right_now_setting), PayToMerchantsV2Activity::onSetNowClick)
                        .show();
            } else if (ObjectUtils.isNotEmpty(prepareBean) && Boolean.FALSE.equals(prepareBean.getIsneedpaypwd())) {
                // Password-free payment is open for this merchant and the amount is within its limit.
                requestPay("", "0");
            } else {

                // The dialog's result calls requestPay, so the password or biometric check runs
                // before any submit.
                showPasswordDialog();
            }

        } else if (viewId == R.id.tv_activity_pay_to_merchants_pay_wallet) {

            // The picker result comes back to onWalletSelected, which reloads the fee for the
            // newly stored wallet.
            ActivityLauncher.start(this, new Intent(context, WalletManagerActivity.class),
                    this::onWalletSelected);
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayToMerchantsV2Component
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The merchant name lives in the "ue_token_preference_other_info" preferences under
        // "third_app_merchant" and is consumed here: read, then deleted.
        merchant = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_merchant", "");
        SPUtils.getInstance("ue_token_preference_other_info").remove("third_app_merchant");
        binding.titleTv.setText(getString(R.string.str_confirm_payment));
        // The amount, pay style and name are blanked until handlePayPrepare fills them.
        binding.moneyTv.setText("");
        binding.payStyleTv.setText("");
        binding.nameTv.setText("");
        // Without a pay bean the activity closes before any result is set, so the caller gets the
        // default cancelled result.
        payBean = (UePayBean) getIntent().getSerializableExtra("UePayBean");
        if (ObjectUtils.isEmpty(payBean)) {
            finish();
            return;
        }
        // The prepare request uses the same pay code and order number that requestPay later
        // submits.
        presenter.loadPayPrepare(payBean.getPaycode(),payBean.getOrderno());
    }

    @Override
    public void onBackPressed() {
        // A cancel result is written only if handlePaySuccess has not already stored one. The code
        // is Activity.RESULT_OK, so the caller tells a cancel apart only by result -1
        // inside the UE_PAYRESULT JSON.
        if (ObjectUtils.isEmpty(resultIntent)){
            BaseResponse response = new BaseResponse();
            response.setResult(-1);
            response.setMessage(getResources().getString(R.string.verify_dialog_payPwd_weak_leftText));
            resultIntent = new Intent();
            resultIntent.putExtra("UE_PAYRESULT",GsonUtils.toJson(response));
            setResult(Activity.RESULT_OK,resultIntent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the verification dialog's window from outliving the activity.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void handlePayPrepare(BaseResponse<UePayPrepareBean> response) {
        if (response.isSuccess()) {
            prepareBean = response.getData();
            binding.moneyTv.setText(prepareBean.getAmountshow());
            // The name set here is replaced a few lines later by the formatted store name, so what
            // stays on screen is the store name.
            binding.nameTv.setText(prepareBean.getSubject());
            ImageLoader.loadImageArgb(this, binding.photoIv, prepareBean.getStorelogo(), false);


            binding.nameTv.setText(String.format(getResources().getString(R.string.str_pay_to_certain), prepareBean.getStorename()));
            binding.payStyleTv.setText(prepareBean.getBody());
            // Token orders keep confirm in its current state until handleTransferFee sets it from
            // can_pay, or disable it when no wallet or amount is there; orders without a symbol
            // enable confirm straight away.
            if (ObjectUtils.isNotEmpty(prepareBean)
                    && ObjectUtils.isNotEmpty(prepareBean.getSymbol())){
                binding.walletLayout.setVisibility(View.VISIBLE);
                binding.balanceLayout.setVisibility(View.VISIBLE);
                binding.balanceDttLayout.setVisibility(View.VISIBLE);
                binding.balanceFeeLayout.setVisibility(View.VISIBLE);

                walletInfo = UserInfoStore.getInstance().getWalletInfo();
                if (ObjectUtils.isNotEmpty(walletInfo) &&
                        ObjectUtils.isNotEmpty(prepareBean) &&
                        ObjectUtils.isNotEmpty(prepareBean.getAmount())){
                    binding.walletTv.setText(walletInfo.getAddress());
                    // Fee lookup takes the wallet address, token symbol, amount as a plain decimal
                    // string and the store address; its answer arrives in handleTransferFee.
                    presenter.loadTransferFee(walletInfo.getAddress(),
                            prepareBean.getSymbol(),
                            prepareBean.getAmount().toPlainString(),
                            prepareBean.getStoreaddress());
                }else {
                    ToastUtils.showShort(getResources().getString(R.string.str_user_no_wallet));
                    binding.confirmBtn.setEnabled(false);
                }
            }else {
                binding.confirmBtn.setEnabled(true);
            }

        } else {
            // A failed prepare is still returned to the caller as RESULT_OK with the failure JSON
            // under UE_PAYRESULT; the non-cancelable warning then finishes the activity when
            // confirmed.
            Intent intent = new Intent();
            intent.putExtra("UE_PAYRESULT", GsonUtils.toJson(response));
            setResult(Activity.RESULT_OK, intent);
            binding.confirmBtn.setEnabled(false);
            showWarningDialog(response.getMessage());
        }

    }

    /**
     * ------------------------------提交商家订单-----------------------------------------------------------------------------
     */
    @Override
    public void handlePaySuccess(BaseResponse<PaySuccessBean> response) {
        // The response is stored as the result before any branching, so whichever way the user
        // leaves, the caller gets this response and onBackPressed will not overwrite it.
        resultIntent = new Intent();
        resultIntent.putExtra("UE_PAYRESULT", GsonUtils.toJson(response));
        setResult(Activity.RESULT_OK, resultIntent);
        int result = response.getResult();
        if (passwordDialog != null){
            passwordDialog.dismiss();
        }

        // Result codes: positive means the payment went through, except 201, which flags a weak
        // password; -3 means the password is locked and -4 means it was wrong; any other value
        // closes the screen with the server message.
        if (result > 0) {
            // On 201 the activity stays open and the dialog's confirm opens the password reset
            // screen with "pwd" set to "pay".
            if (result == 201) {
                //弱密码
                PayPwdDialogs.getInstance().showWeakPwdDialog(PayToMerchantsV2Activity.this,
                        null, new CommonDialog.OnConfirmListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent resetIntent = new Intent(PayToMerchantsV2Activity.this,
                                        ForgetOrResetPasswordActivity.class);
                                resetIntent.putExtra("pwd", "pay");
                                startActivity(resetIntent);
                            }
                        });
            } else {
                ToastUtils.showShort(response.getMessage());

                // The success screen gets the merchant name, the order subject, the amount text as
                // shown and the full response JSON, and this activity then closes so back does not
                // return to it.
                Intent intent = new Intent(this, PaySuccessV2Activity.class);
                intent.putExtra("merchant", merchant);
                intent.putExtra("subject", prepareBean.getSubject());
                intent.putExtra("amount", binding.moneyTv.getText().toString());
                intent.putExtra("json", GsonUtils.toJson(response));

                startActivity(intent);
                finish();
            }

        } else if (result == -3) {

            //密码锁定
            String msg = response.getData().getHourlock() + "小时"
                    + response.getData().getMinutelock() + "分";

            // The lock text joins the hour and minute counts, e.g. hourlock 2 and minutelock 30
            // give "2小时30分".
            PayPwdDialogs.getInstance().showPwdLockDialog(this, msg, null);
        } else if (result == -4) {
            //错误
            PayPwdDialogs.getInstance().showPwdErrorDialog(this,
                    response.getData().getErrorcount(), null, new CommonDialog.OnConfirmListener() {

                        @Override
                        public void onConfirm(Dialog dialog) {
                            Intent intent = new Intent(PayToMerchantsV2Activity.this,
                                    ForgetOrResetPasswordActivity.class);
                            intent.putExtra("pwd", "pay");
                            startActivity(intent);
                        }
                    });
        } else {
            // The activity closes on this path, leaving the stored response as the result.
            finish();
            ToastUtils.showShort(response.getMessage());
        }


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleTransferFee(BaseResponse<TransferFee> response) {
        if (response.isSuccess()){

            TransferFee transferFee = response.getData();

            if (ObjectUtils.isNotEmpty(transferFee)){
                // can_pay alone decides whether confirm is enabled; balance and fee rows below are
                // filled only for parts present in the response, so a missing part keeps that
                // row's previous text.
                binding.confirmBtn.setEnabled(transferFee.isCan_pay());

                TransferFee.BalancesBean balances = transferFee.getBalances();
                TransferFee.FeesBean fees = transferFee.getFees();

                if (ObjectUtils.isNotEmpty(balances)){
                    // The DTT and TOKEN balances go to separate rows, each shown as amount then
                    // symbol, e.g. "12.5 DTT".
                    TransferFee.BalancesBean.TOKENBean dttBean = balances.getDTT();
                    TransferFee.BalancesBean.TOKENBean tokenBean = balances.getTOKEN();

                    if (ObjectUtils.isNotEmpty(dttBean)){
                        binding.balanceDttTv.setText(dttBean.getAmount_string()+" "+dttBean.getSymbol());
                    }

                    if (ObjectUtils.isNotEmpty(tokenBean)){
                        binding.balanceTv.setText(tokenBean.getAmount_string()+" "+tokenBean.getSymbol());
                    }
                }

                if (ObjectUtils.isNotEmpty(fees)){
                    // Only the DTT fee is read, so the fee row always shows the fee in DTT.
                    TransferFee.FeesBean.TOKENBeanX dttBean = fees.getDTT();
                    
                    if (ObjectUtils.isNotEmpty(dttBean)){
                        binding.balanceFeeTv.setText(dttBean.getAmount_string()+" "+dttBean.getSymbol());
                    }
                }
            }
        }else {
            ToastUtils.showShort(response.getMessage());
        }
    }


    private static void onLaterClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private static void onSetNowClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * Results other than RESULT_OK leave the wallet and fee unchanged; if prepare data has not
     * arrived yet, this path shows the no-wallet toast and disables confirm even when a wallet is
     * stored.
     */
    private void onWalletSelected(ActivityResult result){
        if (result.getResultCode() == Activity.RESULT_OK){
            walletInfo = UserInfoStore.getInstance().getWalletInfo();
            if (ObjectUtils.isNotEmpty(walletInfo) &&
                    ObjectUtils.isNotEmpty(prepareBean) &&
                    ObjectUtils.isNotEmpty(prepareBean.getAmount())){
                binding.walletTv.setText(walletInfo.getAddress());
                presenter.loadTransferFee(walletInfo.getAddress(),
                        prepareBean.getSymbol(),
                        prepareBean.getAmount().toPlainString(),
                        prepareBean.getStoreaddress());
            }else {
                ToastUtils.showShort(getResources().getString(R.string.str_user_no_wallet));
                binding.confirmBtn.setEnabled(false);
            }
        }
    }

    /**
     * 显示提示对话框
     *
     * @param msg 提示信息
     */
    private void showWarningDialog(String msg) {
        // Back and outside touches cannot close this dialog, so its confirm action, which finishes
        // the activity, is the only way out.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getResources().getString(R.string.str_warm_prompt))
                .setMessage(msg)
                .addAction(getResources().getString(R.string.str_confirm), this::onWarningConfirmed)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    private void onWarningConfirmed(QMUIDialog dialog, int id) {
        dialog.dismiss();
        finish();
    }

    @SuppressLint("DefaultLocale")
    private void showPasswordDialog() {
        // A verified result passes the biometric type as a string to requestPay; an error only
        // shows a toast and sends nothing.
        passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int biometricType, String password) {
                requestPay(password,String.valueOf(biometricType));
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
        // The dialog is kept in a field so handlePaySuccess and onDestroy can dismiss it.
        passwordDialog.show();
    }
}
