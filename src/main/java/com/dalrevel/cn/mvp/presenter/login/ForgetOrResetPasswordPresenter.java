/*
 * Backs a password reset screen for forgotten, payment and login passwords. setScene and setAction
 * pick the case: "pay" means payment password, "login" with "modifylogin" means a login password
 * change, and anything else resets by account; requestSmsCode and resetPassword both read them, so
 * they must be set first. A sent code is remembered in the cache under "smsCodeSave" for 60
 * seconds, and during that time the verification dialog reopens without a new request. Passwords
 * are encrypted with the server public key before sending, and successful responses go through
 * handleTokenResult. As a TextWatcher it forwards text edits to the view.
 */
package com.dalrevel.cn.mvp.presenter.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.base.SophixStubApplication;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.model.entity.TokenBean;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;

import app.network.LoadingErrorObserver;
import app.user.UserInfoStore;
import app.util2.CountryUtils;
import app.util2.DeviceIdManager;
import app.util2.StringUtils;

import io.reactivex.Observable;

import app.AppContext;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import crypto.CryptoUtils;

import contract.ForgetPasswordModel;
import contract.ForgetPasswordView;

import com.dalrevel.cn.R;

public class ForgetOrResetPasswordPresenter extends BasePresenter<ForgetPasswordModel, ForgetPasswordView> implements TextWatcher {
    /**
     * Passed to every observer built here, so it must hold a handler before requestSmsCode or
     * resetPassword runs.
     */
    RxErrorHandler errorHandler;


    /**
     * Set by selectCountry; checkCountry shows the country fields only while it is non-empty.
     */
    private CountryBean country;
    /**
     * Compared against "pay" and "login"; null matches neither and selects the forgot-password
     * path.
     */
    private String scene;
    /**
     * Only "modifylogin" matters, and only together with scene "login".
     */
    private String action;

    public ForgetOrResetPasswordPresenter(ForgetPasswordModel model, ForgetPasswordView rootView) {
        super(model, rootView);
    }

    /**
     * @param phoneNum 账户可能是邮箱地址，所以判断账号是否是手机号【没有@】
     */
    private boolean isPhoneAccount(String phoneNum) {
        // Examples: "a@b" gives false, "13800000000" gives true, and null or "" gives false.
        return ObjectUtils.isNotEmpty(phoneNum) ? !phoneNum.contains("@") : false;
    }

    public void checkCountry(String areaCode){
        Log.i(ForgetOrResetPasswordActivity.class.getSimpleName(), "----------------checkCountry = " + areaCode);

        // Fields appear only for an all-digit code longer than two characters while a country is
        // selected: "852" with a country shows them, while "86" or "85a" hide them. Both remaining
        // branches also hide.
        if (ObjectUtils.isNotEmpty(areaCode) && StringUtils.isAllDigits(areaCode)){
            if (areaCode.length() > 2 && ObjectUtils.isNotEmpty(country)){
                mRootView.showCountryFields();
            }else{
                mRootView.hideCountryFieldsIfFocused();
            }
        }else if (ObjectUtils.isNotEmpty(areaCode) && areaCode.length() > 2 && !StringUtils.isAllDigits(areaCode)){
            mRootView.hideCountryFieldsIfFocused();
        }else{
            mRootView.hideCountryFieldsIfFocused();
        }
    }

