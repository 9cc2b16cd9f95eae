/*
 * Loads paged transaction data for its view through two methods that each pass a caller-built map
 * to a different model call. Both use the same Rx chain: io for the request, up to three retries
 * two seconds apart, and the loading indicator shown once and hidden in doFinally on the main
 * thread. Unlike chains that only log failures, both call onTransactionListEmpty when a reply's
 * isSuccess is false, so the view hears back on every reply that arrives.
 */
package com.dalrevel.cn.mvp.presenter.card;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;

import app.network.LoadingErrorObserver;
import app.ucard.contract.TransactionModel2;
import app.ucard.contract.TransactionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class CardRecordsPresenter extends BasePresenter<TransactionModel2, TransactionView> {
    /**
     * Passed to both observers; errors after the last retry go through it rather than onNext.
     */
    RxErrorHandler errorHandler;

    public CardRecordsPresenter(TransactionModel2 model, TransactionView rootView) {
        super(model, rootView);
    }

    /**
     * This method adds no paging keys of its own; whatever page or filter values the caller puts
     * in recordBody are sent as they are.
     */
    public void loadDepositTransactions(Map<String, Object> recordBody){
        mModel.getUcardDepositeTransactionByPage(recordBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showDepositProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDepositProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<CardTransactionResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<CardTransactionResult> result) {
                        // Either branch calls the view, so a failed reply still produces a
                        // callback; only network errors leave the view without one.
                        if (result.isSuccess()){
                            mRootView.onTransactionPageLoaded(result.getData());
                        }else {
                            mRootView.onTransactionListEmpty();
                        }
                        LogUtils.dTag(CardRecordsPresenter.class.getSimpleName(), "-------------result = "+result);
                    }
                });
    }

    public void loadTransactions(Map<String , Object> recordBody){
        // Same chain as loadDepositTransactions but against a different model call, with its own
        // progress hooks.
        mModel.getUcardTransactionByPage(recordBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showTransactionsProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideTransactionsProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<CardTransactionResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<CardTransactionResult> result) {
                        if (result.isSuccess()){
                            mRootView.onDepositPageLoaded(result.getData());
                        }else {
                            mRootView.onTransactionListEmpty();
                        }
                        // Logged after either branch, so both successful and failed replies appear
                        // in the log.
                        LogUtils.dTag(CardRecordsPresenter.class.getSimpleName(), "-------------result = "+result);
                    }
                });
    }

    /**
     * Shows the indicator once per call; retries run upstream of this hook and do not call it
     * again.
     */
    private void showDepositProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardRecordsPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * Hides the indicator on completion, error or disposal by the lifecycle binding.
     */
    private void hideDepositProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardRecordsPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void showTransactionsProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardRecordsPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideTransactionsProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardRecordsPresenter.class.getSimpleName(), "--------------doFinally");
    }

}
