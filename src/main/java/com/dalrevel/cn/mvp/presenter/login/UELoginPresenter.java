/*
 * Runs the login screen: it validates and encrypts credentials, sends password or fingerprint
 * logins through the model, requests SMS codes and sizes the panel around the keyboard. login
 * performs the same handshake as the register flow. When "tmpappid" or "serverpublickey" is
 * missing, it caches a new key pair and id, fetches the auth config, caches its keys for 540
 * seconds and calls itself again. As the fingerprint ActionCallback, onDismiss counts failures and
 * locks after three, onResult reports and clears the lock, and onCancel2 logs in in mode 2 with
 * the user given to setUserInfo, so setUserInfo must come first. Each text edit re-runs
 * validateAccount to show or hide the country fields.
 */
package com.dalrevel.cn.mvp.presenter.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.WindowManager;

import app.user.UserInfoStore;
import app.util2.AppConfigSaver;
import app.util2.CountryUtils;
import app.util2.StringUtils;

import callback2.ActionCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.base.SophixStubApplication;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.SplashPresenter;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;

import app.network.LoadingErrorObserver;

import crypto.CryptoUtils;

import contract.UELoginModel;
import contract.UELoginView;

import app.AppContext;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.dalrevel.cn.R;

public class UELoginPresenter extends BasePresenter<UELoginModel, UELoginView> implements
		TextWatcher, ActionCallback {
	/**
	 * validateAccount shows country fields only while this is 0, and no method in this class
	 * assigns it.
	 */
	private int loginType = 0;
	/**
	 * Request observers are built with this handler; UELoginPresenterAccessor sets it and
	 * onDestroy clears it.
	 */
	RxErrorHandler rxErrorHandler;
	private CountryBean country;
	/**
	 * Holds the user whose node code and fingerprint key onCancel2 sends; it is null until
	 * setUserInfo runs.
	 */
	private UserInfo userInfo;
	/**
	 * Set by onDismiss after the third failure or by setFingerprintLocked. onRetry clears it, and
	 * onResult clears it and shows the repeated-failure toast.
	 */
	private boolean fingerprintLocked = false;
	/**
	 * Counts onDismiss calls. Nothing here resets it, so after the third failure each further
	 * dismissal sets the lock again.
	 */
	private int failedFingerprintCount = 0;
	/**
	 * Holds the panel height that adjustForKeyboard computes from the screen width; it stays 0
	 * until that method runs.
	 */
	private int containerHeight = 0;
	
	public UELoginPresenter(UELoginModel model, UELoginView rootView) {
		super(model, rootView);
	}

	/**
	 * Both helpers read the default display's size in pixels through the WindowManager system
	 * service.
	 */
	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getHeight();
	}

	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}

	/**
	 * Follows the same steps as the register flow: decrypt the aeskey with the cached temporary
	 * private key, save the user, drop the handshake cache entries, then consume pending third-app
	 * data or open MainActivity. Any exception is printed and swallowed, so closePage is skipped
	 * when a step fails.
	 */
	private void onLoginSuccess(UserInfo userInfo){
		try {
			userInfo.setAeskey(CryptoUtils.decrypt(userInfo.getAeskey(), CacheDoubleStaticUtils.getString("temp_rsa_privatekey")));
			userInfo.setIsCurrent(true);
			userInfo.setRsa_privatekey(CacheDoubleStaticUtils.getString("temp_rsa_privatekey"));
			String deviceId = CacheDoubleStaticUtils.getString("newDeviceid");
			if (ObjectUtils.isNotEmpty(deviceId)){
				userInfo.setMUniqueID(deviceId);
				CacheDoubleStaticUtils.remove("newDeviceid");
			}
			UserInfoStore.getInstance().saveUser(userInfo, true);//将用户数据存入本地
			CacheDoubleStaticUtils.remove("temp_rsa_privatekey");
			CacheDoubleStaticUtils.remove("temp_rsa_publickey");
			CacheDoubleStaticUtils.remove("rsa_privatekey");
			CacheDoubleStaticUtils.remove("rsa_publickey");
			CacheDoubleStaticUtils.remove("serverpublickey");
			CacheDoubleStaticUtils.remove("tmpappid");
			CacheDoubleStaticUtils.remove("sp_node_code");
			String str_third_app_json_data = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_json_data","");
			String str_third_app_paycode = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_paycode","");
			String str_third_app_json_orderno = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_json_orderno","");
			String str_third_app_authorization = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_thirdparty_app_request_authorization","");
			LogUtils.dTag("authorizationData==","authorizationData== "+str_third_app_authorization);
			// Pending json data, or a paycode together with an order number, is consumed without
			// navigation; only when neither is present do other activities close and MainActivity
			// open.
			if (!TextUtils.isEmpty(str_third_app_json_data)){
				SPUtils.getInstance("ue_token_preference_other_info").remove("third_app_json_data");
			}else if (ObjectUtils.isNotEmpty(str_third_app_paycode) && ObjectUtils.isNotEmpty(str_third_app_json_orderno)){
				SPUtils.getInstance("ue_token_preference_other_info").remove("third_app_paycode");
				SPUtils.getInstance("ue_token_preference_other_info").remove("third_app_json_orderno");
			}else {
				//关闭登录页并开启主界面
				com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(UELoginActivity.class);
				com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
			}
			mRootView.closePage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void notifyLoginSuccess(UELoginPresenter presenter, UserInfo userInfo) {
		presenter.onLoginSuccess(userInfo);
	}

	/**
	 * 获取短信验证码
	 */
	public void requestSmsCode(String account, boolean isSms){
		// While a 60-second "smsCodeSave" entry is present, the dialog reopens without a request,
		// even for an empty account.
		if (ObjectUtils.isNotEmpty(CacheDoubleStaticUtils.getString("smsCodeSave"))){
			mRootView.showVerificationDialog(isSms);
			return;
		}
		if (TextUtils.isEmpty(account)){
			ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_account_can_not_empty));
			return;
		}
		// Unlike the register flow, the model call here also receives isSms.
		request(mModel.getSmsCode(account, isSms), new LoadingErrorObserver<BaseResponse<Void>>(rxErrorHandler, true) {
			@Override
			public void onNext(BaseResponse<Void> baseResponse) {
				if (baseResponse.isSuccess()){
					mRootView.showVerificationDialog(isSms);
					// No toast confirms the send here; the reopened dialog and the 60-second
					// throttle entry are the only effects.
					CacheDoubleStaticUtils.put("smsCodeSave", String.valueOf(System.currentTimeMillis()), 60);
				}
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void adjustForKeyboard(int keyboardHeight) {
		//判断是否需要上移面板
		containerHeight = getScreenWidth(SophixStubApplication.getInstance().getApplicationContext())*302/375;
		LogUtils.w(UELoginPresenter.class.getSimpleName(), "--------------viewHeight = "+keyboardHeight);
		LogUtils.w(UELoginPresenter.class.getSimpleName(), "--------------getScreenHeight = "+getScreenHeight(SophixStubApplication.getInstance().getApplicationContext()));
		// The panel expands only when the space above the container is smaller than the keyboard.
		// For example, a 2340 px screen with an 869 px container leaves 1471, so a 1500 px
		// keyboard triggers expandPanel(1471 minus dp_36 in pixels).
		if (getScreenHeight(SophixStubApplication.getInstance().getApplicationContext()) - containerHeight < keyboardHeight){
			mRootView.expandPanel(getScreenHeight(SophixStubApplication.getInstance().getApplicationContext()) - containerHeight - AppContext.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.dp_36));
		}
		// Called on every path with the new container height, whether or not the panel was
		// expanded.
		mRootView.onKeyboardHidden(containerHeight);
	}
	
	public int getContainerHeight() {
		return containerHeight;
	}

	public void login(String mobile, String pwd, int mode) {
		Log.i(UELoginPresenter.class.getSimpleName(), "------------user = " + mobile);
		if (TextUtils.isEmpty(mobile)){
			ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_account_can_not_empty));
			return;
		}
		if (TextUtils.isEmpty(pwd)){
			ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_password_can_not_empty));
			return;
		}
		//指纹登录(mode 2)不校验密码长度
		if (mode != 2) {
			if (pwd.length() < 6 || pwd.length() > 20) {
				ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.edt_hint_please_six_to_sixteen_pw));
				return;
			}
		}
		String appid = CacheDoubleStaticUtils.getString("tmpappid");
		String serpublic = CacheDoubleStaticUtils.getString("serverpublickey");
		if (ObjectUtils.isNotEmpty(appid) && ObjectUtils.isNotEmpty(serpublic)){
			//直接执行登录操作
			try {
				String base64 = CryptoUtils.encrypt(pwd, serpublic);
				// The mode is passed to the model, so one method serves both password and
				// fingerprint logins.
				request(mModel.login(mobile, base64, mode), new LoadingErrorObserver<BaseResponse<UserInfo>>(rxErrorHandler, true, AppContext.getInstance().getContext().getResources().getString(R.string.str_login_loading)) {
					@Override
					public void onNext(BaseResponse<UserInfo> result) {
						if (result.isSuccess()){
							notifyLoginSuccess(UELoginPresenter.this, result.getData());
							// Called after notifyLoginSuccess returns, even if that call swallowed
							// an exception.
							mRootView.dismissPopup();
						}else {
							// Result code -4 opens the anomaly dialog; any other failure only
							// reaches the log below.
							if (result.getResult() == -4){
								mRootView.showAnomalyDialog(result.getMessage());
							}
						}
						LogUtils.dTag(UELoginPresenter.class.getSimpleName(), "-------------result = " + result);
					}
				});
			} catch (Exception e1) {
				// An encryption error is printed only; no request is sent and no message is shown.
				e1.printStackTrace();
			}
		}else {
			try {
				//需要先获取密钥对
				Map<String, String> maps = CryptoUtils.generateKeyPair();
				//生成唯一id登录使用
				String uniqueID = StringUtils.randomAlphanumeric(32);
				maps.put("tmpappid", uniqueID);
				LogUtils.dTag(SplashPresenter.class.getSimpleName(), uniqueID);
				//本地化存储对密钥
				for (Map.Entry<String, String> map : maps.entrySet()) {
					CacheDoubleStaticUtils.put(map.getKey(), map.getValue());
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			//获取serverpublickey和aeskey
			request(mModel.getAuthConfig(CacheDoubleStaticUtils.getString("tmpappid"), CacheDoubleStaticUtils.getString("rsa_publickey"),
					com.blankj.utilcode.util.AppUtils.getAppPackageName()), new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(rxErrorHandler) {

				@Override
				public void onNext(BaseResponse<ConfigBean> result) {
					LogUtils.dTag(SplashPresenter.class.getSimpleName(), result.toString());
					ConfigBean config = result.getData();
					if (ObjectUtils.isNotEmpty(config)){
						//需要保存一下返回的加密配置信息
						try {
							AppConfigSaver.saveConfig(config);
							// Caches the decrypted aeskey, the server key and the id for 540
							// seconds, shared with the register flow's handshake.
							CacheDoubleStaticUtils.put("aeskey", CryptoUtils.decrypt(config.getAeskey(), CacheDoubleStaticUtils.getString("rsa_privatekey")), (9*60));
							CacheDoubleStaticUtils.put("serverpublickey", config.getServerpublickey(), (9*60));
							CacheDoubleStaticUtils.put("tmpappid", CacheDoubleStaticUtils.getString("tmpappid"), (9*60));
							// Retries with the same mode, so a fingerprint login stays in mode 2
							// after the handshake.
							login(mobile, pwd, mode);
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				}
			});
		}
	}


	public void setFingerprintLocked(boolean fingerprintLocked) {
		this.fingerprintLocked = fingerprintLocked;
	}

	public void setCountry(String locale){
		country = CountryUtils.getCountryBean(SophixStubApplication.getInstance().getApplicationContext(), locale);
		mRootView.onCountrySelected(country);
	}
	
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
	@Override
	public void onResult(String result) {
		// Reports the lock once and clears it, so the next result shows no toast unless three more
		// failures occur.
		if (fingerprintLocked){
			fingerprintLocked = false;
			ToastUtils.showShort(R.string.str_fingerprint_verification_failed_multiple_times);
		}
		mRootView.hideLoading();
	}
	
	@Override
	public void onCancel2() {
		// Loading is hidden before the login call, which shows its own loading text.
		mRootView.hideLoading();
		try {
			Log.e(UELoginPresenter.class.getSimpleName(), "----------------code = " + userInfo.getNodecode());
			// Logs in with the stored user's node code as the account and its fingerprint key as
			// the password in mode 2. A null userInfo throws inside the try and is rethrown
			// unchecked.
			login(userInfo.getNodecode(), userInfo.getFingerPrintLoginKey(), 2);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onRetry() {
		fingerprintLocked = false;
	}
	
	@Override
	public void onDismiss() {
		// For example, the first and second dismissals each show a failure toast; the third sets
		// the lock and hides loading without a toast.
		++failedFingerprintCount;
		//连续失败三次后锁定
		if (failedFingerprintCount >= 3){
			fingerprintLocked = true;
			mRootView.hideLoading();
		}else{
			ToastUtils.showShort(R.string.str_fingerprint_verification_failed_);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
							  int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each completed edit re-checks the whole account text, not just the changed part.
		validateAccount(s.toString());
	}

	/**
	 * Country fields show only when the account passes ObjectUtils.isNotEmpty and StringUtils.isAllDigits, loginType is 0,
	 * length exceeds 2, and country is set. The button state is refreshed on every path.
	 */
	public void validateAccount(String account) {
		// For example, "138" with loginType 0 and a country set shows the fields; "13" or "ab1"
		// hides them if the account field is focused.
		if (ObjectUtils.isNotEmpty(account) && StringUtils.isAllDigits(account) && loginType == 0){
			if (account.length()>2 && ObjectUtils.isNotEmpty(country)){
				mRootView.showCountryFields();
			}else{
				mRootView.hideAccountFieldsIfFocused();
			}
		}else{
			if (ObjectUtils.isNotEmpty(account) && account.length()>2){
				StringUtils.isAllDigits(account);
			}
			mRootView.hideAccountFieldsIfFocused();
		}
		// Runs on every path, so the button state follows each edit.
		mRootView.updateButtonState();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the handler reference after the base class has run its own teardown.
		this.rxErrorHandler = null;
	}

}
