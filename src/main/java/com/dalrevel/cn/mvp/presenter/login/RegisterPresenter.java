/*
 * Runs the register screen: it checks inputs, requests SMS codes, encrypts passwords and sends
 * register or login calls through the model, then reports the outcome to the view. register2 and
 * login2 both need "tmpappid" and "serverpublickey" in CacheDoubleStaticUtils. When either is
 * missing, they cache a fresh key pair and id, fetch the auth config, cache the returned keys for
 * 540 seconds, and call themselves again with the same arguments. A successful login copies the
 * temporary keys into the saved user and drops the handshake cache entries, so the next call
 * starts a new exchange. Text changes in a watched field are forwarded to the view's password and
 * clear-button updates.
 */
package com.dalrevel.cn.mvp.presenter.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.user.UserInfoStore;
import app.util2.AppConfigSaver;
import app.util2.CountryUtils;
import app.util2.StringUtils;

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
import com.dalrevel.cn.mvp.ui.activity.login.RegisterActivity;

import app.network.LoadingErrorObserver;

import crypto.CryptoUtils;

import java.util.Map;

import app.AppContext;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import contract.RegisterModel;
import contract.RegisterView;

import com.dalrevel.cn.R;

public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterView> implements TextWatcher {
    /**
     * Every request observer in this class is built with this handler; RegisterPresenterAccessor
     * assigns it from another class.
     */
    RxErrorHandler rxErrorHandler;
    
    private int selectedIndex = 0;
    /**
     * Holds the last result of setCountry; it stays null until setCountry runs.
     */
    private CountryBean country;

    public RegisterPresenter(RegisterModel model, RegisterView rootView) {
        super(model, rootView);
    }

    /**
     * Gives the login observer's onNext a way to reach the private onLoginSuccess, passing
     * RegisterPresenter.this.
     */
    static void notifyLoginSuccess(RegisterPresenter presenter, UserInfo userInfo) {
        presenter.onLoginSuccess(userInfo);
    }

    /**
     * The "temp_rsa_privatekey" value is read twice, both before saveUser and before CacheDoubleStaticUtils.remove is
     * called with that key. Keep that order. Any exception is printed and swallowed, so killMyself
     * is not reached on failure.
     */
    private void onLoginSuccess(UserInfo userInfo){
		try {
			// The aeskey in the server's user data is replaced in place by its decryption under
			// the cached "temp_rsa_privatekey".
			userInfo.setAeskey(CryptoUtils.decrypt(userInfo.getAeskey(), CacheDoubleStaticUtils.getString("temp_rsa_privatekey")));
			userInfo.setIsCurrent(true);
			userInfo.setRsa_privatekey(CacheDoubleStaticUtils.getString("temp_rsa_privatekey"));
			String deviceId = CacheDoubleStaticUtils.getString("newDeviceid");
			// The "newDeviceid" value replaces the unique ID only when ObjectUtils.isNotEmpty accepts it.
			if (ObjectUtils.isNotEmpty(deviceId)){
				userInfo.setMUniqueID(deviceId);
				CacheDoubleStaticUtils.remove("newDeviceid");
			}
			// The user is saved before the cache removals below, so the stored record keeps the
			// key values read above even though their cache entries are then dropped.
			UserInfoStore.getInstance().saveUser(userInfo, true);//将用户数据存入本地
			// Removing "serverpublickey" and "tmpappid" here makes the next register2 or login2
			// take its key-exchange branch instead of reusing these values.
			CacheDoubleStaticUtils.remove("temp_rsa_privatekey");
			CacheDoubleStaticUtils.remove("temp_rsa_publickey");
			CacheDoubleStaticUtils.remove("rsa_privatekey");
			CacheDoubleStaticUtils.remove("rsa_publickey");
			CacheDoubleStaticUtils.remove("serverpublickey");
			CacheDoubleStaticUtils.remove("tmpappid");
			CacheDoubleStaticUtils.remove("sp_node_code");
			// The authorization value read here is only logged; the other three values choose the
			// branch below.
			String str_third_app_json_data = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_json_data","");
			String str_third_app_paycode = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_paycode","");
			String str_third_app_json_orderno = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_json_orderno","");
			String str_third_app_authorization = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_thirdparty_app_request_authorization","");
			LogUtils.dTag("authorizationData==","authorizationData== "+str_third_app_authorization);
			// Pending third-app json data, or a paycode together with an order number, is consumed
			// by removing its keys, and no navigation happens. Otherwise other activities are
			// finished and MainActivity opens. For example, with empty json data, paycode "P1" and
			// an empty order number, the else branch navigates. All three branches reach
			// killMyself.
			if (!TextUtils.isEmpty(str_third_app_json_data)){
				SPUtils.getInstance("ue_token_preference_other_info").remove("third_app_json_data");
			}else if (ObjectUtils.isNotEmpty(str_third_app_paycode) && ObjectUtils.isNotEmpty(str_third_app_json_orderno)){
				SPUtils.getInstance("ue_token_preference_other_info").remove("third_app_paycode");
				SPUtils.getInstance("ue_token_preference_other_info").remove("third_app_json_orderno");
			}else {
				//关闭注册页并开启主界面
				com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(RegisterActivity.class);
				com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
			}
			mRootView.killMyself();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Resolves the locale through CountryUtils with the application context, keeps the result in
     * country and hands it to the view.
     */
    public void setCountry(String locale){
    	country = CountryUtils.getCountryBean(SophixStubApplication.getInstance().getApplicationContext(), locale);
		mRootView.onCountrySelected(country);
	}
    
    /**
     * 获取短信验证码
     */
    public void requestSmsCode(String account, boolean isSms){
    	// While a "smsCodeSave" value passes ObjectUtils.isNotEmpty, no request is sent and the dialog just
    	// reopens. This check runs before the empty-account check, so even an empty account
    	// reopens it.
    	if (ObjectUtils.isNotEmpty(CacheDoubleStaticUtils.getString("smsCodeSave"))){
    		mRootView.showVerificationDialog(isSms);
    		return;
		}
        if (TextUtils.isEmpty(account)){
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
		// The model call receives only the account; isSms only decides which verification dialog
		// opens after a successful response.
		request(mModel.getSmsCode(account), new LoadingErrorObserver<BaseResponse<Void>>(rxErrorHandler, true) {
			@Override
			public void onNext(BaseResponse<Void> baseResponse) {
				// On a non-success response no dialog opens and no cache entry is written, so a
				// later call sends a new request.
				if (baseResponse.isSuccess()){
					mRootView.showVerificationDialog(isSms);
					// The send time is cached with a 60-second lifetime. Until it expires, the
					// early return above reopens the dialog without a request, which allows at
					// most one SMS request per minute.
					CacheDoubleStaticUtils.put("smsCodeSave", String.valueOf(System.currentTimeMillis()), 60);
					ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.tip_in_limit_));
				}
				// The response is logged under UELoginPresenter's tag, not this class's tag.
				LogUtils.dTag(UELoginPresenter.class.getSimpleName(), baseResponse.toString());
			}
		});
	}
    
  	/**
  	 * Only phone and pwd are checked for emptiness. repwd and smsCode are sent as given, with
  	 * repwd encrypted separately. If either "tmpappid" or "serverpublickey" is rejected by ObjectUtils.isNotEmpty,
  	 * a new key pair and a 32-char id are made first. The auth config is then fetched, and
  	 * register2 runs again with the same arguments.
  	 */
  	public void register2(final String phone, final String pwd, String repwd, String smsCode){
  		// An empty phone shows the phone toast at the outer else, and an empty pwd shows the
  		// password toast at the inner else; neither case sends a request.
  		if (!TextUtils.isEmpty(phone)){
  			if (!TextUtils.isEmpty(pwd)){
  				String appid = CacheDoubleStaticUtils.getString("tmpappid");
  		    	String serpublic = CacheDoubleStaticUtils.getString("serverpublickey");
  		    	// Both values are needed: the id identifies this client, and the server public key
  		    	// encrypts the passwords below.
  		    	if (ObjectUtils.isNotEmpty(appid) && ObjectUtils.isNotEmpty(serpublic)){
  		    		//直接执行注册操作
  		    		try {
  		    			// An encryption failure is rethrown unchecked, so no request is sent and
  		    			// no toast appears.
  		    			String password = CryptoUtils.encrypt(pwd, serpublic);
  		    			String rePassword = CryptoUtils.encrypt(repwd, serpublic);
  						// The model receives the encrypted confirmation last, after smsCode, which
  						// differs from this method's parameter order.
  						request(mModel.register(phone, password, smsCode, rePassword), new LoadingErrorObserver<BaseResponse<Void>>(rxErrorHandler, true, AppContext.getInstance().getContext().getResources().getString(R.string.str_register_loading)) {
  							@Override
  							public void onNext(BaseResponse<Void> result) {
  								// Success and failure both go to showResult. Failure swaps the
  								// icon and description and uses the server message as the title.
  								// Success uses the title str_welcome_to_use followed by app_name.
  								int img = R.mipmap.icon_register_or_reset_succeess;
  								String imgDesc = AppContext.getInstance().getContext().getResources().getString(R.string.str_register_successful);
  								String imgTitle = result.isSuccess()?AppContext.getInstance().getContext().getResources().getString(R.string.str_welcome_to_use)+ AppContext.getInstance().getContext().getResources().getString(R.string.app_name):
										result.getMessage();
  								if (!result.isSuccess()) {
  									img = R.mipmap.icon_register_error;
  									imgDesc = AppContext.getInstance().getContext().getResources().getString(R.string.str_error);
								}
  								mRootView.showResult(img, imgDesc, imgTitle, result.isSuccess());
								LogUtils.dTag(RegisterPresenter.class.getSimpleName(), result.toString());
  							}
  						});
  					} catch (Exception e) {
  						throw new RuntimeException(e);
  					}
  		    	}else {
  		    		try {
  		    			//需要先获取密钥对
  		    			Map<String, String> maps = CryptoUtils.generateKeyPair();
  		    			//生成唯一id登录使用
  		    			String uniqueID = StringUtils.randomAlphanumeric(32);
  						// The new 32-character id is added to the generated key map. Each entry is
  						// then cached with no lifetime, and getAuthConfig below reads "tmpappid"
  						// and "rsa_publickey" back from that cache.
  						maps.put("tmpappid", uniqueID);
  						LogUtils.dTag(SplashPresenter.class.getSimpleName(), uniqueID);
  						//本地化存储对密钥
  						for (Map.Entry<String, String> map : maps.entrySet()) {
  							CacheDoubleStaticUtils.put(map.getKey(), map.getValue());
  						}
  					} catch (Exception e) {
  						// Key generation errors are rethrown unchecked, and the auth config
  						// request below is not sent.
  						throw new RuntimeException(e);
  					}
  		    		//获取serverpublickey和aeskey
  					request(mModel.getAuthConfig(CacheDoubleStaticUtils.getString("tmpappid"), CacheDoubleStaticUtils.getString("rsa_publickey"),
  							com.blankj.utilcode.util.AppUtils.getAppPackageName()), new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(rxErrorHandler) {

  								@Override
  								public void onNext(BaseResponse<ConfigBean> result) {
  									LogUtils.dTag(SplashPresenter.class.getSimpleName(), result.toString());
  									ConfigBean config = result.getData();
  									// If ObjectUtils.isNotEmpty rejects the config, nothing further happens: no
  									// retry and no message.
  									if (ObjectUtils.isNotEmpty(config)){
  										//需要保存一下返回的加密配置信息
  										try {
  											AppConfigSaver.saveConfig(config);
  											// The returned aeskey is decrypted with the cached
  											// "rsa_privatekey". It is cached together with the
  											// server key and the id for 9*60 = 540 seconds, so
  											// after nine minutes a new call repeats the exchange.
  											CacheDoubleStaticUtils.put("aeskey", CryptoUtils.decrypt(config.getAeskey(), CacheDoubleStaticUtils.getString("rsa_privatekey")), (9*60));
  											CacheDoubleStaticUtils.put("serverpublickey", config.getServerpublickey(), (9*60));
  			  								// Writing "tmpappid" again changes its lifetime from
  			  								// unlimited, as set in the loop above, to 540 seconds.
  			  								CacheDoubleStaticUtils.put("tmpappid", CacheDoubleStaticUtils.getString("tmpappid"), (9*60));
  			  								// With both keys now cached, this call takes the
  			  								// direct branch and sends the register request. An
  			  								// exception in saving or decrypting stops the call
  			  								// before it reaches here.
  			  								register2(phone, pwd, repwd, smsCode);
  										} catch (Exception e) {
  											throw new RuntimeException(e);
  										}
									}
  								}
							});
  		    	}
  			}else {
  				ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_password_can_not_empty));
  			}
  		}else {
  			ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.str_phone_not_be_empty));
  		}
  		
  	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Runs on every keystroke so the view can re-evaluate the password it shows.
		mRootView.onPasswordChanged();
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs once each edit settles, so the view can refresh its clear button.
		mRootView.updateClearButton();
	}

	/**
	 * Follows the same exchange-then-retry pattern as register2, but checks account, password and
	 * length first and passes a successful user to onLoginSuccess.
	 */
	public void login2(String mobile, String pwd) {
		if (TextUtils.isEmpty(mobile)){
			ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_account_can_not_empty));
			return;
		}
		if (TextUtils.isEmpty(pwd)){
			ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_password_can_not_empty));
			return;
		}

		// Accepts lengths 6 to 20 inclusive; for example, 5 characters are rejected, 20 pass and
		// 21 are rejected.
		if (pwd.length()<6||pwd.length()>20){
			ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.edt_hint_please_six_to_sixteen_pw));
			return;
		}

		String appid = CacheDoubleStaticUtils.getString("tmpappid");
		String serpublic = CacheDoubleStaticUtils.getString("serverpublickey");
		if (ObjectUtils.isNotEmpty(appid) && ObjectUtils.isNotEmpty(serpublic)){
			//直接执行登录操作
			try {
				String base64 = CryptoUtils.encrypt(pwd, serpublic);
				// Only the password is encrypted; the mobile number is sent as given.
				request(mModel.login(mobile, base64), new LoadingErrorObserver<BaseResponse<UserInfo>>(rxErrorHandler, true, AppContext.getInstance().getContext().getResources().getString(R.string.str_login_loading)) {
					@Override
					public void onNext(BaseResponse<UserInfo> result) {
						if (result.isSuccess()){
							notifyLoginSuccess(RegisterPresenter.this, result.getData());
						}else {
							// A non-success response shows the server's message and leaves the
							// handshake cache untouched.
							ToastUtils.showShort(result.getMessage());
						}
						LogUtils.dTag(UELoginPresenter.class.getSimpleName(), "-------------result = " + result);
					}
				});
			} catch (Exception e1) {
				// An encryption error is only printed: no request is sent and the user sees
				// nothing.
				e1.printStackTrace();
			}
		} else {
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
							// Caches the same three values for 540 seconds as register2 does, so
							// the two flows share one handshake.
							CacheDoubleStaticUtils.put("aeskey", CryptoUtils.decrypt(config.getAeskey(), CacheDoubleStaticUtils.getString("rsa_privatekey")), (9*60));
							CacheDoubleStaticUtils.put("serverpublickey", config.getServerpublickey(), (9*60));
							CacheDoubleStaticUtils.put("tmpappid", CacheDoubleStaticUtils.getString("tmpappid"), (9*60));
							// The retry repeats the empty and length checks before it takes the
							// direct branch.
							login2(mobile, pwd);
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				}
			});
		}
	}

}
