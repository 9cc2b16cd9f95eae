/*
 * Fetches a transfer fee, submits a payment and loads payment preparation data for a
 * pay-to-merchant view, each through the same Rx chain. The model call runs on an IO thread, while
 * the subscribe hook and the result run on the main thread. The chain is disposed with the view's
 * lifecycle, and each response is logged and then handed to a matching view callback. The two
 * lookups retry after a failure, the payment submission does not, and the three requests share no
 * state.
 */
package com.dalrevel.cn.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.view.PayModel;
import app.view.PayView;
import app.network.LoadingErrorObserver;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.TransferFee;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class PayToMerchantsV2Presenter extends BasePresenter<PayModel, PayView> {
    /**
     * Handed to every response observer built in this class.
     */
    RxErrorHandler errorHandler;

    public PayToMerchantsV2Presenter(PayModel model, PayView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }


    /**
     * The first subscribeOn moves the model call to an IO thread; the second, placed after
     * doOnSubscribe, makes that hook run on the main thread. After a failure the call is
     * resubscribed up to 3 more times, 2 seconds apart, so the fourth failure is the one the
     * observer sees.
     */
    public void loadTransferFee(String apikey, String sign, String timestamp,String currency) {
        // observeOn delivers onNext on the main thread so the view can be touched, and doFinally
        // runs after completion, error or lifecycle disposal.
        mModel.getTransferFee(apikey, sign, timestamp,currency)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(PayToMerchantsV2Presenter::logTransferFeeSubscribe).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PayToMerchantsV2Presenter::logTransferFeeFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferFee>>(errorHandler, true) {
                    // Passes every response on without checking isSuccess, leaving that to
                    // handleTransferFee.
                    @Override
                    public void onNext(BaseResponse<TransferFee> result) {
                        com.blankj.utilcode.util.LogUtils.dTag(SplashPresenter.class.getSimpleName(), result.toString());
                        mRootView.handleTransferFee(result);
                    }
                });
    }

    private static void logTransferFeeSubscribe(Disposable disposable) throws Exception {
        com.blankj.utilcode.util.LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * Runs from doFinally, so it logs once per chain however the chain ended.
     */
    private static void logTransferFeeFinally() throws Exception {
        com.blankj.utilcode.util.LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * This uses the same chain as loadTransferFee, but without the retry, so one submitPayment
     * sends payV2 only once.
     */
    public void submitPayment(Map<String, Object> params) {
        // Each call builds and subscribes a new chain, so two calls invoke payV2 twice.
        mModel.payV2(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(PayToMerchantsV2Presenter::logPaymentSubscribe).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PayToMerchantsV2Presenter::logPaymentFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<PaySuccessBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<PaySuccessBean> result) {
                        com.blankj.utilcode.util.LogUtils.dTag(SplashPresenter.class.getSimpleName(), result.toString());
                        mRootView.handlePaySuccess(result);
                    }
                });
    }

    private static void logPaymentSubscribe(Disposable disposable) throws Exception {
        com.blankj.utilcode.util.LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void logPaymentFinally() throws Exception {
        com.blankj.utilcode.util.LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * Retried like the fee lookup, but its observer uses the one-argument LoadingErrorObserver
     * constructor where the other two requests also pass true.
     */
    public void loadPayPrepare(String apikey, String sign) {
        mModel.getPayPrepareV2(apikey, sign)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(PayToMerchantsV2Presenter::logPrepareSubscribe).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PayToMerchantsV2Presenter::logPrepareFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<UePayPrepareBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UePayPrepareBean> result) {
                        com.blankj.utilcode.util.LogUtils.dTag(SplashPresenter.class.getSimpleName(), result.toString());
                        mRootView.handlePayPrepare(result);
                    }
                });
    }

    private static void logPrepareSubscribe(Disposable disposable) throws Exception {
        com.blankj.utilcode.util.LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void logPrepareFinally() throws Exception {
        com.blankj.utilcode.util.LogUtils.w(SplashPresenter.class.getSimpleName(), "--------------doFinally");
    }

}
