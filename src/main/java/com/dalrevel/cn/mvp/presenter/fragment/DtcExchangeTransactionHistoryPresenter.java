/*
 * Loads one of five kinds of transaction history for the stored wallet address and shows the
 * model's history list. The kinds are swap, exchange, publicize, recharge and withdraw, and
 * setType picks which one. loadHistory reads the address, then dispatches by type. Each request
 * runs on IO with retries and delivers on the main thread. A successful response updates the
 * model, and showHistoryList then shows the model's list. Refresh and load more change the page
 * counter, but only the recharge, exchange and withdraw requests send it. isFirstLoad is read when
 * each observer is built, and every finally hook clears it, so only requests started before the
 * first one ends pass true.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ChainTransactionDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dtc.PublicChainTransactions;
import com.dalrevel.cn.mvp.model.entity.dtc.QuickSwapRecordResult;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapHistoryResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WithDrawTransactionDto;
import com.dalrevel.cn.mvp.presenter.AllFunctionsPresenter;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.CommonWebActivity;

import app.AppContext;
import app.mvp.contract.DtcHistoryView;
import app.mvp.contract.TransactionHistoryModel;
import app.network.LoadingErrorObserver;
import com.jess.arms.utils.RxLifecycleUtils;
import app.user.UserInfoStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class DtcExchangeTransactionHistoryPresenter extends BasePresenter<TransactionHistoryModel, DtcHistoryView> implements XRecyclerView.LoadingListener {
    RxErrorHandler mErrorHandler;
    /**
     * Selects the history kind in loadHistory. The default 0 means swap.
     */
    private int type;
    /**
     * Created on the first non-web item click and reused. Each click overwrites its "history"
     * extra.
     */
    private Intent intent;
    /**
     * Set by loadHistory. The load*History methods called directly use the last value, which is
     * null before the first loadHistory.
     */
    private String address;
    /**
     * Passed as the second LoadingErrorObserver argument at subscribe time, then cleared when any
     * request ends.
     */
    private boolean isFirstLoad = true;
    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int page = 1;


    public DtcExchangeTransactionHistoryPresenter(TransactionHistoryModel model, DtcHistoryView rootView) {
        super(model, rootView);
    }

    private static void showRechargeLoading(Disposable disposable) throws Exception {

    }

    /**
     * Runs on success, error or disposal, so the flag is cleared even when the first request
     * fails. The same holds for the other four finally hooks.
     */
    private void onRechargeFinally() throws Exception {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    private static void showExchangeLoading(Disposable disposable) throws Exception {


    }

    private void onExchangeFinally() throws Exception {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    private static void showPublicizeLoading(Disposable disposable) throws Exception {


    }

    private void onPublicizeFinally() throws Exception {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    private static void showSwapLoading(Disposable disposable) throws Exception {


    }

    private void onSwapFinally() throws Exception {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    private static void showWithdrawLoading(Disposable disposable) throws Exception {


    }

    private void onWithdrawFinally() throws Exception {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    private void showHistoryList() {
        // A null or empty list triggers showEmpty, and showHistory is still called afterwards with
        // that same list.
        if (mModel.getHistoryList() == null || mModel.getHistoryList().isEmpty()) {
            mRootView.showEmpty();
        }
        mRootView.showHistory(mModel.getHistoryList());
    }

    @Override
    public void onLoadMore() {
        // The page is not rolled back on failure. For swap and publicize, whose requests carry no
        // page, the counter still grows but the same request is sent again.
        page++;
        loadHistory();
    }

    @Override
    public void onRefresh() {
        // Resets paging and reloads whichever kind setType chose.
        page = 1;
        loadHistory();
    }

    /**
     * Items whose own getType() is 3 open their transaction URL in a web page. All other items
     * open the detail activity with the item as a Serializable extra.
     */
    public void onItemClick(int position) {
        if (mModel.getHistoryList().get(position).getType() == 3) {
            CommonWebActivity.start(AppContext.getInstance().getContext(), mModel.getHistoryList().get(position).getTransactionUrl());
        }else {
            // The intent targets the detail activity and is built with the application context.
            if (intent == null) {
                intent = new Intent(AppContext.getInstance().getContext(), DtcExchangeTransactionActivity.class);
            }

            // The cast requires the history item to implement Serializable; otherwise it throws
            // ClassCastException.
            intent.putExtra("history", (Serializable) mModel.getHistoryList().get(position));
            ActivityUtils.startActivity(intent);
        }
    }

    public void loadRechargeHistory() {
        // Recharge history is requested by address and current page.
        mModel.getDtcRechargeHistory(address, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showRechargeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onRechargeFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<ChainTransactionDto>>(mErrorHandler, isFirstLoad) {
                    @Override
                    public void onNext(BaseResponse<ChainTransactionDto> response) {
                        // Logs the data under the AllFunctionsPresenter class name as its tag.
                        LogUtils.d(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + String.valueOf(response.getData()));
                        if (response.isSuccess()) {
                            // Assumes a successful response carries data; a null getData() here
                            // would throw NullPointerException. The page is passed along with the
                            // list.
                            mModel.updateRecharge(response.getData().getList(), page);
                            showHistoryList();
                        }
                    }
                });
    }
    public void loadExchangeHistory() {
        mModel.getExchangeHistory(address, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showExchangeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onExchangeFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<QuickSwapRecordResult>>(mErrorHandler, isFirstLoad) {
                    @Override
                    public void onNext(BaseResponse<QuickSwapRecordResult> response) {
                        LogUtils.d(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + String.valueOf(response.getData()));
                        if (response.isSuccess()) {
                            mModel.updateExchange(response.getData().getList(), page);
                            showHistoryList();
                        }
                    }
                });
    }

    public void loadHistory() {
        WalletInfoBean walletInfoBean = UserInfoStore.getInstance().getWalletInfo();
        // With no wallet info, a toast is shown and no request is made. The address and page stay
        // as they were.
        if (ObjectUtils.isEmpty(walletInfoBean)) {
            ToastUtils.showShort(R.string.parameter_error);
            return;
        }

        address = walletInfoBean.getAddress();
        // 0 swap, 1 exchange, 2 publicize, 3 recharge, anything else withdraw
        if (type == 0) {
            loadSwapHistory();
        }else if (type == 1) {
            loadExchangeHistory();
        }else if (type == 2){
            loadPublicizeHistory();
        }else if (type == 3){
            loadRechargeHistory();
        }else {
            loadWithdrawHistory();
        }
    }

    public void loadPublicizeHistory() {
        // Publicize history is requested by address only, so paging has no effect on it.
        mModel.getPublicizeHistory(address)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showPublicizeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onPublicizeFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<PublicChainTransactions>>(mErrorHandler, isFirstLoad) {
                    @Override
                    public void onNext(BaseResponse<PublicChainTransactions> response) {
                        LogUtils.d(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + String.valueOf(response.getData()));
                        if (response.isSuccess()) {
                            mModel.updatePublicize(response.getData().getTransactions());
                            showHistoryList();
                        }
                    }
                });
    }

    public void loadSwapHistory() {
        // Swap history is requested by address only, like publicize.
        mModel.getSwapHistory(address)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showSwapLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onSwapFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<SwapHistoryResult>>(mErrorHandler, isFirstLoad) {
                    @Override
                    public void onNext(BaseResponse<SwapHistoryResult> response) {
                        LogUtils.d(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + String.valueOf(response.getData()));
                        if (response.isSuccess()) {
                            mModel.updateSwap(response.getData().getTransactions());
                            showHistoryList();
                        }
                    }
                });
    }

    public void loadWithdrawHistory() {
        // Withdraw history is the fallback for any type other than 0 to 3 and is paged like
        // recharge.
        mModel.getWithdrawList(address, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showWithdrawLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onWithdrawFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<WithDrawTransactionDto>>(mErrorHandler, isFirstLoad) {
                    @Override
                    public void onNext(BaseResponse<WithDrawTransactionDto> response) {
                        LogUtils.d(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + String.valueOf(response.getData()));
                        if (response.isSuccess()) {
                            mModel.updateWithDraw(response.getData().getList(), page);
                            showHistoryList();
                        }
                    }
                });
    }

    public void setDecimals(Map<String, Integer> decimals) {
        // Passes the decimals map straight to the model's initDecimals.
        mModel.initDecimals(decimals);
    }

    public void setType(int type) {
        // Takes effect on the next loadHistory, onRefresh or onLoadMore.
        this.type = type;
    }

}
