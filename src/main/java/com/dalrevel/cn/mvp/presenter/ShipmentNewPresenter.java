/*
 * Builds request parameter maps for a transfer and for a node lookup, and runs two remote calls
 * whose results go straight to the view: one for stockout info and one for the user's base info.
 * The static builders and the loaders are independent, so a caller builds a map and passes it to
 * the matching loader. Both loaders use the same pipeline: work on io, retries, main-thread
 * delivery and lifecycle binding.
 */
package com.dalrevel.cn.mvp.presenter;

import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.CheckUserInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.MsgMeBean;

import app.view.UserStockoutModel;
import app.view.UserStockoutView;
import app.network.LoadingErrorObserver;
import app.util2.DeviceIdManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class ShipmentNewPresenter extends BasePresenter<UserStockoutModel, UserStockoutView> {
    RxErrorHandler errorHandler;

    public ShipmentNewPresenter(UserStockoutModel model, UserStockoutView rootView) {
        super(model, rootView);
    }

    /**
     * Adds the device id, the device model and the auth type, written as a decimal string, to the
     * caller's values under fixed lowercase keys. For example, authType 1 is stored as "1". Each
     * call returns a new HashMap.
     */
    public static Map<String,Object> buildTransferParams(String purseId, String toNodeCode, String amount, String payPwd, int authType){
        Map<String,Object> map = new HashMap<>();
        map.put("purseid", purseId);
        map.put("tonodecode", toNodeCode);
        map.put("amount", amount);
        map.put("paypwd", payPwd);
        map.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        map.put("devicemodel", DeviceUtils.getModel());
        map.put("isfaceorfingerprint", String.valueOf(authType));
        return map;
    }

    /**
     * Returns a two-entry map of node code and purse id; null values are stored as given.
     */
    public static Map<String,Object> buildNodeParams(String nodeCode, String purseId){
        Map<String, Object> map = new HashMap<>();
        map.put("nodecode", nodeCode);
        map.put("purseid", purseId);
        return map;
    }

    public void loadStockoutUrl(Map<String, Object> params) {
        // Runs on io and retries up to 3 times, 2 seconds apart. The subscribe hook runs on the
        // main thread, and results reach the view on the main thread until the view's lifecycle
        // ends.
        mModel.getStockoutUrl(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(s -> {
                    onStockoutSubscribe(s);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                            onStockoutFinally();
                        }

                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<MsgMeBean>(errorHandler, true) {
                    @Override
                    public void onNext(MsgMeBean msgMeBean) {
                        mRootView.showStockoutInfo(msgMeBean);
                    }
                });
    }

    public void loadUserBaseInfo(Map<String, Object> params) {
        // Uses the same pipeline as loadStockoutUrl; the result object is handed to the view
        // unchanged.
        mModel.getUserBaseInfoUrl(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(s -> {
                    onUserInfoSubscribe(s);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                            onUserInfoFinally();
                        }

                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<CheckUserInfoBean>(errorHandler, true) {
                    @Override
                    public void onNext(CheckUserInfoBean checkUserInfoBean) {
                        mRootView.showUserBaseInfo(checkUserInfoBean);
                    }
                });
    }

    private static void onStockoutSubscribe(Disposable s) throws Exception {
    }

    private static void onStockoutFinally() throws Exception {
    }

    private static void onUserInfoSubscribe(Disposable s) throws Exception {
    }

    private static void onUserInfoFinally() throws Exception {
    }
}
