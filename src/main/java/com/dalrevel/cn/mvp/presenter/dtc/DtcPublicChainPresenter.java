/*
 * Presenter for the public-chain screen: it reads locally stored balances, fetches the tokens that
 * can be publicized, and sends the one-key publicize, transaction-publicize and up-chain requests
 * through the model, passing each successful response to the view. Every network call uses the
 * same RxJava chain. The request runs on the io scheduler, while the subscribe hook, the finally
 * hook and the observer run on the main thread. The chain is bound to the view's lifecycle, so it
 * is disposed when the view goes away. The two intent fields are built once and reused, so each
 * open only rewrites their extras before starting the activity.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.presenter.AllFunctionsPresenter;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainTransactionActivity;

import app.network.LoadingErrorObserver;
import db.DaoManager;
import app.AppContext;
import com.jess.arms.utils.RxLifecycleUtils;
import contract.DtcPublicChainContract;
import contract.DtcPublicChainModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DtcPublicChainPresenter extends BasePresenter<DtcPublicChainContract, DtcPublicChainModule> {
    /**
     * Injected after the constructor has run, so it is only usable once the observers are built in
     * the load and submit methods.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Created on the first openTransactionDetail with a non-empty map and kept for the presenter's
     * lifetime; each open overwrites "map" and "result".
     */
    private Intent transactionIntent;
    private Intent historyIntent;

    @Inject
    public DtcPublicChainPresenter(DtcPublicChainContract model, DtcPublicChainModule rootView) {
        super(model, rootView);
    }

    /**
     * Reads every balances row straight from the local database through DaoManager, synchronously
     * on the calling thread, with no network request.
     */
    public List<BalancesBean> getBalancesList() {
        return DaoManager.getInstance().getBalancesDao().loadAll();
    }

    /**
     * 加载可以公示的币种列表
     */
    public void loadPublicBalances() {
        // A failed token request is retried up to three times, two seconds apart, so one call can
        // make four attempts. The subscribe and finally hooks of this chain have empty bodies, so
        // no loading indicator is shown or hidden for this load.
        mModel.getPublicToken()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onBalanceSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onBalanceFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<DtcBalancesBean>>(errorHandler, false) {
                    @Override
                    public void onNext(BaseResponse<DtcBalancesBean> response) {
                        Log.i(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + response.getData());
                        // Only a successful response reaches the view; an unsuccessful one is
                        // logged above and otherwise dropped.
                        if (response.isSuccess()) {
                            mRootView.updatePublicBalancesList(response.getData().getBalances());
                        }
                    }
                });
    }

    /**
     * Both static hooks have empty bodies, so the doOnSubscribe and doFinally in
     * loadPublicBalances do nothing.
     */
    private static void onBalanceSubscribe(Disposable disposable) throws Exception {
    }

    private static void onBalanceFinally() throws Exception {
    }

    /**
     * 提交一键公示
     */
    public void submitOnekeyPublicize(Map<String, Object> params) {
        // A failed submit is not sent again. doFinally hides the loading
        // after success, after error, or when the lifecycle binding below disposes the chain.
        mModel.onekeyPublicize(params)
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
                            // Only successful results are passed to the view; the log line below
                            // runs for every response, successful or not.
                            mRootView.onTransferSubmitted(response.getData());
                        }
                        LogUtils.dTag(DtcPublicChainPresenter.class.getSimpleName(), "-------------result = " + response);
                    }
                });
    }

    /**
     * Runs on the main thread once per submit, because of the subscribeOn(mainThread) placed after
     * it in the chain. It pairs with onOnekeyFinally, which hides the indicator again.
     */
    private void onOnekeySubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(DtcPublicChainPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onOnekeyFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(DtcPublicChainPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * Nothing opens unless ObjectUtils.isNotEmpty(map) is true. The cast throws ClassCastException if the map
     * implementation is not Serializable, and its values must be serializable when the intent is
     * delivered.
     */
    public void openTransactionDetail(Map<String, Object> map, TransferResult result) {
        if (ObjectUtils.isNotEmpty(map)) {
            if (transactionIntent == null) {
                transactionIntent = new Intent(AppContext.getInstance().getContext(), DtcPublicChainTransactionActivity.class);
            }
            transactionIntent.putExtra("map", (Serializable) map);
            transactionIntent.putExtra("result", result);
            ActivityUtils.startActivity(transactionIntent);
        }
    }

    /**
     * The reused history intent always carries index 2; the top-up and withdraw presenters open
     * the same history activity with 3 and 4.
     */
    public void openHistory() {
        if (historyIntent == null) {
            historyIntent = new Intent(AppContext.getInstance().getContext(), DtcExchangeTransactionHistoryActivity.class);
        }
        historyIntent.putExtra("index", 2);
        ActivityUtils.startActivity(historyIntent);
    }

    /**
     * Same chain shape as the one-key submit. Here the whole response, not getData(), goes through
     * GsonUtils.toJson before reaching the view.
     */
    public void publicizeTransaction(Map<String, Object> params) {
        mModel.publicizeTxn(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onPublicizeSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onPublicizeFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse>(errorHandler, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onUnsignedTransactions(GsonUtils.toJson(response));
                        }
                        LogUtils.dTag(DtcPublicChainPresenter.class.getSimpleName(), "-------------result = " + response);
                    }
                });
    }

    private void onPublicizeSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(DtcPublicChainPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onPublicizeFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(DtcPublicChainPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * Sends the up-chain request once with no retry, shows loading while it runs, and passes the
     * TransferResult to onTransferExecuted only on success.
     */
    public void upChain(Map<String, Object> params) {
        mModel.upPublicChain(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onUpChainSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUpChainFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<TransferResult> response) {
                        if (response.isSuccess()) {
                            mRootView.onTransferExecuted(response.getData());
                        }
                        LogUtils.dTag(DtcPublicChainPresenter.class.getSimpleName(), "-------------result = " + response);
                    }
                });
    }

    /**
     * Loading appears when the up-chain request is subscribed and is hidden by onUpChainFinally on
     * success, on error or on disposal.
     */
    private void onUpChainSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(DtcPublicChainPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onUpChainFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(DtcPublicChainPresenter.class.getSimpleName(), "--------------doFinally");
    }
}
