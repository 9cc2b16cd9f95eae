/*
 * Presenter for the transfer screen: it reads stored balances from the local database and sends a
 * one-key transfer, a plain transfer and a txn transfer through the model. It also opens the
 * transaction-detail activity with the form map, the chosen balance and the result. Each submit
 * runs its request on io with no automatic retry, shows loading on the main thread when subscribed
 * and hides it in doFinally. Only successful responses reach the view, and all chains are bound to
 * the view's lifecycle.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferTransactionActivity;

import app.network.LoadingErrorObserver;
import db.DaoManager;
import app.AppContext;
import com.jess.arms.utils.RxLifecycleUtils;
import contract.DtcTransferContract;
import contract.DtcTransferModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DtcTransferPresenter extends BasePresenter<DtcTransferContract, DtcTransferModule> {
    /**
     * Injected after the constructor runs, so the observers that take it are built in the submit
     * methods, not in the constructor.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Created on the first openTransactionDetail with a non-empty map and reused afterwards.
     */
    private Intent transactionIntent;

    @Inject
    public DtcTransferPresenter(DtcTransferContract model, DtcTransferModule rootView) {
        super(model, rootView);
    }

    /**
     * Reads every balances row from the local DAO synchronously on the caller's thread; no network
     * request is made.
     */
    public List<BalancesBean> getBalancesList() {
        return DaoManager.getInstance().getBalancesDao().loadAll();
    }

    /**
     * 提交一键转账
     */
    public void submitOnekeyTransfer(Map<String, Object> params) {
        // A failed submit is not re-sent automatically. Loading is shown once
        // across all attempts because retryWhen sits above doOnSubscribe. doFinally hides it after
        // success, after error, or on lifecycle disposal.
        mModel.transferOnekey(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onOnekeySubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onOnekeyFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<TransferResult> response) {
                        if (response.isSuccess()) {
                            // Only successful responses reach the view; every response, failed or
                            // not, is logged next.
                            mRootView.showOnekeyTransferResult(response.getData());
                        }
                        LogUtils.dTag(DtcTransferPresenter.class.getSimpleName(), "-------------result = " + response);
                    }
                });
    }

    /**
     * Runs on the main thread, because the subscribeOn(mainThread) placed after it decides where
     * this hook executes, while the request itself stays on io.
     */
    private void onOnekeySubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(DtcTransferPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onOnekeyFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(DtcTransferPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * Same chain as the one-key submit: a single attempt, loading shown once and hidden in
     * doFinally, and the lifecycle binding disposing the request if the view ends first.
     */
    public void submitTransfer(Map<String, Object> params) {
        mModel.transfer(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onTransferSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onTransferFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<TransferResult> response) {
                        if (response.isSuccess()) {
                            // An unsuccessful response only reaches the log line below.
                            mRootView.showTransferResult(response.getData());
                        }
                        LogUtils.dTag(DtcTransferPresenter.class.getSimpleName(), "-------------result = " + response);
                    }
                });
    }

    private void onTransferSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(DtcTransferPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onTransferFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(DtcTransferPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * Nothing opens unless ObjectUtils.isNotEmpty(map) is true. The intent is reused, but "map", "bean" and
     * "result" are all rewritten each time, so a null argument replaces the old value rather than
     * keeping it. The map must be a Serializable implementation, or the cast throws.
     */
    public void openTransactionDetail(Map<String, Object> map, BalancesBean balancesBean, TransferResult result) {
        if (ObjectUtils.isNotEmpty(map)) {
            if (transactionIntent == null) {
                transactionIntent = new Intent(AppContext.getInstance().getContext(), DtcTransferTransactionActivity.class);
            }
            transactionIntent.putExtra("map", (Serializable) map);
            transactionIntent.putExtra("bean", balancesBean);
            transactionIntent.putExtra("result", result);
            ActivityUtils.startActivity(transactionIntent);
        }
    }

    /**
     * The whole response, not getData(), goes through GsonUtils.toJson before reaching the view.
     */
    public void submitTxnTransfer(Map<String, Object> params) {
        // The request is attempted once, since RetryWithDelay is given zero retries.
        mModel.transferTxn(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onTxnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onTxnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse>(errorHandler, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onTransactionsLoaded(GsonUtils.toJson(response));
                        }
                        LogUtils.dTag(DtcTransferPresenter.class.getSimpleName(), "-------------result = " + response);
                    }
                });
    }

    /**
     * Loading for the txn request is shown here on subscription and hidden in onTxnFinally after
     * success, error or disposal.
     */
    private void onTxnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(DtcTransferPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onTxnFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(DtcTransferPresenter.class.getSimpleName(), "--------------doFinally");
    }
}
