/*
 * Sends three card requests to the model: a top-up, the purse type, and the card rate list. Each
 * one goes through the same RxJava chain. The request runs on the io scheduler under a retry
 * policy, is delivered on the main thread and is bound to the view's lifecycle. The view gets a
 * result callback only when the response reports isSuccess. The errorHandler field is set by
 * CardTopupErrorHandlerInjector and is read each time a request builds its LoadingErrorObserver,
 * so it has to be injected before the first request.
 */
package com.dalrevel.cn.mvp.presenter.card;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardPurseTypeListBean;
import com.dalrevel.cn.mvp.model.entity.card.CardRate;
import com.dalrevel.cn.mvp.model.entity.card.TopUpResultBean;

import app.network.LoadingErrorObserver;
import app.ucard.contract.TopUpModel;
import app.ucard.contract.TopUpView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Card top-up presenter. Each request calls showLoading on the view when it starts and hideLoading when it ends,
 * whether it succeeds, fails or is disposed.
 */
public class CardTopupPresenter extends BasePresenter<TopUpModel, TopUpView> {

    /**
     * Package-private so that CardTopupErrorHandlerInjector, which is in the same package, can
     * assign it. It is null until that happens.
     */
    RxErrorHandler errorHandler;

    public CardTopupPresenter(TopUpModel model, TopUpView rootView) {
        super(model, rootView);
    }

    /**
     * Takes the Disposable only to match the Consumer that doOnSubscribe expects. The purse and
     * rate pairs below do exactly the same as this pair, so a change to the loading behaviour has
     * to be made in all three.
     */
    private void onSubscribeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardTopupPresenter.class.getSimpleName(),"--------------doOnSubscribe");
    }

    /**
     * The log line uses the same tag and text for all three requests, so the log does not show
     * which request finished.
     */
    private void onFinallyLoading() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardTopupPresenter.class.getSimpleName(),"--------------doFinally");
    }

    private void onSubscribePurseLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardTopupPresenter.class.getSimpleName(),"--------------doOnSubscribe");
    }

    private void onFinallyPurseLoading() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardTopupPresenter.class.getSimpleName(),"--------------doFinally");
    }

    private void onSubscribeRateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardTopupPresenter.class.getSimpleName(),"--------------doOnSubscribe");
    }

    private void onFinallyRateLoading() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardTopupPresenter.class.getSimpleName(),"--------------doFinally");
    }

    /**
     * Passes params to getCardTopUp unchanged, and the presenter adds no keys. With
     * RetryWithDelay(0, 2) the first error goes straight to the observer.
     */
    public void topUp(Map<String,Object> params ){
        // The later subscribeOn(mainThread) runs doOnSubscribe on the main thread, and the earlier
        // subscribeOn(io) runs the request. The top-up is not retried.
        mModel.getCardTopUp(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onSubscribeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<TopUpResultBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<TopUpResultBean> result) {
                        // A response that arrives but is not successful reaches only the log
                        // below. Transport errors go to LoadingErrorObserver's onError instead,
                        // not here.
                        if(result.isSuccess()) {
                            mRootView.onTopUpResult(result.getData());
                        }
                        // Logs every delivered response, successful or not, through its toString.
                        LogUtils.dTag(CardTopupPresenter.class.getSimpleName(),"-------------result = "+ result);
                    }
                });
    }

    /**
     * RetryWithDelay(3, 2) resubscribes up to three more times, two seconds apart, so a failing
     * request can make four attempts before onError. doOnSubscribe sits below retryWhen, so the
     * loading indicator is shown once for the whole sequence, not once per retry.
     */
    public void loadPurseTypes(){
        mModel.getPurseTypeList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onSubscribePurseLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyPurseLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<CardPurseTypeListBean.UcardPursebean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<CardPurseTypeListBean.UcardPursebean> result) {
                        // The view receives a single UcardPursebean, not a list.
                        if(result.isSuccess()) {
                            mRootView.onPurseTypesLoaded(result.getData());
                        }
                        LogUtils.dTag(CardTopupPresenter.class.getSimpleName(),"-------------result = "+ result);
                    }
                });

    }

    /**
     * Uses the same retry and loading order as loadPurseTypes. An empty rate list still counts as
     * success and is passed to the view as it is.
     */
    public void loadUcardRate(){
        mModel.getUcardRate()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onSubscribeRateLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyRateLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<CardRate.CardRateDataBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<CardRate.CardRateDataBean>> result) {
                        if(result.isSuccess()) {
                            // Nothing here checks for a null or empty list; the view handles
                            // whatever getData returns.
                            mRootView.onCardRatesLoaded(result.getData());
                        }
                        LogUtils.dTag(CardTopupPresenter.class.getSimpleName(),"-------------result = "+ result);
                    }
                });

    }
}
