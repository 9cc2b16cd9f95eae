/*
 * Submits a transfer with the given options through the model and, when the server reports
 * success, tells the view to stop refreshing. transfer builds one RxJava chain: the call runs on
 * an io thread, the result arrives on the main thread, and the subscription is bound to the view's
 * lifecycle. The two static hooks are empty and serve as that chain's subscribe and finally steps.
 */
package com.dalrevel.cn.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.presenter.fragment.MainDtcPresenter;

import app.network.LoadingErrorObserver;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.RefreshView;
import app.view.TransferModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class TransactionPresenter extends BasePresenter<TransferModel, RefreshView> {

    RxErrorHandler errorHandler;

    public TransactionPresenter(TransferModel model, RefreshView view) {
        super(model, view);
    }

    private static void onTransferSubscribe(Disposable disposable) throws Exception {
    }

    private static void onTransferFinally() throws Exception {
    }

    public void transfer(Map<String, Object> options) {
        // The transfer call runs on io and is not retried, so an error reaches the observer at once.
        mModel.ueTansfer(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(TransactionPresenter::onTransferSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TransactionPresenter::onTransferFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<Void>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Void> response) {
                        LogUtils.w(MainDtcPresenter.class.getSimpleName(), "--------result = " + response);
                        // A failed response is only logged and stopRefreshing is not called;
                        // errors raised by the stream itself go to the observer's error handling
                        // instead.
                        if (response.isSuccess()) {
                            mRootView.stopRefreshing();
                        }
                    }
                });
    }
}
