/*
 * Handles the payment-authorization screen by turning each public call into one Rx request on the
 * AuthorizeModel and reporting a successful reply to the AuthorizeView. Every request uses the
 * same chain. The call runs on the io scheduler and is retried with RetryWithDelay. Hooks and
 * results run on the main thread, and the subscription is bound to the view's lifecycle. Only the
 * user-info and SMS requests show and hide a loading indicator through their hooks. For a
 * non-successful reply, onNext makes no view call, except in sendSms, which then hides the
 * authorize loading state.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.presenter.card.CardApplyPresenter;

import app.util2.DeviceIdManager;

import app.network.LoadingErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import contract.AuthorizeModel;
import contract.AuthorizeView;

import com.jess.arms.utils.RxLifecycleUtils;

public class SecretPaymentPresenter extends BasePresenter<AuthorizeModel, AuthorizeView> {
    /**
     * Shared by every LoadingErrorObserver this presenter creates.
     */
    RxErrorHandler errorHandler;

    public SecretPaymentPresenter(AuthorizeModel model, AuthorizeView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the authorization list and, on success, passes the whole response to showAuthorizes,
     * not just its data.
     */
    public void loadAuthorizes() {
        // The first subscribeOn puts the request on io. The later subscribeOn(mainThread) only
        // decides where doOnSubscribe runs, so hooks that touch the view stay on the main thread.
        // retryWhen sits above doOnSubscribe, so each retry (up to 3, 2 seconds apart)
        // resubscribes only the request, and the hook fires once. doFinally runs after success,
        // error or disposal by the lifecycle binding.
        mModel.getAuthorizes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onAuthorizesSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAuthorizesFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<AvoidCloseToPayBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<AvoidCloseToPayBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess())
                            mRootView.showAuthorizes(listBaseResponse);
                    }
                });
    }

    /**
     * Closes one authorization confirmed by an SMS code and, on success, calls showAuthorizeList;
     * it does not call loadAuthorizes itself.
     */
    public void closeAuthorizes(String authorizeId, String smscode) {
        mModel.getAuthorizesClose(authorizeId, smscode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onAuthorizesCloseSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAuthorizesCloseFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<Void>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Void> voidBaseResponse) {
                        if (voidBaseResponse.isSuccess())
                            mRootView.showAuthorizeList();
                    }
                });
    }

    /**
     * A successful reply has a Void body that is never read; success alone triggers
     * showAuthorizeEmpty.
     */
    public void queryAuthorizesState(String authorizeId) {
        mModel.getAuthorizesState(authorizeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onAuthorizesStateSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAuthorizesStateFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<Void>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Void> voidBaseResponse) {
                        if (voidBaseResponse.isSuccess())
                            mRootView.showAuthorizeEmpty();
                    }
                });
    }

    /**
     * Builds the request map from the caller's values plus this device's id and model, and passes
     * status through unchanged to showAuthorizeMessage.
     */
    public void modifyUserInfo(String type, String info, String smscode, int status) {
        Map<String, Object> options = new HashMap<>();
        options.put("type", type);
        options.put("info", info);
        options.put("smscode", smscode);
        // Type "5" makes DeviceIdManager generate a device id; any other type, e.g. "3", sends the
        // id from getDeviceId().
        options.put("deviceid", "5".equals(type) ? DeviceIdManager.getInstance().generateDeviceId() : DeviceIdManager.getInstance().getDeviceId());
        options.put("devicemodel", DeviceUtils.getModel());
        mModel.getModifyUserInfoUrl(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onModifyInfoSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onModifyInfoFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // On success the whole response is serialized to JSON with Gson for the
                        // view; the log line below runs for failed replies too.
                        if (stringBaseResponse.isSuccess())
                            mRootView.showAuthorizeMessage(GsonUtils.toJson(stringBaseResponse), status);
                        LogUtils.dTag(SecretPaymentPresenter.class.getSimpleName(), "-------------result = " + stringBaseResponse);
                    }
                });
    }

    /**
     * Sends an SMS request with caller-built params. Unlike the other requests, a failed reply
     * still reaches the view, through hideAuthorizeLoading, while success hands the
     * JSON-serialized response to showAuthorizeError.
     */
    public void sendSms(Map<String, Object> params) {
        mModel.getSendSMSUrl(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onSendSmsSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSendSmsFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess())
                            mRootView.showAuthorizeError(GsonUtils.toJson(stringBaseResponse));
                        else
                            mRootView.hideAuthorizeLoading();
                        LogUtils.dTag(CardApplyPresenter.class.getSimpleName(), "-------------result = " + stringBaseResponse);
                    }
                });
    }

    /**
     * Does nothing, so the authorization requests show no loading indicator; the same holds for
     * the other empty hooks below.
     */
    private static void onAuthorizesSubscribe(Disposable disposable) throws Exception {
    }

    private static void onAuthorizesFinally() throws Exception {
    }

    private static void onAuthorizesCloseSubscribe(Disposable disposable) throws Exception {
    }

    private static void onAuthorizesCloseFinally() throws Exception {
    }

    private static void onAuthorizesStateSubscribe(Disposable disposable) throws Exception {
    }

    private static void onAuthorizesStateFinally() throws Exception {
    }

    /**
     * Shows the loading indicator on the main thread when the user-info request is subscribed.
     * onModifyInfoFinally hides it whether the request succeeds, fails or is disposed with the
     * view.
     */
    private void onModifyInfoSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(SecretPaymentPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onModifyInfoFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(SecretPaymentPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * Same show/hide pairing as the user-info hooks, here for the SMS request, logging under
     * CardApplyPresenter's simple name.
     */
    private void onSendSmsSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onSendSmsFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doFinally");
    }
}
