/*
 * Confirms a merchant payment. It reads the payment bean and merchant details from the start
 * intent, shows them, and asks the presenter for the balance when a wallet exists. The view
 * callbacks showHandlingFee, onBalanceChecked and onTransferResult update the screen and return
 * the outcome. Pressing confirm either offers to set a payment password or opens a verification
 * dialog, whose result goes to presenter.transfer2. The no-wallet path and the transfer path both
 * set RESULT_OK with a JSON response under CasJsBridge.DTC_PAY_RESULT_KEY.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;
import app.di2.DtcPayToMerchantsComponent;

import app.jsbridge.CasJsBridge;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcBalanceBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.pay.DtcPayBean;
import com.dalrevel.cn.mvp.presenter.dtc.DtcPayToMerchantsPresenter;
import com.dalrevel.cn.mvp.ui.activity.TransactionDetailsActivity;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PaySuccessV2Activity;

import com.jess.arms.di.component.AppComponent;

import app.util2.ImageLoader;

import java.math.BigDecimal;

import contract.DtcPayToMerchantsView;

import app.dialog2.VerificationDialog;

import app.user.UserInfoStore;

import app.binding.PayToMerchantsLayout;

import com.dalrevel.cn.R;

/**
 * 扫码付款的确认支付页面
 */
public class DtcPayToMerchantsActivity extends DataBindingBaseActivity<PayToMerchantsLayout, DtcPayToMerchantsPresenter> implements DtcPayToMerchantsView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_pay_to_merchants;
    }

    @Override
    protected void initView() {
        // Only the confirm text is routed to onViewClicked.
        setClickListeners(R.id.tv_activity_pay_to_merchants_confirm_pay);
    }

    @Override
    protected void onViewClicked(View view, int vId) {
        if (view.getId() == R.id.tv_activity_pay_to_merchants_confirm_pay) {
            // Without a payment password, the user is offered the reset screen instead of the
            // verification dialog.
            if (UserInfoStore.getInstance().isPayPwdNull()) {
                new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                        .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                        .addAction(getResources().getString(R.string.str_later), (dialog, which) -> dismissDialog(dialog, which))
                        .addAction(getResources().getString(R.string.str_right_now_setting), (dialog, which) -> onSetPasswordClicked(dialog, which))
                        .show();
            } else {
                payPasswordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {

                    @Override
                    public void onResult(int fromValue, String result) {
                        // The dialog's value and input go unchanged to transfer2; an error only
                        // raises a toast.
                        presenter.transfer2(fromValue, result);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(error);
                    }
                });
                payPasswordDialog.show();
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DtcPayToMerchantsComponent.builder().appComponent(appComponent).dtcPayToMerchantsModule(this).build().inject(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The PayBean and CASDesktopBean extras must both be present; both are read below without
        // a check.
        DtcPayBean bean = (DtcPayBean) getIntent().getSerializableExtra("PayBean");
        presenter.setPayBean(bean);
        CASDesktopBean desktopBean = getIntent().getParcelableExtra("CASDesktopBean");
        binding.titleText.setText(getString(R.string.str_confirm_payment));
        ImageLoader.loadImage(this, binding.photoImage, desktopBean.getLogo());
        binding.merchantNameText.setText(bean.getPaymentIntroduce());
        // Amount and symbol are joined with no space, e.g. "10" and "USDT" give "10USDT".
        binding.payStyleText.setText(bean.getAmount() + bean.getSymbol());
        binding.receivingAddressText.setText(bean.getTargetAddress());
        binding.payToMerchantsText.setText(desktopBean.getCompany());

        // Runs last, after the screen is filled, because it may finish the activity at once.
        checkWalletAndProceed();
    }

    private void checkWalletAndProceed() {
        WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
        // Without a wallet, the caller still gets RESULT_OK. The payload is an error response
        // (result -1, error true), passed through GsonUtils.toJson under DTC_PAY_RESULT_KEY.
        if (ObjectUtils.isEmpty(walletInfo)) {
            BaseResponse<TransferResult> errorResponse = new BaseResponse<>();
            errorResponse.setResult(-1);
            errorResponse.setError(true);
            errorResponse.setMessage(getResources().getString(R.string.str_user_no_wallet));

            Intent intent = new Intent();
            intent.putExtra(CasJsBridge.DTC_PAY_RESULT_KEY, GsonUtils.toJson(errorResponse));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // If there is such an activity, destroy pay success notify
            if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(PaySuccessV2Activity.class)) {
                com.blankj.utilcode.util.ActivityUtils.finishActivity(PaySuccessV2Activity.class);
            }
            // The balance is loaded only when a wallet exists.
            presenter.loadBalance();
        }
    }

    @Override
    public void showHandlingFee(String result) {
        binding.handlingFeeText.setText(result);
    }

    private static void dismissDialog(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the reset screen in payment-password mode through the "pwd" extra set to "pay".
     */
    private void onSetPasswordClicked(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this, ForgetOrResetPasswordActivity.class);
        intent.putExtra("pwd", "pay");
        startActivity(intent);
    }

    /**
     * Kept so that onDestroy can dismiss it.
     */
    private VerificationDialog payPasswordDialog;

    @Override
    public void onTransferResult(BaseResponse<TransferResult> transferResult, DtcPayBean bean, DtcBalanceBean.BalanceDTO balanceBean, BigDecimal handlingFee) {
        Intent intent = new Intent();
        // The result is set before any branch, so the caller receives the response JSON whether
        // the transfer succeeded or not.
        intent.putExtra(CasJsBridge.DTC_PAY_RESULT_KEY, GsonUtils.toJson(transferResult));
        setResult(RESULT_OK, intent);
        ToastUtils.showShort(transferResult.getMessage());
        if (transferResult.isSuccess()) {
            // On success the cached "msg_config" entry is dropped.
            CacheDoubleUtils.getInstance().remove("msg_config");
            TransferResult result = transferResult.getData();
            if (ObjectUtils.isNotEmpty(result)) {
                // Copies the balance fields the details screen uses. bean.getAmount() must parse
                // as a decimal, e.g. "12.5".
                BalancesBean balancesBean = new BalancesBean();
                balancesBean.setDecimals(balanceBean.getDecimals());
                balancesBean.setSymbol(balanceBean.getSymbol());
                balancesBean.setDttPer(balanceBean.getDttPer());
                balancesBean.setMinTransferFee(balanceBean.getMinTransferFee());
                result.setBalancesBean(balancesBean);
                result.setAddress(bean.getTargetAddress());
                result.setHandlingfee(handlingFee);
                result.setAmount(new BigDecimal(bean.getAmount()));
                result.setDividend(balanceBean.getDividend());
                TransactionDetailsActivity.start(context, result);
            }
        }
        // Finishing by class closes this screen even after the details screen has been started.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(DtcPayToMerchantsActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Only set when the confirm path opened the verification dialog.
        if (payPasswordDialog != null) {
            payPasswordDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBalanceChecked(int result) {
        // A result of zero or more enables confirm. A negative result leaves the enabled state
        // alone and turns the button text into the red insufficient-balance message.
        if (result >= 0) {
            binding.confirmButton.setEnabled(true);
        } else {
            binding.confirmButton.setText(getResources().getString(R.string.insufficient_balance_to_complete_transfer));
            binding.confirmButton.setTextColor(ColorUtils.getColor(R.color.redColor1));
        }
    }

}
