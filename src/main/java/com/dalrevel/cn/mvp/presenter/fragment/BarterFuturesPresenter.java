/*
 * Loads a futures record for the view and cancels a sell order, reloading the record after a
 * successful cancel. Both requests use the same RxJava chain. The source runs on the IO scheduler
 * and is retried on error up to 3 times, 2 seconds apart. Loading hooks run on the main thread and
 * results arrive there. The subscription is tied to the view's lifecycle. Errors go to a
 * LoadingErrorObserver built with mErrorHandler.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;

import app.mvp.contract.FuturesRecordModel;
import app.mvp.contract.FuturesRecordView;
import app.network.LoadingErrorObserver;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BarterFuturesPresenter extends BasePresenter<FuturesRecordModel, FuturesRecordView> {
    /**
     * Error handler given to every LoadingErrorObserver this presenter creates.
     */
    RxErrorHandler mErrorHandler;

    public BarterFuturesPresenter(FuturesRecordModel model, FuturesRecordView rootView) {
        super(model, rootView);
    }

    /**
     * Runs through doFinally once the cancel request completes, fails or is disposed by the
     * lifecycle binding.
     */
    private static void hideCancelLoading() throws Exception {

    }

    private static void showCancelLoading(Disposable disposable) throws Exception {

    }

    private static void showRecordLoading(Disposable disposable) throws Exception {

    }

    private static void hideRecordLoading() throws Exception {

    }

    public void loadFuturesRecord() {
        // The IO subscribeOn is nearest the source, so the request and its retries run on IO. The
        // later main-thread subscribeOn only moves the doOnSubscribe loading hook onto the UI
        // thread.
        mModel.getHltFuturesRecord()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showRecordLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(BarterFuturesPresenter::hideRecordLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<BarterFuturesRecord>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<BarterFuturesRecord> response) {
                        // Failed responses reach no view method, so the view keeps whatever record
                        // it showed before.
                        if (response.isSuccess()) {
                            mRootView.showFuturesRecord(response.getData());
                        }
                    }
                });

    }

    public void cancelSell(String commonId) {
        mModel.hhlCancelSell(commonId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showCancelLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(BarterFuturesPresenter::hideCancelLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<Object>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The server message is shown whether or not the cancel succeeded. Only a
                        // success triggers a reload, so the view then shows the record as it is
                        // after the cancel.
                        ToastUtils.showShort(response.getMessage());
                        if (response.isSuccess()) {
                            loadFuturesRecord();
                        }
                    }
                });
    }

}
