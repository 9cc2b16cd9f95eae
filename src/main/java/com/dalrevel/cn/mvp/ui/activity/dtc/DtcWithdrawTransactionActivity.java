/*
 * Shows a confirmation page for a withdrawal whose details arrive in the intent, collects the
 * payment password, and submits the request through the presenter. initData reads the request
 * fields ("map") and the TransferResult ("result") and fills the views, so it must run before any
 * click that uses them. Pressing confirm opens a VerificationDialog. Its result adds device
 * details and the password to the request fields before submitWithdrawApply is called. When the
 * presenter reports success, onTransferSuccess turns the same layout into a transaction-details
 * view.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;

import app.util.LinkUtils;
import contract.DtcWithdrawModule;
import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.di2.DaggerDtcWithdrawComponent;
import app.dialog2.VerificationDialog;
import app.guard.ClickProxyHandler;
import app.user.UserInfoStore;
import app.util2.DateUtils;
import app.util2.DeviceIdManager;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import app.binding.ConversionResultBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.presenter.dtc.DtcWithdrawPresenter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dalrevel.cn.R;

public class DtcWithdrawTransactionActivity extends DataBindingBaseActivity<ConversionResultBinding, DtcWithdrawPresenter> implements DtcWithdrawModule {

    /**
     * Rounded fill with radius 100, built once and set as the background of two views in initData.
     */
    private final Drawable roundedBackground = DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100);
    /**
     * Set from the intent in initData; the receive-address copy button and the amount fields read
     * it.
     */
    private TransferResult transferResult;
    private VerificationDialog payPwdDialog;
    /**
     * Request fields passed in by the caller; submitTransfer merges the password and device
     * entries into this same map before each submit.
     */
    HashMap<String, Object> extraParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_withdraw_transaction;
    }

    @Override
    protected void initView() {
        // Clicks on these ids are routed to onViewClicked.
        setClickListeners(R.id.tv_turn_again, R.id.tvFinish, R.id.tv_cancel, R.id.ll_confirm,
                R.id.iv_copy, R.id.iv_receive_copy);
    }

    @Override
    public void showCoinList(List<CoinDto> coinDtos) {

    }

    @Override
    public void onTransferSuccess(TransferResult result) {
        // Switches the confirmation layout to a details layout: new title, the fourth row and the
        // icon and content frames shown, the fifth row hidden.
        binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
        binding.llFourth.setVisibility(View.VISIBLE);
        binding.llFifth.setVisibility(View.GONE);
        binding.flIconContainer.setVisibility(View.VISIBLE);
        binding.flContent.setVisibility(View.VISIBLE);
        // Replaces the local time set in initData with the execution time from the server result.
        binding.tvLabelSeven.setText(result.getExecution_time());
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClicked(View v, int id) {
        String text;
        // Defaults to this screen, so tv_turn_again closes only this page; tvFinish changes it to
        // the withdraw screen before falling through.
        Class<? extends android.app.Activity> cls = DtcWithdrawTransactionActivity.class;
        switch (id) {
            // The two copy cases break to the shared clipboard-and-toast step at the end; every
            // other case returns first.
            case R.id.iv_copy:
                text = UserInfoStore.getInstance().getWalletInfo().getAddress();
                break;
            case R.id.iv_receive_copy:
                // Copies the receiving address from the result loaded in initData.
                text = transferResult.getAddress();
                break;
            case R.id.ll_confirm:
                showPayPwdDialog();
                return;
            case R.id.tvFinish:
                cls = DtcWithdrawActivity.class;
                ActivityUtils.finishActivity(DtcWithdrawTransactionActivity.class);
                // falls through to also close the withdraw screen
            case R.id.tv_turn_again:
                ActivityUtils.finishActivity(cls);
                return;
            case R.id.tv_cancel:
                onBackPressed();
                return;
            default:
                return;
        }
        LinkUtils.copyToClipboard(text);
        ToastUtils.showShort(getResources().getString(R.string.str_copy_success));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view module and injects the
        // presenter through injectTransaction.
        DaggerDtcWithdrawComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build().injectTransaction(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_transaction_confirmation));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClicked);

        binding.llThird.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10f));
        binding.tvLabelOne.setBackground(
                DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));

        binding.llSecond.setBackground(roundedBackground);
        binding.tvValueSeven.setBackground(
                DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));
        binding.tvValueTwo.setBackground(roundedBackground);
        ImageLoader.loadResourceImage(this, binding.ivIconFifth, R.mipmap.icon_dtc_withdraw_tips);

        extraParams = (HashMap) getIntent().getSerializableExtra("map");
        transferResult = (TransferResult) getIntent().getSerializableExtra("result");
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        binding.tvFooter.setText(address);

        String addressResult = transferResult.getAddress();
        binding.tvValueFour.setText(addressResult);
        binding.tvLabelThree.setText("DTC");
        binding.tvValueThree.setText(transferResult.getNetwork());
        if (ObjectUtils.isNotEmpty(transferResult.getIconImage())) {
            ImageLoader.loadImage(context, binding.ivIconSecond, transferResult.getIconImage());
        }

        // Concatenates the fee's string form with the incoming symbol, e.g. fee 0.5 and symbol "X"
        // give "0.5X".
        binding.tvValueOne.setText(transferResult.getHandlingfee() + transferResult.getInSymbol());
        binding.tvLabelFive.setText("-" + transferResult.getAmount());
        binding.tvValueFive.setText(transferResult.getSymbol());
        // Net amount is amount minus fee with trailing zeros stripped. For example, 10.50 − 0.50 =
        // 10.00, which strips to 1E+1, and toPlainString prints "10".
        BigDecimal bigDecimal = transferResult.getAmount().subtract(transferResult.getHandlingfee()).stripTrailingZeros();
        binding.tvTitle.setText("+" + bigDecimal.toPlainString());
        binding.tvSubtitle.setText(transferResult.getInSymbol());
        // Shows the current device time until onTransferSuccess overwrites it.
        binding.tvLabelSeven.setText(DateUtils.formatDateTime(System.currentTimeMillis()));

    }

    /**
     * Created on the first back click and then reused, so its decision on repeated clicks carries
     * across calls.
     */
    private ClickProxyHandler clickGuard21;

    private void onBackClicked(View v) {
        if (clickGuard21 == null) {
            clickGuard21 = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcWithdrawTransactionActivity",
                "lambda$initData$0", new Object[]{v});
        // When the guard reports the click as handled, the finish is skipped.
        if (clickGuard21.handleClick(event)) {
            return;
        }
        this.finish();
    }

    private void showPayPwdDialog() {
        Map<String, Object> map = new HashMap<>();
        // A new dialog and listener are created on each confirm press; the map captured here is
        // shared by that dialog's results.
        payPwdDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int fingerprintEnable, String pwd) {
                // Cleared first so that a repeated result from the same dialog starts from an
                // empty map.
                map.clear();
                map.put("devicemodel", DeviceUtils.getModel());
                map.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                // The biometric flag is sent as a string, e.g. 1 becomes "1".
                map.put("isfaceorfingerprint", String.valueOf(fingerprintEnable));
                map.put("paypwd", pwd);
                submitTransfer(map);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });
        payPwdDialog.show();
    }

    private void submitTransfer(Map<String, Object> map) {
        // putAll overwrites keys that already exist, so a retry replaces the earlier password and
        // device values instead of adding new ones.
        extraParams.putAll(map);
        presenter.submitWithdrawApply(extraParams);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity goes away so that its window does not outlive
        // the activity.
        if (payPwdDialog != null) {
            payPwdDialog.dismiss();
        }
        super.onDestroy();
    }

}
