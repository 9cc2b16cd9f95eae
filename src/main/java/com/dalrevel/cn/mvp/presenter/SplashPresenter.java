package com.dalrevel.cn.mvp.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import json.JsonUtils;
import json.TypeRef;

import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.g_2;
import com.blankj.utilcode.util.i0_2;
import com.blankj.utilcode.util.y_2;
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

import rxlifecycle.RxLifecycleUtils;

import xyz.qhkv.uqnarf.R;

public class SplashPresenter extends BasePresenter<AuthConfigModel, AdvertisingView> {

    RxErrorHandler errorHandler;

    public SplashPresenter(AuthConfigModel model, AdvertisingView rootView) {
        super(model, rootView);
    }

    private boolean checkAppVersion() {
        String failMessage = i0_2.c("ue_token_preference_other_info").g("sp_config_androidfail", "");
        String failUrl = i0_2.c("ue_token_preference_other_info").g("sp_config_appdownurl", "");
        if (a0_2.e(failMessage) && a0_2.e(failUrl)) {//配置了提示信息和下载地址时弹框提示
            showUpdateDialog(failMessage, failUrl);
            return false;
        }
        String androidVersion = i0_2.c("ue_token_preference_other_info").g("SP_CONFIG_ANDROIDVERSION", "");
        String androidUrl = i0_2.c("ue_token_preference_other_info").g("sp_config_androidurl", "");
        String androidContent = i0_2.c("ue_token_preference_other_info").g("SP_CONFIG_ANDROIDCONTENT", "");
        String androidVersionCurrent = d_2.d();

        Pattern p = Pattern.compile("[^0-9]");
        Matcher mV = p.matcher(androidVersion);
        Matcher mC = p.matcher(androidVersionCurrent);
        if (a0_2.f(mV) && a0_2.f(mC)) {
            String androidVersion2 = mV.replaceAll("").trim();
            String androidVersion3 = mC.replaceAll("").trim();
            if (a0_2.e(androidVersion2) && a0_2.e(androidVersion3)) {
                int nowVersion = Integer.parseInt(androidVersion2);
                y_2.k(SplashPresenter.class.getSimpleName(), nowVersion);

                int oldVersion = Integer.parseInt(androidVersion3);
                if (nowVersion > oldVersion)//服务器最新的android版本
                {
                    new AppUpdater(mRootView.getHostActivity()).show(androidUrl, androidVersion, androidContent, true);
                    return false;
                }

            }
        }
        return true;
    }

