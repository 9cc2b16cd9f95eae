/*
 * Lets a user exchange part of a DP balance passed in through intent extras, and shows the fee for
 * the typed amount. A TextWatcher on ed_transfer restricts the input, checks it against the
 * balance, keeps exchangeAmount current and updates the fee text. Tapping exchange leads through a
 * confirm dialog and a password dialog to the presenter's transferYgToUe call. finishBindYg then
 * returns result code 8 and closes the screen. The account, fee rate and balance are set once in
 * initData and read later by the watcher and the dialogs.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.DaggerBindYGComponent;

import app.dialog.CommonDialog;
import app.dialog2.VerificationDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import com.dalrevel.cn.mvp.model.entity.me.BindYGInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;
import com.dalrevel.cn.mvp.presenter.me.BindYGPresenter;

import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import contract.BindYgView;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class DpExchangeActivity extends BaseActivity<BindYGPresenter> implements View.OnClickListener, BindYgView {

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_dp_balance)
    TextView tv_dp_balance;
    @BindView(R.id.ed_transfer)
    EditText ed_transfer;
    @BindView(R.id.tv_dos_commission)
    TextView tv_dos_commission;
    @BindView(R.id.tv_commission_tips)
    TextView tv_commission_tips;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;

    /**
     * Filled from the extras "account", "dpfeerate" and "dpblance" in initData; dpFeeRate and
     * dpBalance are parsed as BigDecimal by the watcher and the commission tip.
     */
    private String account = "";
    private String dpFeeRate = "";
    private String dpBalance = "0.00";
    /**
     * Last typed amount as text, set to empty when the field is cleared; onClick and both dialogs
     * read it.
     */
    private String exchangeAmount = "0.00";

    private ClickProxyHandler clickProxyHandler;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindYGComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        account = getIntent().getStringExtra("account");
        dpFeeRate = getIntent().getStringExtra("dpfeerate");
        dpBalance = getIntent().getStringExtra("dpblance");
        // A balance of zero or less disables the exchange button and sets a gray background, so
        // that button stops delivering clicks to onClick.
        Double blance = Double.valueOf(dpBalance);
        if (blance <= 0.00) {
            tv_exchange.setEnabled(false);
            tv_exchange.setBackgroundResource(R.drawable.bg_gray_round);
        }

        ed_transfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This branch also runs when the branches below call setText(""), which resets the
                // fee text to 0.00.
                if (s.length() == 0) {
                    exchangeAmount = "";
                    tv_dos_commission.setText("DOS手续费:0.00");
                } else {
                    // A lone "." is wiped; setText re-enters this watcher with empty text before
                    // this return is reached.
                    if (s.length() == 1 && s.toString().equals(".")) {
                        ed_transfer.setText("");
                        return;
                    } else if (s.length() == 2 && s.toString().startsWith("0") && !s.toString().startsWith("0.")) {
                        int index = ed_transfer.getSelectionStart();
                        ed_transfer.getText().delete(index - 1, index);
                        return;
                    }

                    //只输入两位小数
                    if (s.toString().contains(".")) {
                        String str = ed_transfer.getText().toString();
                        String sub = str.substring(str.indexOf("."), str.length());
                        // Example: "1.234" gives sub ".234", which has three digits after the
                        // point, so the character before the cursor is removed.
                        if (sub.length() - 1 > 2) {
                            int index = ed_transfer.getSelectionStart();
                            ed_transfer.getText().delete(index - 1, index);
                        }

                    }
                    // The balance is rounded down and the amount up to two decimals before
                    // comparing. For example, a balance of 10.009 counts as 10.00.
                    BigDecimal checkBale = new BigDecimal(dpBalance).setScale(2, RoundingMode.DOWN);
                    exchangeAmount = s.toString();
                    BigDecimal payBale = new BigDecimal(exchangeAmount).setScale(2, RoundingMode.UP);
                    // If the amount exceeds the rounded balance, a toast is shown and the last
                    // typed character is deleted, which reruns this watcher on the shorter text.
                    // Otherwise the fee is the amount times the rate, rounded up: 1.50 at rate
                    // 0.003 is 0.0045, shown as 0.01.
                    if (checkBale.compareTo(payBale) == -1) {
                        ToastUtils.showShort("余额不足");
                        int index = ed_transfer.getSelectionStart();
                        ed_transfer.getText().delete(index - 1, index);
                    } else {
                        BigDecimal commission = payBale.multiply(new BigDecimal(dpFeeRate)).setScale(2, RoundingMode.UP);
                        tv_dos_commission.setText("DOS手续费:" + commission);
                    }
                }
            }
        });

        tv_account.setText("账号: " + account);
        tv_dp_balance.setText("优谷的DP可用数量:" + dpBalance);
        // The rate is shown as a percentage: 0.003 times 100 gives 0.300, and a literal percent
        // sign is passed as the second format argument.
        BigDecimal tips = new BigDecimal(dpFeeRate).multiply(new BigDecimal(100));
        tv_commission_tips.setText(String.format(getString(R.string.str_dp_commission_tips), tips.toString() + "", "%"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dp_exchange;
    }

    /**
     * One handler serves back, title-right and exchange; back and title-right both close the
     * screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_exchange, R.id.tv_title_right})
    @Override
    public void onClick(View v) {
        if (clickProxyHandler == null) {
            clickProxyHandler = new ClickProxyHandler();
        }
        // The handler may swallow this click
        TrackEvent point = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/DpExchangeActivity",
                "onClick", new Object[]{v});
        if (clickProxyHandler.handleClick(point)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_title_right:
                finish();
                break;
            case R.id.tv_exchange:
                // The exchange goes ahead only with a non-empty amount that does not end in a
                // point.
                if (ObjectUtils.isNotEmpty(exchangeAmount)) {
                    if (exchangeAmount.endsWith(".")) { //0.
                        ToastUtils.showShort("请输入正确的兑换数量");
                    } else {
                        showConfirmDialog(false);
                    }
                }
                break;
        }
    }

    /**
     * isSync changes only the message, and either way confirming opens the password dialog; the
     * shown callers pass false.
     */
    private void showConfirmDialog(boolean isSync) {
        //二次密码确认
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
        String content = "";
        if (isSync) {
            content = "是否确认要同步资产到码库?";
        } else {
            content = "是否确认要兑换 " + exchangeAmount + "DP 到码库?";
        }
        builder.setContent(content);
        builder.setCenterContent(true);
        builder.setHideTitle(true);
        builder.setConfirmListener(new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                showPasswordDialog();
            }
        });
        CommonDialog dialog = builder.create(DpExchangeActivity.this);
        dialog.show();
    }

    /**
     * Kept in a field so that onDestroy can dismiss it.
     */
    private VerificationDialog payPasswordDialog;

    /**
     * On a result it shows loading and sends the transfer with a fixed first argument "1", the
     * amount, the account, the password type as text and the password.
     */
    private void showPasswordDialog() {
        payPasswordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int checkPwdType, String pwd) {
                showLoading();
                mPresenter.transferYgToUe("1", exchangeAmount, account, String.valueOf(checkPwdType), pwd);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
        payPasswordDialog.show();

    }

    /**
     * Dismisses the password dialog before destruction so its window is not left attached to a
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        if (payPasswordDialog != null) payPasswordDialog.dismiss();
        super.onDestroy();
    }

    /**
     * The bind-info callbacks of BindYgView do nothing here; finishBindYg below is the only one
     * this screen acts on.
     */
    @Override
    public void showBindYgInfo(BindYGInfoBean.DataBean dataBean) {

    }

    @Override
    public void showBindResult(String msg) {

    }

    @Override
    public void showBindYgPrepare(BindYGPrepareBean.DataBean dataBean) {
    }

    /**
     * Shows a success toast, sets result code 8 for the caller and closes the screen.
     */
    @Override
    public void finishBindYg() {
        ToastUtils.showShort("成功");
        setResult(8);
        finish();
    }
}
