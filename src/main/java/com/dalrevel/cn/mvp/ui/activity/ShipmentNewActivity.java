/*
 * A screen for sending an amount out of one purse to another account. It shows purse details from
 * intent extras, and lets the user type an account, verify it through the presenter and enter an
 * amount. It then walks the user through a confirmation popup and a verification dialog before
 * sending the transfer request. The presenter answers through showUserBaseInfo and
 * showStockoutInfo. Shared fields carry state between steps: accountVerified and accountData come
 * from verification, and amountText and amountValue come from confirmTransfer. The submit button
 * stays disabled until both the account and the amount fields hold text, and a tap on it is
 * refused until the typed account has been verified.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalrevel.cn.mvp.model.entity.CheckUserInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.MsgMeBean;
import com.dalrevel.cn.mvp.presenter.ShipmentNewPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;
import com.dalrevel.cn.mvp.ui.holder.FundInfoHolder;
import com.dalrevel.cn.mvp.ui.holder.UserTransferHolder;

import app.popup.CheckPhonePopWindow;
import app.popup.TipsConfirmPopWindow;
import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import app.dialog.PayPwdDialogs;
import app.dialog2.VerificationDialog;
import app.user.UserInfoStore;
import app.di.DaggerShipmentNewComponent;
import app.view.UserStockoutView;
import callback.ReleaseHelper;
import callback.Releasable;
import com.jess.arms.di.component.AppComponent;
import utils.WindowStyleHelper;

import com.dalrevel.cn.R;

/**
 * Implements the holder's listener, so the form's delete, full-amount and check-account taps land
 * here, and the view interface, so the presenter can deliver account and transfer results.
 */
