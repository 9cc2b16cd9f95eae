/*
 * Drives the splash screen. On the ON_CREATE lifecycle event it points the network layer at a
 * cached domain, shows a start advertisement and loads remote configuration. A logged-in user gets
 * the plain config request, which may also refresh an access token close to expiry. Otherwise a
 * new key pair and a random app id are cached and sent to get an auth config holding an encrypted
 * AES key. Both paths save the config, then run checkAppVersion, which can stop the flow with a
 * conflict or update dialog; if not stopped, the view is told to show ad position 0 or 1.
 */
package com.dalrevel.cn.mvp.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.app.service.JsonUpdateService;
import com.dalrevel.cn.mvp.model.entity.AdvertisingBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.OssConfigBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import app.view.AdvertisingView;
import app.view.AuthConfigModel;
import crypto.CryptoUtils;
import db.DaoManager;
import app.session.TokenHolder;
import app.user.UserInfoStore;
import app.util2.AppConfigSaver;
import app.util2.JwtUtils;
import app.util2.StringUtils;
import app.util.LinkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import update.AppUpdater;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import com.dalrevel.cn.R;

public class SplashPresenter extends BasePresenter<AuthConfigModel, AdvertisingView> {

    /**
     * Error handler passed to every subscriber here; cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    public SplashPresenter(AuthConfigModel model, AdvertisingView rootView) {
        super(model, rootView);
    }

    /**
     * Returns false when the flow must stop for a dialog. A stored fail message together with a
     * download URL takes priority and opens the conflict dialog. Otherwise the stored version is
     * compared with the installed version name, and a newer stored version opens a forced update
     * dialog. Returns true when neither applies, including when either version has no digits.
     */
    private boolean checkAppVersion() {
        String failMessage = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_androidfail", "");
        String failUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_appdownurl", "");
        if (ObjectUtils.isNotEmpty(failMessage) && ObjectUtils.isNotEmpty(failUrl)) {//配置了提示信息和下载地址时弹框提示
            showUpdateDialog(failMessage, failUrl);
            return false;
        }
        String androidVersion = SPUtils.getInstance("ue_token_preference_other_info").getString("SP_CONFIG_ANDROIDVERSION", "");
        String androidUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_androidurl", "");
        String androidContent = SPUtils.getInstance("ue_token_preference_other_info").getString("SP_CONFIG_ANDROIDCONTENT", "");
        String androidVersionCurrent = AppUtils.getAppVersionName();

        // Removing every non-digit only checks that both versions contain digits; nowVersion is
        // only logged, and the real comparison is done part by part below. Integer.parseInt throws
        // if the stored version's digits exceed the int range.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher mV = p.matcher(androidVersion);
        Matcher mC = p.matcher(androidVersionCurrent);
        if (ObjectUtils.isNotEmpty(mV) && ObjectUtils.isNotEmpty(mC)) {
            String androidVersion2 = mV.replaceAll("").trim();
            String androidVersion3 = mC.replaceAll("").trim();
            if (ObjectUtils.isNotEmpty(androidVersion2) && ObjectUtils.isNotEmpty(androidVersion3)) {
                int nowVersion = Integer.parseInt(androidVersion2);
                LogUtils.dTag(SplashPresenter.class.getSimpleName(), nowVersion);

                // For example, stored "1.10.0" against installed "1.9.3" gives 1, so the update
                // dialog shows; "1.2" against "1.2.0" gives 0, so no dialog appears.
                if (compareVersionParts(androidVersion, androidVersionCurrent) > 0)//服务器最新的android版本
                {
                    new AppUpdater(mRootView.getHostActivity()).showUpdateDialog(androidUrl, androidVersion, androidContent, true);
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Compares versions numerically, part by part. Leading non-digits are dropped, the rest is
     * split on each run of non-digits, and a missing or empty part counts as 0. Returns 1, -1 or
     * 0. For "v2.3" and "2.3.1", the parts [2,3] and [2,3,1] first differ at the third part, where
     * 0 is less than 1, so the result is -1.
     */
    private static int compareVersionParts(String a, String b) {
        String[] x = a.replaceAll("^[^0-9]+", "").split("[^0-9]+");
        String[] y = b.replaceAll("^[^0-9]+", "").split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long vx = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0L;
            long vy = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0L;
            if (vx != vy) {
                return vx > vy ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Reads the cached start-ad JSON list, keeps only the ads switched on, and shows one of them:
     * the single one, or a uniformly random pick when several are on. Nothing is shown when the
     * cache is empty or no ad is on.
     */
    private void loadStartAd() {
        String adJson = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_startad", "");
        if (ObjectUtils.isNotEmpty(adJson)) {
            List<AdvertisingBean> advertisingBeans = JSON.parseObject(adJson, new TypeReference<List<AdvertisingBean>>() {
            });
            if (ObjectUtils.isNotEmpty(advertisingBeans)) {
                List<AdvertisingBean> on = new ArrayList<>();
                for (AdvertisingBean bean : advertisingBeans) {
                    if (bean.isAdIsOn()) {
                        on.add(bean);
                    }
                }
                if (ObjectUtils.isNotEmpty(on)) {
                    if (on.size() == 1) {
                        mRootView.showAdvertising(on.get(0));
                    } else {
                        AdvertisingBean result = on.get(new Random().nextInt(on.size()));
                        mRootView.showAdvertising(result);
                    }
                }
            }
        }
    }


    /**
     * The key pair and a 32-character random tmpappid go into the static cache first. The request
     * below reads tmpappid and rsa_publickey back from that cache, and the response handler needs
     * rsa_privatekey to decrypt the AES key. A failure here is rethrown unchecked, so no request
     * is sent.
     */
    private void fetchAuthConfig() {
        try {
            Map<String, String> map = CryptoUtils.generateKeyPair();
            String randomString = StringUtils.randomAlphanumeric(32);

            //随机生成tmpappid
            map.put("tmpappid", randomString);
            LogUtils.dTag(SplashPresenter.class.getSimpleName(), randomString);

            for (Map.Entry<String, String> entry : map.entrySet()) {
                CacheDoubleStaticUtils.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        mModel.getAuthConfig(CacheDoubleStaticUtils.getString("tmpappid"), CacheDoubleStaticUtils.getString("rsa_publickey"), AppUtils.getAppPackageName())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(s -> {
                    onAuthSubscribe(s);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                            onAuthFinally();
                        }

                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ConfigBean> configBeanBaseResponse) {
                        LogUtils.dTag(SplashPresenter.class.getSimpleName(), configBeanBaseResponse.toString());
                        ConfigBean configBeanBaseResponseData = configBeanBaseResponse.getData();
                        // Null config data ends the flow here, and no ad position is sent.
                        if (ObjectUtils.isNotEmpty(configBeanBaseResponseData)) {
                            try {
                                AppConfigSaver.saveConfig(configBeanBaseResponseData);

                                // The decrypted AES key, the server public key and tmpappid are
                                // cached with a 540-second lifetime. Putting tmpappid again
                                // replaces the earlier entry, which had no lifetime, with one that
                                // expires.
                                CacheDoubleStaticUtils.put("aeskey", CryptoUtils.decrypt(configBeanBaseResponseData.getAeskey(), CacheDoubleStaticUtils.getString("rsa_privatekey")), 540);
                                CacheDoubleStaticUtils.put("serverpublickey", configBeanBaseResponseData.getServerpublickey(), 540);
                                CacheDoubleStaticUtils.put("tmpappid", CacheDoubleStaticUtils.getString("tmpappid"), 540);

                                // Ad position 0 is used only on this not-logged-in path, and only
                                // when no version dialog was shown.
                                boolean isActive = checkAppVersion();

                                if (isActive) {
                                    mRootView.showAdPosition(0);
                                }
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
    }

    private void fetchConfig() {
        // SPUtils returns an empty string when no update time has been stored yet.
        String updateTime = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_update_time");
        mModel.getConfig(updateTime, AppUtils.getAppPackageName())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(s -> {
                    onAuthSubscribe(s);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                            onAuthFinally();
                        }

                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ConfigBean> configBeanBaseResponse) {
                        LogUtils.dTag(SplashPresenter.class.getSimpleName(), configBeanBaseResponse.toString());
                        ConfigBean configBeanBaseResponseData = configBeanBaseResponse.getData();
                        if (ObjectUtils.isNotEmpty(configBeanBaseResponseData)) {
                            AppConfigSaver.saveConfig(configBeanBaseResponseData);
                            // When a dialog is shown, nothing else happens. Otherwise the view
                            // ends up at ad position 1, after a token refresh if one is needed.
                            boolean isTrue = checkAppVersion();
                            if (isTrue) {
                                //当前已登录
                                String accessToken = TokenHolder.getToken();
                                if (ObjectUtils.isNotEmpty(accessToken)) {
                                    String token = SPUtils.getInstance("ue_token_preference_other_info").getString("servertime", "");
                                    // The JWT expiry minus the stored "servertime" gives the
                                    // remaining validity in seconds. Expiry 1000600 with server
                                    // time 1000000 leaves 600, which triggers a refresh; 601 would
                                    // go straight to position 1.
                                    Long endTime = JwtUtils.parseJwtExpiry(accessToken);
                                    if (ObjectUtils.isNotEmpty(token) && ObjectUtils.isNotEmpty(endTime)) {
                                        // A non-numeric stored server time makes Long.parseLong
                                        // throw inside onNext.
                                        Long endTime2 = Long.parseLong(token);
                                        long validTime = endTime - endTime2;
                                        LogUtils.dTag(SplashPresenter.this.TAG, "有效时间", validTime, "秒");
                                        if (!ObjectUtils.isNotEmpty(endTime2) || validTime <= 600L) {//剩余有效时间不超过10分钟时刷新token
                                            // The refresh is a separate request. Its doFinally
                                            // sends position 1 whether the refresh succeeds, fails
                                            // or is disposed, so the splash moves on in every
                                            // case.
                                            mModel.refreshToken().subscribeOn(Schedulers.io())
                                                    .retryWhen(new RetryWithDelay(3, 2))
                                                    .doOnSubscribe(s -> {
                                                    })
                                                    .subscribeOn(AndroidSchedulers.mainThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doFinally(() -> {
                                                                _onRefreshFinally();
                                                            }
                                                    )
                                                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                                                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(errorHandler) {
                                                        @Override
                                                        public void onNext(BaseResponse<UserInfo> result) {
                                                            LogUtils.dTag(SplashPresenter.class.getSimpleName(), result.toString());
                                                            if (ObjectUtils.isNotEmpty(result) && result.isSuccess()) {
                                                                //直接更新用户的信息，不用重新登陆
                                                                UserInfo user = result.getData();
                                                                if (user != null) {
                                                                    try {
                                                                        // The new AES key arrives encrypted and is decrypted
                                                                        // with the stored RSA private key. An empty result
                                                                        // keeps the encrypted value. The user record is
                                                                        // replaced before the new token is saved.
                                                                        String aesKey = CryptoUtils.decrypt(user.getAeskey(), UserInfoStore.getInstance().getRsaPrivateKey());
                                                                        if (ObjectUtils.isNotEmpty(aesKey)) {
                                                                            user.setAeskey(aesKey);
                                                                        }
                                                                        UserInfoStore.getInstance().replaceCurrentUser(user);
                                                                        TokenHolder.saveToken(user.getAccesstoken());
                                                                    } catch (Exception e) {
                                                                        throw new RuntimeException(e);
                                                                    }

                                                                }
                                                            }
                                                        }
                                                    });
                                        } else {
                                            // The token still has more than 600 seconds left, so
                                            // no refresh is needed.
                                            mRootView.showAdPosition(1);
                                        }
                                    } else {
                                        // Either the server time or the token expiry is
                                        // unavailable, so the refresh is skipped.
                                        mRootView.showAdPosition(1);
                                    }
                                } else {
                                    // No stored access token, so there is nothing to refresh.
                                    mRootView.showAdPosition(1);
                                }
                            }
                        }
                    }

                    private void _onRefreshFinally() {
                        mRootView.showAdPosition(1);
                    }
                });
    }

    /**
     * A stored current user selects the plain config request; without one, the auth handshake
     * runs.
     */
    private void fetchInitialData() {
        if (ObjectUtils.isNotEmpty(UserInfoStore.getInstance().getCurrentUser())) {
            fetchConfig();
        } else {
            fetchAuthConfig();
        }
    }

    /**
     * Shared by both config requests, and only logs.
     */
    private static void onAuthSubscribe(Disposable s) throws Exception {
        LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void onAuthFinally() throws Exception {
        LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doFinally");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the error handler reference after the base presenter's own teardown.
        this.errorHandler = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Only the first stored OSS config and its first domain are used. It becomes the global
        // base URL before any request below is built.
        List<OssConfigBean> ossConfigBeans = DaoManager.getInstance().getOssConfigDao().loadAll();
        if (ObjectUtils.isNotEmpty(ossConfigBeans)) {
            OssConfigBean ossConfigBean = ossConfigBeans.get(0);
            List<String> domains = ossConfigBean.getDomain();
            if (ObjectUtils.isNotEmpty(domains)) {
                LogUtils.dTag(JsonUpdateService.class.getSimpleName(), "有缓存", domains);
                RetrofitUrlManager.getInstance().setGlobalDomain(domains.get(0));
            }
        }
        // The ad is chosen from cache before the config requests start, so it reflects what an
        // earlier launch saved.
        loadStartAd();
        fetchInitialData();
    }


    /**
     * The dialog cannot be dismissed by back or outside touch. Cancel only closes it; confirm
     * closes it and opens url through LinkUtils. In both cases the splash flow stays stopped,
     * because checkAppVersion has already returned false.
     */
    private void showUpdateDialog(String msg, String url) {
        Activity activity = mRootView.getHostActivity();
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(activity.getResources().getString(R.string.str_app_conflict))
                .setMessage(msg)
                .addAction(R.string.str_cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(activity.getResources().getString(R.string.str_confirm), (dialog, index) -> {
                    dialog.dismiss();
                    LogUtils.dTag("appdownurl", url);
                    LinkUtils.openWebUrl(activity, url);
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

}
