/*
 * Runs two requests for its view. reportLost sends a caller-built map, and loadLostInfo fetches
 * data with no input. Both go through one Rx chain that requests on io, retries up to three times
 * two seconds apart, shows the loading indicator once on the main thread and hides it in
 * doFinally. Only replies whose isSuccess is true are forwarded to the view; others are just
 * logged.
 */
package com.dalrevel.cn.mvp.presenter.card;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardLostInfoBean;

import app.network.LoadingErrorObserver;
import app.ucard.contract.CardLostModel2;
import app.ucard.contract.CardLostView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class CardLostPresenter extends BasePresenter<CardLostModel2, CardLostView> {
    /**
     * Passed to both observers so request errors are handled in one place.
     */
    RxErrorHandler errorHandler;

    public CardLostPresenter(CardLostModel2 model, CardLostView rootView) {
        super(model, rootView);
    }

    /**
     * Because retryWhen resubscribes the model Observable, each failed attempt sends lostBody
     * again, so one call may produce up to four sends.
     */
    public void reportLost(Map<String, Object> lostBody) {
        mModel.getUardLost(lostBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showReportProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideReportProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        // On a false isSuccess nothing is forwarded and only the log line below
                        // runs.
                        if (result.isSuccess()) {
                            mRootView.onCardLostResult(result.getData());
                        }
                        LogUtils.dTag(CardLostPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    public void loadLostInfo() {
        // Each call builds its own chain and pairs its own showLoading with its own hideLoading.
        // compose binds the chain to the view's lifecycle, so leaving the view disposes the
        // request, and doFinally still hides the indicator.
        mModel.getUardLostInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showLostInfoProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLostInfoProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<CardLostInfoBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<CardLostInfoBean> result) {
                        if (result.isSuccess()) {
                            mRootView.onCardLostInfoLoaded(result.getData());
                        }
                        LogUtils.dTag(CardLostPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    /**
     * Runs on the main thread through the later subscribeOn; the Disposable is ignored.
     */
    private void showReportProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardLostPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * Reached on completion, error or disposal, since doFinally covers all three.
     */
    private void hideReportProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardLostPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void showLostInfoProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardLostPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideLostInfoProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardLostPresenter.class.getSimpleName(), "--------------doFinally");
    }

}