@SuppressLint("NonConstantResourceId")
public class ShipmentNewActivity extends BaseActivity<ShipmentNewPresenter> implements UserTransferHolder.TransferActionListener, UserStockoutView {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rootFundInfoLayout)
    FrameLayout mRootFundInfoLayout;
    @BindView(R.id.rootShipmentLayout)
    FrameLayout mRootShipmentLayout;
    @BindView(R.id.verifyBindBtn)
    Button mVerifyBindBtn;

    /**
     * 余额
     */
    private String balance;
    /**
     * 用户帐号
     */
    private String account;

    private UserTransferHolder transferHolder;
    private View transferView;

    private FundInfoHolder fundInfoHolder;
    private View fundInfoView;

    /**
     * Filled only by a successful account check, and sent as the receiving node in the transfer
     * parameters.
     */
    private String nodeCode; // 查询到的帐号 nodecode
    /**
     * Read from the intent; used by the account check, the transfer request and the history page.
     */
    private String purseId;
    /**
     * Set only in onActivityResult for request code 12.
     */
    private String payPassword;

    /**
     * 是否验证
     */
    private boolean accountVerified = false;
    /**
     * 转出数量，用浮点型比较出的数量是否可以转出
     */
    private double amountValue = 0;
    /**
     * 转出数量（字符串）
     */
    private String amountText;
    /**
     * Used when the amount is below the verified account's transfermaxamount; confirming continues
     * to the password step.
     */
    private TipsConfirmPopWindow noticeDialog;
    /**
     * Used when the amount is at or above transfermaxamount; entering a code continues to the
     * password step.
     */
    private CheckPhonePopWindow confirmDialog;
    /**
     * A fresh dialog is built each time showPasswordDialog passes its balance check; it is
     * dismissed when a transfer response arrives and in onDestroy.
     */
    private VerificationDialog passwordDialog;
    /**
     * The data from the last successful account check; confirmTransfer reads its limits and
     * contact fields.
     */
    private CheckUserInfoBean.DataBean accountData;
    private String amountString;
    /**
     * Created on the first submit tap and reused after that.
     */
    private ClickProxyHandler clickGuard;
    @BindView(R.id.ly_transfer)
    View ly_transfer;
    @BindView(R.id.annotationTv)
    TextView annotationTv;
    @BindView(R.id.detailsTv)
    TextView detailsTv;
    @BindView(R.id.detailsLayout)
    RelativeLayout detailsLayout;
    @BindView(R.id.shipmentLayout)
    RelativeLayout shipmentLayout;
    @BindView(R.id.notShipmentScrollView)
    ScrollView notShipmentScrollView;

    /**
     * Builds the component from the app-wide component with this activity as module, then injects
     * fields such as mPresenter, which the request methods call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerShipmentNewComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource that the base activity inflates for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shipment_new;
    }

    /**
     * The order matters: views are bound before the top bar and holders use them, and the holders
     * exist before initInputListeners attaches watchers to their fields.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        WindowStyleHelper.applyTheme(this);
        WindowStyleHelper.applyStatusBar(this);

        // Binding fills the @BindView fields; every later step in this method reads them.
        ButterKnife.bind(this);

        initTopBar();
        //顶部的信息
        if (fundInfoHolder == null) {
            fundInfoView = LayoutInflater.from(this).inflate(R.layout.item_fund_info, null);
            fundInfoHolder = new FundInfoHolder(fundInfoView);
            fundInfoView.setTag(fundInfoHolder);
        } else {
            fundInfoHolder = (FundInfoHolder) fundInfoView.getTag();
        }

        mRootFundInfoLayout.addView(fundInfoView);
        //中间的
        if (transferHolder == null) {
            transferView = LayoutInflater.from(this).inflate(R.layout.item_solo_transfer_context, null);
            transferHolder = new UserTransferHolder(transferView);
            transferView.setTag(transferHolder);
        } else {
            transferHolder = (UserTransferHolder) transferView.getTag();
        }
        // Without this the holder's delete, full-amount and check-account buttons would not reach
        // the callbacks below.
        transferHolder.setListener(this);

        mRootShipmentLayout.addView(transferView);

        // The submit button starts gray and unclickable; only the two text watchers switch it to
        // yellow and clickable.
        mVerifyBindBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
        mVerifyBindBtn.setClickable(false);

        // Must follow holder creation, because the method does nothing while transferHolder is
        // null.
        initInputListeners();

        /**
         * 出藏弹窗
         */
        confirmDialog = new CheckPhonePopWindow(this, new CheckPhonePopWindow.OnVerifyListener() {
            @Override
            public void onCodeEntered(String verifyCode) {
                // The entered code is not used here; the flow moves on to the balance check and
                // the verification dialog.
                showPasswordDialog();
            }

        });
        // The popup is prepared here, before any showAt call in confirmTransfer.
        confirmDialog.initPopup();
        confirmDialog.applyAnimationStyle(R.style.dialogSlideAnim);

        /**
         * 转出时的提醒弹窗，数量小于 transfermaxamount 时显示
         */
        noticeDialog = new TipsConfirmPopWindow(this, new TipsConfirmPopWindow.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming moves on to the same password step as the other popup.
                showPasswordDialog();
            }
        });
        noticeDialog.initPopup();

        Intent intent = getIntent();

        // All extras arrive as strings; balance is later parsed with Double.valueOf, so it must
        // hold numeric text.
        purseId = intent.getStringExtra("purseId");
        String purseName = intent.getStringExtra("purseName");
        balance = intent.getStringExtra("balance");
        String freeze = intent.getStringExtra("freeze");
        String pagestockout = intent.getStringExtra("pagestockout");


        // 顶部的信息
        if (fundInfoHolder != null) {
            // For a purse named X the title becomes X + asset label + "(" + X + inventory label +
            // ")".
            String purseNameText = purseName + getResources().getString(R.string.tabbar_property_txt) + "(" +
                    purseName + getResources().getString(R.string.str_inventory) + ")";

            fundInfoHolder.mWalletNameTv.setText(purseNameText);
            fundInfoHolder.mAmountTv.setText(balance);

            // Shows the freeze label, one space, then the frozen amount from the intent.
            String frString = getResources().getString(R.string.str_freeze) + " " + freeze;
            fundInfoHolder.mFreezeLimitTv.setText(frString);
        }

        //余额
        if (transferHolder != null) {
            transferHolder.mAvailableBalanceValTv.setText(balance);
        }
        // Turns literal backslash-n pairs in the text into real line breaks. The pagestockout
        // extra is dereferenced here, so the starting intent must supply it.
        detailsTv.setText(pagestockout.replace("\\n", "\n"));
    }


    /**
     * 初始化标题栏
     */
    private void initTopBar() {
        mTopbar.setTitle(R.string.str_shipment_btn);
        // Opens the history page for this purse, passing historyType 2.
        mTopbar.addRightTextButton(getResources().getString(R.string.str_dtc_history_record),
                R.id.topbar_right_change_button).setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own guard, created on its first click.
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/ShipmentNewActivity$6", "onClick",
                        new Object[]{v});
                // When the guard reports the click as handled, the tap is dropped before any
                // navigation.
                if (clickGuard.handleClick(event)) {
                    return;
                }
                Intent intent = new Intent(mContext, PurchaseHistoryActivity.class);
                intent.putExtra("purseId", purseId);
                intent.putExtra("historyType", 2);
                startActivity(intent);
            }
        });
        // The back button closes this screen once the guard lets the tap through.
        mTopbar.addLeftImageButton(R.mipmap.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/ShipmentNewActivity$7", "onClick",
                        new Object[]{v});
                if (clickGuard.handleClick(event)) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * 查询用户信息
     */
    private void requestAccountCheck() {
        // Sends the typed account and the purse id to the presenter, which answers through
        // showUserBaseInfo.
        mPresenter.loadUserBaseInfo(ShipmentNewPresenter.buildNodeParams(account, purseId + ""));

    }


    /**
     * A positive result marks the account verified, stores its data and shows the name and phone
     * row. Any other result clears the flag, hides the row and shows the server message.
     */
    @Override
    public void showUserBaseInfo(CheckUserInfoBean dataBean) {
        if (dataBean.getResult() > 0) {
            CheckUserInfoBean.DataBean data = dataBean.getData();
            accountData = dataBean.getData();
            // onViewClicked checks this flag before any transfer step; the account watcher resets
            // it on every edit.
            accountVerified = true;
            nodeCode = data.getNodecode();
            if (transferHolder != null) {
                transferHolder.mAccountInfoLayout.setVisibility(View.VISIBLE);
                transferHolder.mUserNameTv.setText(data.getNodename());
                transferHolder.mUserPhoneNumberTv.setText(data.getMobileno());
            }
        } else {
            accountVerified = false;
            if (transferHolder != null) {
                transferHolder.mAccountInfoLayout.setVisibility(View.GONE);
            }
            ToastUtils.showShort(dataBean.getMessage());

        }
    }

    /**
     * Clearing the field also fires the amount watcher, which hides the delete icon and disables
     * the submit button.
     */
    @Override
    public void onDeleteAmountClick(View v) {
        if (transferHolder != null) {
            transferHolder.mAmountEnteredEt.setText("");
        }
    }

    /**
     * Fills in the whole balance extra as the amount.
     */
    @Override
    public void onFullAmountClick(View v) {
        if (transferHolder != null) {
            transferHolder.mAmountEnteredEt.setText(balance);
        }
    }

    /**
     * Reads the account field into the shared account field and checks it only if it is non-empty
     * and not the literal text "null".
     */
    @Override
    public void onCheckAccountClick(View v) {
        if (transferHolder != null) {
            account = transferHolder.mAccountEt.getText() + "";
        }
        if ("".equals(account) || account == null || "null".equals(account)) {
            ToastUtils.showShort(R.string.toast_account_can_not_empty);
        } else {
            requestAccountCheck();
        }
    }


    /**
     * Combines the purse id, the nodeCode from verification, the amount text, the user's code and
     * the purse type into one transfer request, answered by showStockoutInfo.
     */
    private void requestTransfer(String UserInputCode, int purseType) {
        mPresenter.loadStockoutUrl(
                ShipmentNewPresenter.buildTransferParams(purseId, nodeCode, amountText, UserInputCode, purseType)
        );

    }

    /**
     * 点击转出的验证
     */
    private void confirmTransfer() {
        // Without a pay password the transfer stops here, and the user is offered a shortcut to
        // the page that sets one.
        if (UserInfoStore.getInstance().isPayPwdNull()){
            new QMUIDialog.MessageDialogBuilder(ShipmentNewActivity.this)
                    .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                    .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                    .addAction(getResources().getString(R.string.str_later), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction((getResources().getString(R.string.str_right_now_setting)), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            Intent intent = new Intent(ShipmentNewActivity.this, ForgetOrResetPasswordActivity.class);
                            intent.putExtra("pwd", "pay");
                            startActivity(intent);

                        }
                    })
                    .show();
        }else {
            // Snapshots the form. For example, with transfermaxamount 50, an amount of 100 opens
            // confirmDialog and an amount of 20 opens noticeDialog.
            account = transferHolder.mAccountEt.getText().toString();
            amountText = transferHolder.mAmountEnteredEt.getText().toString();
            double amount = Double.parseDouble(amountText);
            // Stored for showPasswordDialog, which runs later from a popup callback and compares
            // it with the balance.
            amountValue = Double.parseDouble(amountText);
            amountString = amountText;
            if (amount >= accountData.getTransfermaxamount()) {
                confirmDialog.bindUserInfo(accountData);
                confirmDialog.showAt(ly_transfer, Gravity.CENTER, 0, 0);
                confirmDialog.scheduleClear();
            } else {
                noticeDialog.bindTips(true, "", accountData.getNodename(), accountData.getNodecode(), accountData.getMobileno(), accountData.getEmail());
                noticeDialog.showAt(ly_transfer, Gravity.CENTER, 0, 0);
            }
        }

    }

    /**
     * Request code 12 returns the password in the "inputFinish" extra, and the transfer is then
     * sent with purse type 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            payPassword = data.getStringExtra("inputFinish");
            requestTransfer(payPassword, 0);
        }
    }

    /**
     * Compares the stored amount with the balance extra. For example, with balance "10.5" an
     * amount of 10.50 opens the dialog, while 10.51 only shows the insufficient-balance toast.
     */
    private void showPasswordDialog() {
        if (amountValue <= Double.valueOf(balance)) {
            // The dialog is built and shown inside the release callback.
            new ReleaseHelper().release(new Releasable() {
                @SuppressLint("DefaultLocale")
                @Override
                public void release() {
                    passwordDialog =
                            new VerificationDialog(ShipmentNewActivity.this, new VerificationDialog.VerificationListener() {
                                @Override
                                public void onResult(int type, String verifyCode) {
                                    // The type reported by the dialog is passed on as the purse
                                    // type of the request.
                                    requestTransfer(verifyCode, type);
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtils.showShort(msg);
                                }
                            });
                    passwordDialog.show();
                }
            });
        } else {
            ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
        }
    }

    /**
     * 进入修改支付密码的页面
     */
    private void openPayPasswordSetting(Dialog dialog) {
        Intent intent = new Intent(this, ForgetOrResetPasswordActivity.class);
        intent.putExtra("pwd", "pay");
        startActivity(intent);
    }

    /**
     * 进入修改支付密码的页面
     */
    private void openPayPasswordReset(Dialog dialog) {
        Intent intent = new Intent(this, ForgetOrResetPasswordActivity.class);
        intent.putExtra("pwd", "pay");
        startActivity(intent);
    }

    /**
     * 请求转赠，支付
     */
    @Override
    public void showStockoutInfo(MsgMeBean stockoutBean) {
        // The verification dialog is dismissed first, whatever the result, so the outcome dialogs
        // and toasts appear on the screen itself.
        int result = stockoutBean.getResult();

        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        if (result > 0) {
            // Result 201 is a success with a weak password, and the screen stays open to offer a
            // reset. Other positive results show the message and close the screen.
            if (result == 201) { // 弱密码
                PayPwdDialogs.getInstance().showWeakPwdDialog(this, null, dialog -> openPayPasswordReset(dialog));
            } else {
                ToastUtils.showShort(stockoutBean.getMessage());
                finish();
            }
        } else if (result == -3) { // 错误禁用操作
            // Builds the lock time from hours and minutes; for example, hourlock 1 and minutelock
            // 30 give "1小时30分".
            String timesLock = (stockoutBean.getData().getHourlock() + "小时" + stockoutBean.getData().getMinutelock() + "分");
            PayPwdDialogs.getInstance().showPwdLockDialog(this, timesLock, null);
        } else if (result == -4) { // 密码错误次数提示
            // Shows the error count, with an action that opens the pay-password page.
            PayPwdDialogs.getInstance().showPwdErrorDialog(this,
                    stockoutBean.getData().getErrorcount(), null,
                    dialog -> openPayPasswordSetting(dialog));
        } else {
            ToastUtils.showShort(stockoutBean.getMessage());
        }
    }

    /**
     * Runs the guard, then refuses to continue until the current account text has been verified.
     */
    @OnClick(R.id.verifyBindBtn)
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked() {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/ShipmentNewActivity", "onViewClicked",
                new Object[0]);
        if (clickGuard.handleButterKnifeClick(event)) {
            return;
        }
        if (!accountVerified) {
            ToastUtils.showShort(R.string.str_please_check_account);
            return;
        }
        confirmTransfer();

    }


    /**
     * Dismisses the dialog before the activity is torn down, so it does not outlive its window.
     */
    @Override
    protected void onDestroy() {
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Limits the amount field to decimal numbers with at most two decimal places, and keeps the
     * check and submit buttons in step with both fields.
     */
    public void initInputListeners() {
        if (transferHolder != null) {
            //控制输入类型
            transferHolder.mAmountEnteredEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            //控制小数点后位数
            transferHolder.mAmountEnteredEt.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    // Typing "." into an empty field inserts "0." instead.
                    if (source.equals(".") && dest.toString().length() == 0) { //首位为点的处理
                        return "0.";
                    }
                    // For the existing text "12.34", the index is 2 and the substring ".34" has
                    // length 3, so the insertion is replaced with nothing. This happens wherever
                    // the cursor sits once two decimals exist.
                    if (dest.toString().contains(".")) { //已有两位小数时不再接受输入
                        int index = dest.toString().indexOf(".");
                        int mlength = dest.toString().substring(index).length();
                        if (mlength == 3) {
                            return "";
                        }
                    }
                    // Returning null keeps the typed text as it is.
                    return null;
                }
            }});


            //帐号监听
            transferHolder.mAccountEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit invalidates the earlier check, so a changed account must be
                    // verified again before submitting.
                    accountVerified = false;
                    // The account check button is active only while the account field has text.
                    if (s.length() > 0) {
                        transferHolder.mVerifyBtn.setBackgroundResource(R.color.app_color_common_yellow);
                        transferHolder.mVerifyBtn.setClickable(true);
                    } else {
                        transferHolder.mVerifyBtn.setBackgroundResource(R.color.app_color_common_gray);
                        transferHolder.mVerifyBtn.setClickable(false);
                    }
                    // Submit is enabled only when both fields are non-empty; the amount watcher
                    // applies the same rule from its side.
                    if (!transferHolder.mAmountEnteredEt.getText().toString().isEmpty() && s.length() > 0) {
                        mVerifyBindBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
                        mVerifyBindBtn.setClickable(true);
                    } else {
                        mVerifyBindBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                        mVerifyBindBtn.setClickable(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            //数量监听
            transferHolder.mAmountEnteredEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The delete icon is shown only while an amount is present.
                    if (s.length() > 0) {
                        transferHolder.mDelIv.setVisibility(View.VISIBLE);
                    } else {
                        transferHolder.mDelIv.setVisibility(View.GONE);
                    }
                    // Reads the account field directly, because this watcher only sees the amount
                    // text.
                    String account = transferHolder.mAccountEt.getText() + "";
                    if (!account.isEmpty() && s.length() > 0) {
                        mVerifyBindBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
                        mVerifyBindBtn.setClickable(true);
                    } else {
                        mVerifyBindBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                        mVerifyBindBtn.setClickable(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
