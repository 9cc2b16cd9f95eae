/*
 * Loads the data for a top-up screen: the address details for the given options and the list of
 * coins that can be topped up. fetchTopUpAddress spells out its RxJava chain (an io thread, up to
 * three retries two seconds apart, delivery on the main thread, a lifecycle binding).
 * fetchTopUpCoins hands its observable to the base class's request helper instead. Each method
 * shows data on the view only when the response reports success.
 */
package com.dalrevel.cn.mvp.presenter;

import android.util.Log;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;

import app.network.LoadingErrorObserver;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.TopUpModel;
import app.view.TopUpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UeTopUpPresenter extends BasePresenter<TopUpModel, TopUpView> {

    RxErrorHandler errorHandler;

    public UeTopUpPresenter(TopUpModel model, TopUpView view) {
        super(model, view);
    }

    private static void onAddressSubscribe(Disposable disposable) throws Exception {
    }

    private static void onAddressFinally() throws Exception {
    }

    public void fetchTopUpAddress(Map<String,Object> options) {
        // Unlike the coin request, this one passes false as the observer's isFirst flag.
        final boolean isFirst = false;
        mModel.getTopUpAddress(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(UeTopUpPresenter::onAddressSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UeTopUpPresenter::onAddressFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<ChainTokenDto>>(errorHandler, isFirst) {
                    @Override
                    public void onNext(BaseResponse<ChainTokenDto> stringBaseResponse) {
                        // A failed response is dropped here: nothing is shown and no message is
                        // raised.
                        if(stringBaseResponse.isSuccess()){
                            mRootView.showChainToken(stringBaseResponse.getData());
                        }
                    }
                });
    }

    public void fetchTopUpCoins() {
        final boolean isFirst = true;
        request(mModel.getTopUpCoin(), new LoadingErrorObserver<BaseResponse<List<CoinDto>>>(errorHandler, isFirst) {
            @Override
            public void onNext(BaseResponse<List<CoinDto>> listBaseResponse) {
                // The data is logged before the success check, so failed responses are logged as
                // well.
                Log.i(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " + listBaseResponse.getData());
                if (listBaseResponse.isSuccess()) {
                    mRootView.showCoins(listBaseResponse.getData());
                }
            }
        });
    }
}
