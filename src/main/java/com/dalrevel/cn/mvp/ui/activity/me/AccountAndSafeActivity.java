/*
 * Runs the account-and-security screen. It shows the login phone or email and the node code, opens
 * the password, payment, binding and phone-edit screens, and turns fingerprint payment and
 * fingerprint login on or off. Turning a switch on goes through the privacy-policy screen, then
 * the fingerprint helper, then a password popup, whose encrypted password is submitted by
 * submitSecurityRequest. Turning one off submits a random encrypted placeholder instead. The
 * presenter's JSON reply reaches showAmountError, which stores or clears the local key and sets
 * the switch; showAmountLimit puts a switch back when a request is never sent.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.AccountAndSafeComponentImpl;

import com.jess.arms.di.component.AppComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.me.FingerPrintOpenOrCloseBean;
import com.dalrevel.cn.mvp.model.entity.me.ModifyPhoneSuccessEvent;
import com.dalrevel.cn.mvp.model.entity.me.MsgMeBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.me.AccountAndSafePresenter;
import com.dalrevel.cn.mvp.ui.activity.BindAccountSettingActivity;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;

import com.google.gson.Gson;

import app.util2.DeviceIdManager;
import app.util2.StringUtils;

import app.user.UserInfoStore;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import app.callback2.SimpleResultCallback;

import callback2.ActionCallback;

import contract.AmountView;

import app.dialog.CommonDialog;

import fingerprint.FingerprintDialog;

import view.paypop.AuthLoginPwdPop;
import view.paypop.AuthPayPop;

import crypto.CryptoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalrevel.cn.R;

/**
 * Implements AmountView for the presenter's replies and ActionCallback for the events raised by
 * the fingerprint helper.
 */
