/*
 * Presenter for the withdrawal screen: it loads the coins that can be withdrawn, submits a
 * withdrawal application and passes its TransferResult to the view. It opens either the withdrawal
 * transaction-detail activity or the shared history activity with index 4. It also reads stored
 * balances straight from the local database. The application request runs on io with its result on
 * the main thread, bound to the view's lifecycle, and its subscribe and finally hooks are empty,
 * so no loading indicator is shown for it.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.presenter.AllFunctionsPresenter;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawTransactionActivity;

import app.network.LoadingErrorObserver;
import db.DaoManager;
import app.AppContext;
import com.jess.arms.utils.RxLifecycleUtils;
import contract.DtcWithdrawModel2;
import contract.DtcWithdrawModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DtcWithdrawPresenter extends BasePresenter<DtcWithdrawModel2, DtcWithdrawModule> {
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Both intents are created on first use and reused; each open rewrites the extras it sets.
     */
    private Intent transactionIntent;
    private Intent historyIntent;

    @Inject
    public DtcWithdrawPresenter(DtcWithdrawModel2 model, DtcWithdrawModule rootView) {
        super(model, rootView);
    }

    /**
     * 加载提币币种列表
     */
    public void loadWithdrawCoins() {
        // Passes the coin observable and its observer to request instead of building the scheduler
        // chain inline, as loadTopUpCoins does in the top-up presenter.
        request(mModel.getWithdrawalCoin(), new LoadingErrorObserver<BaseResponse<List<CoinDto>>>(errorHandler, false) {
            @Override
            public void onNext(BaseResponse<List<CoinDto>> response) {
                Log.i(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + response.getData());
                if (response.isSuccess()) {
                    mRootView.onCoinListLoaded(response.getData());
                }
            }
        });
    }

    /**
     * Nothing opens unless ObjectUtils.isNotEmpty(map) is true. The cast needs a Serializable map implementation,
     * and the reused intent has its extras overwritten on each open.
     */
    public void openTransactionDetail(Map<String, Object> map, TransferResult result) {
        if (ObjectUtils.isNotEmpty(map)) {
            if (transactionIntent == null) {
                transactionIntent = new Intent(AppContext.getInstance().getContext(), DtcWithdrawTransactionActivity.class);
            }
            transactionIntent.putExtra("map", (Serializable) map);
            transactionIntent.putExtra("result", result);
            ActivityUtils.startActivity(transactionIntent);
        }
    }

    /**
     * 提交提币申请
     */
    public void submitWithdrawApply(Map<String, Object> params) {
        // A failed application is not re-sent, so one call is attempted only once.
        mModel.getWithdrawApply(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onApplySubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onApplyFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<TransferResult> response) {
                        Log.i(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + response.getData());
                        // Only a successful application reaches onTransferSuccess; the data is
                        // logged above whatever the outcome.
                        if (response.isSuccess()) {
                            mRootView.onTransferSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * This hook is empty, so unlike the transfer and public-chain submits, no loading indicator is
     * shown or hidden while the application is in flight.
     */
    private static void onApplySubscribe(Disposable disposable) throws Exception {
    }

    private static void onApplyFinally() throws Exception {
    }

    /**
     * Opens the shared history activity with index 4, where top-up uses 3 and public-chain uses 2.
     */
    public void openHistory() {
        if (historyIntent == null) {
            historyIntent = new Intent(AppContext.getInstance().getContext(), DtcExchangeTransactionHistoryActivity.class);
        }
        historyIntent.putExtra("index", 4);
        ActivityUtils.startActivity(historyIntent);
    }

    /**
     * Same local read as in the transfer presenter: all balances rows from the DAO, read
     * synchronously, with no network request.
     */
    public List<BalancesBean> getBalancesList() {
        return DaoManager.getInstance().getBalancesDao().loadAll();
    }
}
