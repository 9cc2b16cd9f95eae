/*
 * Sends two payment requests through the model and hands each response to the view: loadPayPrepare
 * fetches prepare data as a list, and pay2 submits the payment. Both requests run on io, deliver
 * on the main thread, and are bound to the view's lifecycle. Errors reach errorHandler through
 * ErrorHandleSubscriber. Only the prepare request retries, and every log line here uses
 * SplashPresenter's tag.
 */
package com.dalrevel.cn.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareV1Bean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.PayModel2;
import app.view.PayView2;

public class PayToMerchantsPresenter extends BasePresenter<PayModel2, PayView2> {

    /**
     * Passed to both subscribers, so failed requests are handled there rather than in onNext.
     */
    RxErrorHandler errorHandler;

    public PayToMerchantsPresenter(PayModel2 model, PayView2 rootView) {
        super(model, rootView);
    }

    private static void logPaySubscribe(Disposable disposable) throws Exception {
        LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void logPayFinally() throws Exception {
        LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * On error the request is not retried, so pay(map) is sent only once
     * for each call.
     */
    public void pay2(Map<String, Object> map) {
        // The response is logged and handed to the view whole; no success check is made here.
        this.mModel.pay(map).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> PayToMerchantsPresenter.logPaySubscribe(disposable)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> logPayFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<PaySuccessBean>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<PaySuccessBean> baseResponse) {
                LogUtils.dTag(SplashPresenter.class.getSimpleName(), baseResponse.toString());
                mRootView.showPaySuccess(baseResponse);
            }
        });
    }

    private static void logPrepareSubscribe(Disposable disposable) throws Exception {
        LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void logPrepareFinally() throws Exception {
        LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doFinally");
    }

    public void loadPayPrepare(Map<String, Object> map) {
        // Retries up to 3 times, 2 seconds apart, before errorHandler sees a failure; each retry
        // sends the same map again.
        this.mModel.getPayPrepare(map).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> PayToMerchantsPresenter.logPrepareSubscribe(disposable)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> logPrepareFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<UePayPrepareV1Bean>>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<List<UePayPrepareV1Bean>> baseResponse) {
                LogUtils.dTag(SplashPresenter.class.getSimpleName(), baseResponse.toString());
                // The whole response, including its list of prepare entries, goes to the view
                // unchanged.
                mRootView.showPrepareResult(baseResponse);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