@SuppressLint("NonConstantResourceId")
public class AccountAndSafeActivity extends BaseActivity<AccountAndSafePresenter> implements
        AmountView, ActionCallback {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_account_and_safe_modify_account)
    TextView mTvAccount;
    @BindView(R.id.rl_activity_account_and_safe_modify_pw)
    RelativeLayout mRlModifyPw;
    @BindView(R.id.rl_activity_account_and_safe_modify_login_pwd)
    RelativeLayout mRlModifyLoginPwd;
    @BindView(R.id.rl_activity_account_and_safe_secret_payment)
    RelativeLayout mRlSecretPayment;
    @BindView(R.id.rl_activity_bind_account)
    RelativeLayout rlActivityBindAccount;
    /**
     * Built in initData with this activity as its ActionCallback; onActivityResult starts it
     * listening once the privacy-policy screen returns data.
     */
    FingerprintDialog fingerprintHelper;
    /**
     * Confirmation shown when the user turns the payment fingerprint switch off; built once in
     * initData and reused.
     */
    CommonDialog confirmDialog;
    @BindView(R.id.fingerprint_switch)
    Switch mSwitchFinferPrintPay;
    @BindView(R.id.fingerprint_login_switch)
    Switch mSwitchFinferPrintLogin;
    /**
     * Set by whichever fingerprint switch was clicked last; onCancel2 reads it to choose the
     * payment popup and type 10, or the login popup and type 30.
     */
    boolean payFingerprintMode = true;
    private AuthPayPop fingerprintPopup;
    private AuthLoginPwdPop passwordPopup;
    @BindView(R.id.layoutContent)
    LinearLayout linearLayoutParent;
    /**
     * Request codes let onActivityResult tell the payment flow (90) from the login flow (100),
     * although both branches currently do the same thing.
     */
    private final int payRequestCode = 90;
    private final int loginRequestCode = 100;
    @BindView(R.id.rl_activity_user_info_phone_number)
    RelativeLayout mUserInfoPhoneNumber;
    @BindView(R.id.tv_login_type)
    TextView mTvLoginType;
    @BindView(R.id.tv_activity_user_info_phone_number)
    TextView mTvActivityUserInfoPhoneNumber;
    /**
     * Raised on each fingerprint switch click and cleared by onResult, onRetry or onDismiss, so
     * the repeated-failure toast in onResult is shown at most once per click.
     */
    private boolean fingerprintActionPending = false;
    /**
     * Created lazily on the first click; its handleClick verdict decides whether a click is
     * dropped.
     */
    private ClickProxyHandler clickChecker;

    /**
     * Handles the JSON reply for a request type: 10 opens pay, 20 closes pay, 30 opens login, 40
     * closes login. A positive result means success; open replies carry a key, while close replies
     * only carry a message.
     */
    @Override
    public void showAmountError(String msg, int type) {
        switch (type) {
            case 10: {
                FingerPrintOpenOrCloseBean commonModel = new Gson().fromJson(msg, FingerPrintOpenOrCloseBean.class);
                // On an open that fails, the switch is unchecked again, because onViewClicked
                // unchecked it while the flow ran and it must not look enabled.
                if (commonModel.getResult() > 0) {
                    // If the reply succeeds but carries an empty key, nothing is stored and the
                    // switch stays unchecked.
                    if (!TextUtils.isEmpty(commonModel.getData().getPrivatekey())) {
                        try {
                            // The server returns the key encrypted; it is decrypted with the
                            // user's stored RSA private key before saving. A decryption failure is
                            // rethrown unchecked, so no toast follows.
                            UserInfoStore.getInstance().saveFingerPrintPayKey(CryptoUtils.decrypt(commonModel.getData().getPrivatekey(), UserInfoStore.getInstance().getRsaPrivateKey()));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        mSwitchFinferPrintPay.setChecked(true);
                    }
                } else {
                    mSwitchFinferPrintPay.setChecked(false);
                }
                ToastUtils.showShort(commonModel.getMessage());
                break;
            }
            case 20: {
                MsgMeBean commonModel = new Gson().fromJson(msg, MsgMeBean.class);
                if (commonModel.getResult() > 0) {
                    // Clearing the stored key is what makes refreshFingerprintSwitches show this
                    // switch as off from now on.
                    UserInfoStore.getInstance().saveFingerPrintPayKey(null);
                } else {
                    // The close failed, so the switch returns to on, which matches the key that is
                    // still stored.
                    mSwitchFinferPrintPay.setChecked(true);
                }
                ToastUtils.showShort(commonModel.getMessage());
                break;
            }
            case 30: {
                FingerPrintOpenOrCloseBean commonModel = new Gson().fromJson(msg, FingerPrintOpenOrCloseBean.class);
                if (commonModel.getResult() > 0) {
                    if (!TextUtils.isEmpty(commonModel.getData().getPrivatekey())) {
                        try {
                            UserInfoStore.getInstance().setFingerPrintLoginKey(CryptoUtils.decrypt(commonModel.getData().getPrivatekey(), UserInfoStore.getInstance().getRsaPrivateKey()));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        mSwitchFinferPrintLogin.setChecked(true);
                    }
                } else {
                    mSwitchFinferPrintLogin.setChecked(false);
                }
                ToastUtils.showShort(commonModel.getMessage());
                break;
            }
            case 40: {
                MsgMeBean commonModel = new Gson().fromJson(msg, MsgMeBean.class);
                if (commonModel.getResult() > 0) {
                    UserInfoStore.getInstance().setFingerPrintLoginKey(null);
                } else {
                    mSwitchFinferPrintLogin.setChecked(true);
                }
                ToastUtils.showShort(commonModel.getMessage());
                break;
            }
        }
    }

    /**
     * Puts a switch back to where it was before the request of that type, for use when no request
     * could be sent: open types (10, 30) uncheck, close types (20, 40) re-check.
     */
    @Override
    public void showAmountLimit(int type) {
        switch (type) {
            case 10: {
                mSwitchFinferPrintPay.setChecked(false);
                break;
            }
            case 20: {
                mSwitchFinferPrintPay.setChecked(true);
                break;
            }
            case 30: {
                mSwitchFinferPrintLogin.setChecked(false);
                break;
            }
            case 40: {
                mSwitchFinferPrintLogin.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injection must run before mPresenter is used; the component is given this
        // activity as its module.
        AccountAndSafeComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound before any of the lines below touch them.
        ButterKnife.bind(this);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        mTvTitle.setText(getString(R.string.str_safe_center));
        fingerprintHelper = new FingerprintDialog(this, this);
        mIvBack.setVisibility(View.VISIBLE);
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
        builder.setContent(getResources().getString(R.string.fingerprint_dialog_close_hint));
        // The dialog's cancel button only re-checks the switch, undoing the user's toggle; its
        // confirm button sends the close request of type 20.
        builder.setCancelListener(AccountAndSafeActivity.this::onConfirmFingerprintPay);
        builder.setConfirmListener(AccountAndSafeActivity.this::onCancelFingerprintPay);
        confirmDialog = builder.create(this);
        // The initial switch state comes from the locally stored keys, not from the server.
        refreshFingerprintSwitches();
    }

    /**
     * A switch shows on exactly when a non-empty key of that kind is stored.
     */
    private void refreshFingerprintSwitches() {
        mSwitchFinferPrintPay.setChecked(ObjectUtils.isNotEmpty((UserInfoStore.getInstance().getFingerPrintPayKey())));
        mSwitchFinferPrintLogin.setChecked(ObjectUtils.isNotEmpty((UserInfoStore.getInstance().getFingerPrintLoginKey())));
    }

    private void onCancelFingerprintPay(Dialog dialog) {
        // An empty password makes submitSecurityRequest encrypt a random placeholder, because
        // closing needs no real password.
        submitSecurityRequest(20, DeviceIdManager.getInstance().getDeviceId(), "2", "2", "0", "", DeviceUtils.getModel(), "0");
    }

    private void onConfirmFingerprintPay(Dialog dialog) {
        mSwitchFinferPrintPay.setChecked(true);
    }
    /**
     * Raised by the fingerprint helper; the toast appears only if a switch flow is still pending,
     * and the dialog is dismissed in every case.
     */
    @Override
    public void onResult(String result) {
        if (fingerprintActionPending) {
            fingerprintActionPending = false;
            ToastUtils.showShort("指纹校验失败多次,请稍后再试!");
        }
        fingerprintHelper.dismissDialog();
    }

    /**
     * Raised by the fingerprint helper; asks for the payment or login password in a popup anchored
     * to the bottom of the content layout.
     */
    @Override
    public void onCancel2() {
        if (payFingerprintMode) {
            fingerprintPopup = new AuthPayPop(this);
            fingerprintPopup.showAtLocation(linearLayoutParent, Gravity.BOTTOM, 0, 0);
            fingerprintPopup.setPayCallback(new SimpleResultCallback(){
                @Override
                public void onResult(String pwd, int type) {
                    // Without the server public key the password cannot be encrypted, so the popup
                    // result is dropped with a toast and nothing is sent.
                    String serverPublicKey = UserInfoStore.getInstance().getServerPublicKey();
                    if (ObjectUtils.isEmpty(serverPublicKey)) {
                        ToastUtils.showShort(AccountAndSafeActivity.this.getResources().getString(R.string.no_data));
                        return;
                    }
                    try {
                        // Sends type 10 with business code "2"; the popup's type number is passed
                        // on as the pay-type string.
                        submitFromPopup(AccountAndSafeActivity.this, 10, DeviceIdManager.getInstance().getDeviceId(), "2", "2", "1", CryptoUtils.encrypt(pwd, serverPublicKey), DeviceUtils.getModel(), type + "");
                    } catch (Exception e) {
                        LogUtils.dTag(AccountAndSafeActivity.class.getSimpleName(), "加密失败");
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onCancel() {
                    // Backing out of the popup leaves payment fingerprint off.
                    mSwitchFinferPrintPay.setChecked(false);
                }
            });
        } else {
            passwordPopup = new AuthLoginPwdPop(this);
            passwordPopup.showAtLocation(linearLayoutParent, Gravity.BOTTOM, 0, 0);
            passwordPopup.setCallback(new SimpleResultCallback(){
                @Override
                public void onResult(String pwd, int type) {

                    String serverPublicKey = UserInfoStore.getInstance().getServerPublicKey();
                    if (ObjectUtils.isEmpty(serverPublicKey)) {
                        ToastUtils.showShort(AccountAndSafeActivity.this.getResources().getString(R.string.no_data));
                        return;
                    }
                    try {
                        // Same as the payment path, except that it sends type 30 with business
                        // code "1".
                        submitFromPopup(AccountAndSafeActivity.this, 30, DeviceIdManager.getInstance().getDeviceId(), "1", "2", "1", CryptoUtils.encrypt(pwd, serverPublicKey), DeviceUtils.getModel(), type + "");
                    } catch (Exception e) {
                        LogUtils.dTag(AccountAndSafeActivity.class.getSimpleName(), "加密失败");
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onCancel() {
                    mSwitchFinferPrintLogin.setChecked(false);
                }
            });
        }
    }


    /**
     * Sends one fingerprint open or close request through the presenter. A non-empty payPwd must
     * already be encrypted; an empty one is replaced by a random six-character string encrypted
     * with the server public key.
     */
    private void submitSecurityRequest(int requestType, String deviceId, String bizCode, String source, String osType, String payPwd, String deviceInfo, String payType) {
        String encryptedPwd = payPwd;
        if (ObjectUtils.isEmpty(encryptedPwd)) {
            String serverPublicKey = UserInfoStore.getInstance().getServerPublicKey();
            // With no server key the request is abandoned and showAmountLimit puts the switch
            // back, e.g. type 40 re-checks the login switch.
            if (ObjectUtils.isEmpty(serverPublicKey)) {
                ToastUtils.showShort(getResources().getString(R.string.no_data));
                showAmountLimit(requestType);
                return;
            }
            try {
                encryptedPwd = CryptoUtils.encrypt(StringUtils.randomAlphanumeric(6), serverPublicKey);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // The request type travels with the call so that the matching case in showAmountError or
        // showAmountLimit can handle the outcome.
        mPresenter.openSafeCheck2(deviceId, bizCode, source, osType, encryptedPwd, deviceInfo, payType, requestType);
    }

    /**
     * Raised by the fingerprint helper; clears the pending flag and closes the fingerprint dialog.
     */
    @Override
    public void onRetry() {
        fingerprintActionPending = false;
        fingerprintHelper.dismissDialog();
        ToastUtils.showShort("已取消");
    }

    /**
     * Delivered on the main thread when another screen changes the phone number, so the label
     * updates without waiting for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPhone(ModifyPhoneSuccessEvent eventCenter) {
        mTvActivityUserInfoPhoneNumber.setText(eventCenter.getPhone());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_and_safe;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes are handled the same way: returned data means the user accepted the
        // policy, and the fingerprint scan begins; a null result leaves the switch off.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == loginRequestCode) {
            // 从隐私协议页面完成 → 开启登录指纹验证
            if (data != null) {
                fingerprintHelper.startListening();
            }
        }
        if (requestCode == payRequestCode) {
            if (data != null) {
                fingerprintHelper.startListening();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 关闭弹窗
        if (fingerprintPopup != null) {
            // Popups are dismissed here so that neither outlives the activity window it is
            // anchored to.
            fingerprintPopup.dismiss();
        }
        if (passwordPopup != null) {
            passwordPopup.dismiss();
        }
        // 解绑 EventBus
        EventBus.getDefault().unregister(this);
        // Unregistering above must come before super.onDestroy so that no event reaches a
        // destroyed activity.
        super.onDestroy();
    }

    /**
     * Runs on every return to the screen, so edits made elsewhere show up: the phone number is
     * shown when one is set, otherwise the email, and the account row shows the node code.
     */
    @Override
    protected void onResume() {
        UserInfo currentUser = UserInfoStore.getInstance().getCurrentUser();
        if (!TextUtils.isEmpty(currentUser.getMobileno())) {
            mTvLoginType.setText(R.string.tv_phone_number);
            mTvActivityUserInfoPhoneNumber.setText(currentUser.getMobileno());
        } else {
            mTvLoginType.setText(R.string.str_email_login);
            mTvActivityUserInfoPhoneNumber.setText(currentUser.getEmail());
        }
        mTvAccount.setText(UserInfoStore.getInstance().getNodeCode());
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.rl_activity_account_and_safe_modify_pw,
            R.id.rl_activity_account_and_safe_modify_login_pwd,
            R.id.rl_activity_account_and_safe_secret_payment,
            R.id.fingerprint_switch, R.id.fingerprint_login_switch,
            R.id.rl_activity_bind_account, R.id.rl_activity_device_management,
            R.id.rl_activity_user_info_phone_number})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Each click is wrapped in an event carrying this class path, the method name and the
        // view; when handleClick returns true the click is swallowed and nothing below runs.
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        Object[] args = {view};
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/AccountAndSafeActivity", "onViewClicked", args);
        if (clickChecker.handleClick(event)) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_activity_account_and_safe_modify_pw:
                intent = new Intent(this, ForgetOrResetPasswordActivity.class);
                // The "pwd" extra chooses between the pay and login password flows on the shared
                // reset screen.
                intent.putExtra("pwd", "pay");
                startActivity(intent);
                break;
            case R.id.rl_activity_account_and_safe_modify_login_pwd:
                intent = new Intent(this, ForgetOrResetPasswordActivity.class);
                intent.putExtra("pwd", "login");
                intent.putExtra("modify", "modifylogin");
                startActivity(intent);
                break;
            case R.id.rl_activity_account_and_safe_secret_payment:
                intent = new Intent(this, SecretPaymentActivity.class);
                startActivity(intent);
                break;

            // By the time onClick runs the Switch has already toggled, so isChecked() gives the
            // state the user asked for.
            case R.id.fingerprint_switch:
                payFingerprintMode = true;
                fingerprintActionPending = true;
                // Unchecked means the user turned payment off: confirm first. Checked means
                // turning it on: open the privacy-policy screen for a result.
                if (!mSwitchFinferPrintPay.isChecked()) {
                    confirmDialog.show();
                } else {
                    intent = new Intent(this, PrivacyPolicyActivity.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, payRequestCode);
                    // The switch is unchecked until the server confirms; showAmountError checks it
                    // again on success.
                    mSwitchFinferPrintPay.setChecked(false);
                }
                break;
            case R.id.fingerprint_login_switch:
                payFingerprintMode = false;
                fingerprintActionPending = true;
                // Unlike payment, turning login fingerprint off needs no confirmation and sends
                // type 40 at once.
                if (!mSwitchFinferPrintLogin.isChecked()) {
                    String deviceId = DeviceIdManager.getInstance().getDeviceId();
                    String bizCode = "1";
                    String source = "2";
                    String osType = "0";
                    String payPwd = "";
                    String deviceInfo = DeviceUtils.getModel();
                    String payType = "0";
                    submitSecurityRequest(40, deviceId, bizCode, source, osType, payPwd, deviceInfo, payType);
                } else {
                    intent = new Intent(this, PrivacyPolicyActivity.class);
                    intent.putExtra("type", 1);
                    // Opens the privacy-policy screen with type 1 for the login flow;
                    // onActivityResult starts scanning when it returns data.
                    startActivityForResult(intent, loginRequestCode);
                    mSwitchFinferPrintLogin.setChecked(false);
                }
                break;
            case R.id.rl_activity_bind_account:
                intent = new Intent(this, BindAccountSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_activity_user_info_phone_number:
                UserInfo currentUser = UserInfoStore.getInstance().getCurrentUser();
                // Extra 2 opens the phone-edit flow when a mobile number exists; otherwise 3 is
                // sent.
                if (!TextUtils.isEmpty(currentUser.getMobileno())) {
                    intent = new Intent(this, ModifyUserInfoActivity.class);
                    intent.putExtra("modify_user_info", 2);
                } else {
                    intent = new Intent(this, ModifyUserInfoActivity.class);
                    intent.putExtra("modify_user_info", 3);
                }
                startActivity(intent);
                break;
        }

    }

    /**
     * Raised by the fingerprint helper; clears the pending flag so that a later onResult shows no
     * failure toast.
     */
    @Override
    public void onDismiss() {
        fingerprintActionPending = false;
        ToastUtils.showShort("指纹校验失败请重试");
    }
    /**
     * Static bridge used by the anonymous popup callbacks to reach the private submit method on
     * the given activity.
     */
    static void submitFromPopup(AccountAndSafeActivity activity, int requestType, String deviceId, String bizCode, String source, String osType, String payPwd, String deviceInfo, String payType) {
        activity.submitSecurityRequest(requestType, deviceId, bizCode, source, osType, payPwd, deviceInfo, payType);
    }
}