    public void requestSmsCode(String account) {
        // This check runs before the empty-account check, so within the cached window the dialog
        // reopens even for an empty account and no code is sent.
        if (ObjectUtils.isNotEmpty(CacheDoubleStaticUtils.getString("smsCodeSave"))){
            mRootView.showVerificationDialog(isPhoneAccount(account));
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_account_can_not_empty));
            return;
        }
        // The code reason mirrors the branch order resetPassword uses to pick its endpoint, since
        // both read the same scene and action.
        String sector = GetCodeResaon.forgetPassword;
        if ("pay".equals(scene)) {
            sector = GetCodeResaon.changePaymentPassword;
        } else if ("login".equals(scene) && "modifylogin".equals(action)) {
            sector = GetCodeResaon.changeLoginPassword;
        }

        // An unsuccessful response leaves the cache untouched, so the next tap sends a new
        // request; errors go to errorHandler.
        request(mModel.getSmsCode(account, sector), new ErrorHandleSubscriber<BaseResponse<Void>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<Void> t) {
                if (t.isSuccess()) {
                    mRootView.showVerificationDialog(isPhoneAccount(account));
                    // 缓存发送时间，有效期内不再重复请求验证码
                    CacheDoubleStaticUtils.put("smsCodeSave", String.valueOf(System.currentTimeMillis()),60);
                }
                LogUtils.dTag(UELoginPresenter.class.getSimpleName(), t.toString());
            }
        });

    }

    public boolean isPaymentPasswordScene() {
        return "pay".equals(scene);
    }

    /**
     * 重置密码
     */
    public void resetPassword(String account, String password, String confirmpaw) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_account_can_not_empty));
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_password_can_not_empty));
            return;
        } else if (password.length() < 6 || password.length() > 20){
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.edt_hint_please_six_to_sixteen_pw));
            return;
        }

        String serverpublickey = UserInfoStore.getInstance().getServerPublicKey();// 服务器给的公钥
        // Falls back to the cached copy when the user store has no key.
        if (ObjectUtils.isEmpty(serverpublickey)) {
            serverpublickey = CacheDoubleStaticUtils.getString("serverpublickey");
        }
        Log.e(ForgetOrResetPasswordPresenter.class.getSimpleName(),"-----------pk = " + serverpublickey);
        // Any exception from encryption or from building the request is printed and swallowed, so
        // no request is sent and nothing is shown.
        try {
            String newpass = CryptoUtils.encrypt(password, serverpublickey);
            String confirm = CryptoUtils.encrypt(confirmpaw, serverpublickey);

            Observable<TokenBean> tokenBeanObservable;

            LoadingErrorObserver<TokenBean> tokenBeanLoadingErrorObserver = null;
            if ("pay".equals(scene)) { // 支付密码
                // The payment and login-change cases both use reSetPayPwd and differ only by the
                // first argument; neither sends the account.
                tokenBeanObservable = mModel.reSetPayPwd("4", newpass, confirm);
                tokenBeanLoadingErrorObserver = new LoadingErrorObserver<TokenBean>(errorHandler, true, AppContext.getInstance().getContext().getResources().getString(R.string.str_reset_password_loading)) {
                    @Override
                    public void onNext(TokenBean t) {
                        if (t.isSuccess()) {
                            handleTokenResult(t);
                            mRootView.notifyPayPasswordReset();
                            mRootView.closePage();
                        } else {
                            // Dropping the cached send time lets the next requestSmsCode fetch a
                            // new code instead of just reopening the dialog.
                            CacheDoubleStaticUtils.remove("smsCodeSave");
                        }
                        LogUtils.dTag(ForgetOrResetPasswordPresenter.class.getSimpleName(), t.toString());
                    }
                };
            } else if ("login".equals(scene) && "modifylogin".equals(action)) {
                tokenBeanObservable = mModel.reSetPayPwd("5", newpass, confirm);
                tokenBeanLoadingErrorObserver = new LoadingErrorObserver<TokenBean>(errorHandler, true, AppContext.getInstance().getContext().getResources().getString(R.string.str_reset_password_loading)) {
                    @Override
                    public void onNext(TokenBean t) {
                        if (t.isSuccess()) {
                            handleTokenResult(t);
                            // After a login password change the view logs out before the page
                            // closes.
                            mRootView.logout();
                            mRootView.closePage();
                        } else {
                            CacheDoubleStaticUtils.remove("smsCodeSave");
                        }
                        LogUtils.dTag(ForgetOrResetPasswordPresenter.class.getSimpleName(), t.toString());
                    }
                };
            } else {
                // Only this forgot-password path sends the account, and a failure here leaves
                // "smsCodeSave" in place.
                tokenBeanObservable = mModel.reSetPassword(account, newpass, confirm);

                tokenBeanLoadingErrorObserver = new LoadingErrorObserver<TokenBean>(errorHandler, true, AppContext.getInstance().getContext().getResources().getString(R.string.str_reset_password_loading)) {
                    @Override
                    public void onNext(TokenBean t) {

                        if (t.isSuccess()) {
                            handleTokenResult(t);
                        }
                        // Success and failure both end on the result view: success uses the
                        // success icon and a log-in prompt, failure uses the error icon with the
                        // server's message.
                        mRootView.showRequestState(t.isSuccess() ? R.mipmap.icon_register_or_reset_succeess : R.mipmap.icon_register_error,
                                AppContext.getInstance().getContext().getResources().getString(t.isSuccess() ? R.string.str_new_password_reset_successful : R.string.str_error),
                                t.isSuccess() ? AppContext.getInstance().getContext().getResources().getString(R.string.str_user_new_password_to_login) : t.getMessage(),
                                t.isSuccess()
                        );
                        LogUtils.dTag(ForgetOrResetPasswordPresenter.class.getSimpleName(), t.toString());
                    }
                };
            }
            request(tokenBeanObservable, tokenBeanLoadingErrorObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectCountry(String countryCode) {
        // The looked-up country, possibly empty, is stored and given to the view; checkCountry
        // reads it afterwards.
        country = CountryUtils.getCountryBean(SophixStubApplication.getInstance().getApplicationContext(), countryCode);
        mRootView.onCountrySelected(country);
    }

    /**
     * 统一处理重置密码接口返回的数据
     */
    private void handleTokenResult(TokenBean t){
        ToastUtils.showShort(t.getMessage());
        TokenBean.DataBean data = t.getData();
        String deviceid = CacheDoubleStaticUtils.getString("newDeviceid");
        // Runs only for successful responses and clears the pay-password-null flag in every scene.
        UserInfoStore.getInstance().setPayPwdNull(false);
        // A cached "newDeviceid" is bound to the response's nodecode and then removed, so it is
        // saved once; without either value nothing is saved.
        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(deviceid)) {
            String nodecode = t.getData().getNodecode();
            DeviceIdManager.getInstance().saveDeviceIdForUser(nodecode, deviceid);
            CacheDoubleStaticUtils.remove("newDeviceid");
        }
    }

    public void setScene(String scene) {// pay：支付密码场景  login：登录密码场景
        this.scene = scene;
    }

    public void setAction(String action) {// modifylogin：修改登录密码
        this.action = action;
    }

    /**
     * Required by TextWatcher; nothing needs doing before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke refreshes the tips, and once the edit is applied afterTextChanged
        // refreshes the password state.
        mRootView.updatePasswordTips();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        mRootView.updatePasswordState();
    }


}
