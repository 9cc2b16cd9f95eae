/*
 * Presenter for the main tab screen. It maps bottom-navigation items to page indexes 0 to 4, fills
 * the fragment list from the model, and on create fetches app config once when no update time is
 * stored. Receive-code scans are split at the "UE:TOKENMALL" marker and turned into a web URL: a
 * stored jump URL joined with model-built query parameters. URI-style scans that carry an address
 * open a transfer page, unless the address matches the user's own wallet.
 */
package com.dalrevel.cn.mvp.presenter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.UrlParamsSplicingBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.MainTabModel;
import app.view.FragmentListView;

import app.user.UserInfoStore;

import app.util2.AppConfigSaver;

import app.AppContext;

import com.dalrevel.cn.R;

public class MainPresenter extends BasePresenter<MainTabModel, FragmentListView> implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Passed to ErrorHandleSubscriber, so a failed config request goes to the shared error
     * handling instead of onNext.
     */
    RxErrorHandler errorHandler;

    public MainPresenter(MainTabModel model, FragmentListView rootView) {
        super(model, rootView);
    }

    /**
     * 解析收款码，打开收款码跳转页面
     *
     * @param result 二维码扫码结果
     */
    public void onReceiveCodeScanned(String result) {
        Log.d("scan", "  result=" + result);
        // The result must contain the marker, since indexOf gives -1 otherwise and substring(0,
        // -1) throws. Example: "ABCUE:TOKENMALLxyz" gives beginString "ABC", endIndex 3 + 12 = 15,
        // and receiveCode "xyz".
        String beginString = result.substring(0, result.indexOf("UE:TOKENMALL"));// 获取收款码头部字符串
        int endIndex = beginString.length() + 12;// 12: UE:TOKENMALL占的字符串位数
        // If the marker ends the string, endIndex equals the length and receiveCode is empty.
        String receiveCode = result.substring(endIndex, result.length());// 获取收款码值
        Log.d("scan", "  receiveCode" + receiveCode);

        String urlParams = mModel.getH5UrlParams(new UrlParamsSplicingBean("receiveCode", receiveCode));
        String jumpUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_receivable_code_jump_url");
        // The final URL is the stored jump URL, then "?", then the parameter string built by the
        // model.
        mRootView.openUrl(jumpUrl + "?" + urlParams);
    }

    /**
     * Same parsing as onReceiveCodeScanned; substring(endIndex) gives the same code as
     * substring(endIndex, length).
     */
    public void onReceiveCodeScannedRaw(String result) {
        Log.d("scan", "  result=" + result);
        String beginString = result.substring(0, result.indexOf("UE:TOKENMALL"));// 获取收款码头部字符串
        int endIndex = beginString.length() + 12;// 12: UE:TOKENMALL占的字符串位数
        String receiveCode = result.substring(endIndex);// 获取收款码值
        Log.d("scan", "  receiveCode" + receiveCode);
        String urlParams = mModel.getH5UrlParams(new UrlParamsSplicingBean("receiveCode", receiveCode));
        String jumpUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_receivable_code_jump_url");
        mRootView.openUrl(jumpUrl + "?" + urlParams);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each known tab maps to a page index in menu order. Returning false for every item,
        // including unknown ids, tells BottomNavigationView not to mark the item selected by
        // itself.
        switch (item.getItemId()) {
            case R.id.main_tab_repositories:
                mRootView.showPosition(0);
                return false;
            case R.id.main_tab_dtc:
                mRootView.showPosition(1);
                return false;
            case R.id.main_tab_cas:
                mRootView.showPosition(2);
                return false;
            case R.id.main_tab_mastercard:
                mRootView.showPosition(3);
                return false;
            case R.id.main_tab_my:
                mRootView.showPosition(4);
                return false;
            default:
                return false;
        }
    }

    /**
     * Logging actions used as doOnSubscribe and doFinally steps of the config request; they carry
     * SplashPresenter's tag.
     */
    private static void logSubscribe(Disposable disposable) throws Exception {
        LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void logFinally() throws Exception {
        LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doFinally");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Config is fetched only while no update time is stored under this key; when one exists,
        // nothing is requested.
        String config_update_time = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_update_time");
        // 没有配置更新时间时才拉取配置
        if (ObjectUtils.isEmpty(config_update_time)) {
            // The request runs on io and retries up to 3 times, 2 seconds apart. The later
            // subscribeOn(mainThread) only moves the doOnSubscribe log onto the main thread.
            // Results arrive on the main thread and are disposed with the view's lifecycle.
            mModel.getConfig("",AppUtils.getAppPackageName())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> logSubscribe(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> logFinally())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<ConfigBean> configBeanBaseResponse) {
                            LogUtils.dTag(SplashPresenter.class.getSimpleName(), configBeanBaseResponse.toString());
                            ConfigBean data = configBeanBaseResponse.getData();
                            // Only non-empty data is saved; an empty payload leaves saved config
                            // untouched.
                            if (ObjectUtils.isNotEmpty(data))
                                AppConfigSaver.saveConfig(data);
                        }
                    });
        }
    }

    /**
     * Returns true when result parses as a URI and is handled, even when only a toast is shown.
     * It returns false on URISyntaxException, or when a wallet exists but the query lacks
     * "address". The query must carry "address" and "symbol".
     */
    public boolean handleScanResult(String result) {
        LogUtils.a("scanreceiveCode", result);
        try {
            // A malformed string throws URISyntaxException here, and the method then returns false
            // from the end.
            URI uri = new URI(result);
            String query = uri.getQuery();
            Map<String, String> stringStringMap = this.mModel.parseQuery(query);
            LogUtils.dTag("scanreceiveCode", stringStringMap);
            WalletInfoBean walletInfoBean = UserInfoStore.getInstance().getWalletInfo();

            // With no stored wallet, only a toast is shown and true is returned without the query
            // being looked at.
            if (ObjectUtils.isNotEmpty(walletInfoBean)) {
                if (ObjectUtils.isNotEmpty(stringStringMap) && ObjectUtils.isNotEmpty(stringStringMap.get("address"))) {
                    // An exact string comparison; a scan of the user's own address shows a toast
                    // instead of opening a transfer.
                    if (!walletInfoBean.getAddress().equals(stringStringMap.get("address"))) {
                        // symbol is passed as found in the query map, so it is null when the query
                        // lacks it.
                        DtcTransferActivity.start(ActivityUtils.getTopActivity(), stringStringMap.get("address"), stringStringMap.get("symbol"));
                    } else {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getResources().getString(R.string.cannot_transfer_money_to_yourself));
                    }
                } else {
                    return false;
                }
            } else {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getResources().getString(R.string.not_have_a_dtc_wallet));
            }
            return true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void loadFragments() {
        mRootView.setFragments(mModel.initFragmentList());
    }
}