    private void loadStartAd() {
        String adJson = i0_2.c("ue_token_preference_other_info").g("sp_config_startad", "");
        if (a0_2.e(adJson)) {
            List<AdvertisingBean> advertisingBeans = JsonUtils.parseObject(adJson, new TypeRef<List<AdvertisingBean>>() {
            });
            if (a0_2.g(advertisingBeans)) {
                List<AdvertisingBean> on = new ArrayList<>();
                for (AdvertisingBean bean : advertisingBeans) {
                    if (bean.isAdIsOn()) {
                        on.add(bean);
                    }
                }
                if (a0_2.g(on)) {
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


    private void fetchAuthConfig() {
        try {
            Map<String, String> map = CryptoUtils.createRsaKeyMap();
            String randomString = StringUtils.randomAlphanumeric(32);

            //随机生成tmpappid
            map.put("tmpappid", randomString);
            y_2.k(SplashPresenter.class.getSimpleName(), randomString);

            for (Map.Entry<String, String> entry : map.entrySet()) {
                g_2.d(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        mModel.getAuthConfig(g_2.b("tmpappid"), g_2.b("rsa_publickey"), d_2.a())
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
                        y_2.k(SplashPresenter.class.getSimpleName(), configBeanBaseResponse.toString());
                        ConfigBean configBeanBaseResponseData = configBeanBaseResponse.getData();
                        if (a0_2.f(configBeanBaseResponseData)) {
                            try {
                                AppConfigSaver.saveConfig(configBeanBaseResponseData);

                                g_2.e("aeskey", CryptoUtils.rsaDecrypt(configBeanBaseResponseData.getAeskey(), g_2.b("rsa_privatekey")), 540);
                                g_2.e("serverpublickey", configBeanBaseResponseData.getServerpublickey(), 540);
                                g_2.e("tmpappid", g_2.b("tmpappid"), 540);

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
        String updateTime = i0_2.c("ue_token_preference_other_info").f("sp_config_update_time");
        mModel.getConfig(updateTime, d_2.a())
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
                        y_2.k(SplashPresenter.class.getSimpleName(), configBeanBaseResponse.toString());
                        ConfigBean configBeanBaseResponseData = configBeanBaseResponse.getData();
                        if (a0_2.f(configBeanBaseResponseData)) {
                            AppConfigSaver.saveConfig(configBeanBaseResponseData);
                            boolean isTrue = checkAppVersion();
                            if (isTrue) {
                                //当前已登录
                                String accessToken = TokenHolder.getToken();
                                if (a0_2.e(accessToken)) {
                                    String token = i0_2.c("ue_token_preference_other_info").g("servertime", "");
                                    Long endTime = JwtUtils.parseJwtExpiry(accessToken);
                                    if (a0_2.e(token) && a0_2.f(endTime)) {
                                        Long endTime2 = Long.parseLong(token);
                                        long validTime = endTime - endTime2;
                                        y_2.k(SplashPresenter.this.TAG, "有效时间", validTime, "秒");
                                        if (!a0_2.f(endTime2) || validTime <= 600L) {//剩余有效时间不超过10分钟时刷新token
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
                                                            y_2.k(SplashPresenter.class.getSimpleName(), result.toString());
                                                            if (a0_2.f(result) && result.isSuccess()) {
                                                                //直接更新用户的信息，不用重新登陆
                                                                UserInfo user = result.getData();
                                                                if (user != null) {
                                                                    try {
                                                                        String aesKey = CryptoUtils.rsaDecrypt(user.getAeskey(), UserInfoStore.getInstance().getRsaPrivateKey());
                                                                        if (a0_2.e(aesKey)) {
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
                                            mRootView.showAdPosition(1);
                                        }
                                    } else {
                                        mRootView.showAdPosition(1);
                                    }
                                }
                            }
                        }
                    }

                    private void _onRefreshFinally() {
                        mRootView.showAdPosition(1);
                    }
                });
    }

    private void fetchInitialData() {
        if (a0_2.f(UserInfoStore.getInstance().getCurrentUser())) {
            fetchConfig();
        } else {
            fetchAuthConfig();
        }
    }

    private static void onAuthSubscribe(Disposable s) throws Exception {
        y_2.w(SplashPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void onAuthFinally() throws Exception {
        y_2.w(SplashPresenter.class.getSimpleName(), "--------------doFinally");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        List<OssConfigBean> ossConfigBeans = DaoManager.getInstance().getOssConfigDao().loadAll();
        if (a0_2.g(ossConfigBeans)) {
            OssConfigBean ossConfigBean = ossConfigBeans.get(0);
            List<String> domains = ossConfigBean.getDomain();
            if (a0_2.g(domains)) {
                y_2.k(JsonUpdateService.class.getSimpleName(), "有缓存", domains);
                RetrofitUrlManager.getInstance().setGlobalDomain(domains.get(0));
            }
        }
        loadStartAd();
        fetchInitialData();
    }


    private void showUpdateDialog(String msg, String url) {
        Activity activity = mRootView.getHostActivity();
        new com.qmuiteam.qmui.widget.dialog.a_2.b_2(activity)
                .s(activity.getResources().getString(R.string.str_app_conflict))
                .v(msg)
                .d(R.string.str_cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .f(activity.getResources().getString(R.string.str_confirm), (dialog, index) -> {
                    dialog.dismiss();
                    y_2.k("appdownurl", url);
                    LinkUtils.openWebUrl(activity, url);
                })
                .q(false)
                .r(false)
                .t();
    }

}
