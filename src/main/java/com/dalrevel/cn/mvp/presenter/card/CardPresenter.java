/*
 * Loads a card list, loads transactions for a request map and sends a cancel request for its view.
 * The three public methods share one chain shape: the model call runs on io with RetryWithDelay(3,
 * 2), the loading indicator is shown on the main thread at subscribe and hidden in doFinally, and
 * the chain is bound to the view's lifecycle. Only replies with isSuccess true reach the view;
 * every reply is logged.
 */
package com.dalrevel.cn.mvp.presenter.card;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;

import app.network.LoadingErrorObserver;
import app.ucard.contract.CardModel2;
import app.ucard.contract.CardView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class CardPresenter extends BasePresenter<CardModel2, CardView2> {
    /**
     * Shared by all three observers as their error handler.
     */
    RxErrorHandler errorHandler;

    public CardPresenter(CardModel2 model, CardView2 rootView) {
        super(model, rootView);
    }

    /**
     * Takes no input, so every call repeats the same request; nothing is cached here.
     */
    public void loadCardList() {
        // Operator order matters: retryWhen above doOnSubscribe keeps the indicator from
        // flickering per retry. The second subscribeOn decides the thread of doOnSubscribe, not of
        // the request. observeOn makes onNext run on the main thread before the view is called.
        mModel.getCardList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showCardListProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideCardListProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<CardListInfoBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<CardListInfoBean> result) {
                        if (result.isSuccess()) {
                            mRootView.onCardListLoaded(result.getData());
                        }
                        LogUtils.dTag(CardPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    /**
     * recordBody goes to the model unchanged by this method; any paging or filter keys come from
     * the caller.
     */
    public void loadTransactions(Map<String, Object> recordBody) {
        mModel.getCardTransaction(recordBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showTransactionProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideTransactionProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<CardTransactionResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<CardTransactionResult> result) {
                        // A false isSuccess skips the view callback, so the view keeps whatever it
                        // showed before.
                        if (result.isSuccess()) {
                            mRootView.onCardTransactionLoaded(result.getData());
                        }
                        LogUtils.dTag(CardPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    public void cancelCard(Map<String, Object> cancelBody) {
        // Each retry resubscribes the model call and resends cancelBody, so up to four cancel
        // requests can go out for one call.
        mModel.getUcardCancel(cancelBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showCancelProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideCancelProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            mRootView.onCardError(result.getData());
                        }
                        LogUtils.dTag(CardPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    /**
     * The six helpers below form three show/hide pairs that differ only in name. The show side
     * runs at subscription on the main thread, and the hide side in doFinally.
     */
    private void showCardListProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * Runs on completion, on error after the last retry, or when the lifecycle binding disposes
     * the chain.
     */
    private void hideCardListProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void showTransactionProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideTransactionProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void showCancelProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideCancelProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardPresenter.class.getSimpleName(), "--------------doFinally");
    }
}
