/*
 * Presenter for the top-up screen: it loads the coins that can be topped up, then loads an address
 * for the chosen parameters, passing each successful result to the view. It also opens the shared
 * transaction-history activity with index 3. The address request runs on io with its result on the
 * main thread, bound to the view's lifecycle.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.presenter.AllFunctionsPresenter;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;

import app.network.LoadingErrorObserver;
import app.AppContext;
import com.jess.arms.utils.RxLifecycleUtils;
import contract.DtcTopUpContract;
import contract.DtcTopUpModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DtcTopUpPresenter extends BasePresenter<DtcTopUpContract, DtcTopUpModule> {
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Built once with the application context and reused; only its "index" extra is set, always to
     * 3.
     */
    private Intent historyIntent;

    @Inject
    public DtcTopUpPresenter(DtcTopUpContract model, DtcTopUpModule rootView) {
        super(model, rootView);
    }

    /**
     * This is the same history activity the public-chain and withdraw presenters open, told apart
     * only by this index: 2, 3 and 4.
     */
    public void openHistory() {
        if (historyIntent == null) {
            historyIntent = new Intent(AppContext.getInstance().getContext(), DtcExchangeTransactionHistoryActivity.class);
        }
        historyIntent.putExtra("index", 3);
        ActivityUtils.startActivity(historyIntent);
    }

    /**
     * 加载充币币种列表
     */
    public void loadTopUpCoins() {
        // Hands the coin observable and its observer to request, instead of building the scheduler
        // and retry chain inline as loadTopUpAddress does.
        request(mModel.getTopUpCoin(), new LoadingErrorObserver<BaseResponse<List<CoinDto>>>(errorHandler, true) {
            @Override
            public void onNext(BaseResponse<List<CoinDto>> response) {
                Log.i(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + response.getData());
                if (response.isSuccess()) {
                    mRootView.onCoinsLoaded(response.getData());
                }
            }
        });
    }

    /**
     * 加载充币地址
     */
    public void loadTopUpAddress(Map<String, Object> params) {
        // A failed request is retried up to three times, two seconds apart, so one call can reach
        // the server four times. The subscribe and finally hooks are empty, so no loading
        // indicator is shown here.
        mModel.getTopUpAddress(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onTopUpAddressSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onTopUpAddressFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<ChainTokenDto>>(errorHandler, false) {
                    @Override
                    public void onNext(BaseResponse<ChainTokenDto> response) {
                        // An unsuccessful response is dropped without a view callback.
                        if (response.isSuccess()) {
                            mRootView.onTokenLoaded(response.getData());
                        }
                    }
                });
    }

    private static void onTopUpAddressSubscribe(Disposable disposable) throws Exception {
    }

    private static void onTopUpAddressFinally() throws Exception {
    }
}
