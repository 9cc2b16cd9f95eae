/*
 * Shows a transfer confirmation built from a ConfirmPayDto that start puts in the intent, and
 * submits the transfer once the user completes a verification dialog. The dialog's result is
 * packed into a parameter map and passed to the presenter's transfer call. Success comes back
 * through stopRefreshing, which switches the screen to its completed state and sets RESULT_OK for
 * the caller that started it for a result. After that, the commit button only closes the screen.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalrevel.cn.mvp.model.entity.ConfirmPayDto;
import com.dalrevel.cn.mvp.presenter.TransactionPresenter;

import com.jess.arms.di.component.AppComponent;
import app.view.RefreshView;
import app.binding.OrderDetailBinding;
import app.debounce.TrackEvent;
import app.di.DaggerTransactionComponent;
import app.dialog2.VerificationDialog;
import app.guard.ClickProxyHandler;
import app.util2.DateUtils;
import app.util2.DeviceIdManager;
import app.util2.ImageLoader;
import app.user.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

import com.dalrevel.cn.R;

public class TransactionConfirmActivity extends DataBindingBaseActivity<OrderDetailBinding, TransactionPresenter> implements RefreshView {
    /**
     * Created on the first back tap and reused, so repeated taps go through the same handler.
     */
    private ClickProxyHandler clickFilter;
    /**
     * Must be in the intent: initData and the click handlers read it without a null check.
     */
    private ConfirmPayDto payDto;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private VerificationDialog passwordDialog;
    /**
     * Set by stopRefreshing; once true, commit closes the screen instead of reopening the dialog.
     */
    private boolean paid;

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        payDto = (ConfirmPayDto) getIntent().getSerializableExtra("ConfirmPayDto");
        ImageLoader.loadResourceImage(this, binding.ivTips, R.mipmap.icon_transaction_tips);


        binding.topBar.setTitle(getResources().getString(R.string.str_transaction_confirmation));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);

        binding.tvType.setText(getResources().getString(R.string.transfer_accounts_txt));

        // The amount is shown with a leading minus, e.g. 10 becomes -10.
        binding.tvMoney.setText("-" + payDto.getAmount());
        binding.tvPurse.setText(payDto.getFrompurseName());
        binding.tvSend.setText(UserInfoStore.getInstance().getNodeCode());
        binding.tvReceive.setText(payDto.getTonodecode());
        binding.tvFees.setText(payDto.getFee() + " DOS");

        // The creation time is the current time, not a value from the DTO.
        binding.tvCreateTime.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
    }

    private void onBackClick(View v) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        // If the handler reports the click as handled, e.g. a repeated tap, the screen stays open.
        if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/TransactionConfirmActivity",
                "lambda$initData$0", new Object[]{v}))) {
            return;
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.btn_cancel, R.id.btn_commit, R.id.iv_send_copy, R.id.iv_receive_copy);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClicked(View v, int vId) {
        // The copy cases and commit return inside the switch, so only cancel reaches the finish
        // after it.
        String text = "";
        switch (vId) {
            case R.id.iv_send_copy:
                text = UserInfoStore.getInstance().getNodeCode();
                ClipboardUtils.copyText(text);
                ToastUtils.showShort(getResources().getString(R.string.str_copy_succeed));
                return;
            case R.id.iv_receive_copy:
                text = payDto.getTonodecode();
                ClipboardUtils.copyText(text);
                ToastUtils.showShort(getResources().getString(R.string.str_copy_succeed));
                return;
            case R.id.btn_commit:
                if (paid) {
                    finish();
                    return;
                }
                passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
                    @Override
                    public void onResult(int type, String password) {
                        try {
                            Map<String, Object> map = new HashMap<>();
                            // type and password come straight from the dialog; tansfertype is
                            // fixed at 0.
                            map.put("isfaceorfingerprint", type);
                            map.put("paypwd", password);
                            map.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                            map.put("frompurseid", payDto.getFrompurseid());
                            map.put("tonodecode", payDto.getTonodecode());
                            map.put("amount", payDto.getAmount());
                            map.put("remarks", payDto.getRemarks());
                            map.put("tansfertype", 0);
                            mPresenter.transfer(map);
                        } catch (Exception e) {
                            // Any exception while building the map or calling the presenter is
                            // rethrown unchecked.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShort(message);
                    }
                });
                passwordDialog.show();
                return;
            case R.id.btn_cancel:
                break;
            default:
                return;
        }
        finish();
    }

    /**
     * Started for a result with the caller's request code, so the caller gets RESULT_OK after a
     * successful transfer.
     */
    public static void start(Activity at, ConfirmPayDto orderParam, int action) {
        Intent intent = new Intent(at, TransactionConfirmActivity.class);
        intent.putExtra("ConfirmPayDto", orderParam);
        at.startActivityForResult(intent, action);
    }

    @Override
    public void stopRefreshing() {
        // Moves to the completed state: shows time and status, hides cancel and the creation time,
        // relabels commit, and makes commit just finish.
        paid = true;
        binding.flTime.setVisibility(View.VISIBLE);
        binding.flState.setVisibility(View.VISIBLE);
        binding.tvTime.setText(TimeUtils.getNowString());

        binding.btnCancel.setVisibility(View.GONE);
        binding.btnCommit.setText(getResources().getString(R.string.str_turn_another_stroke));
        binding.flCreateTime.setVisibility(View.GONE);

        setResult(RESULT_OK);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTransactionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);

    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown so the dialog does not outlive the activity.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        super.onDestroy();
    }
}
