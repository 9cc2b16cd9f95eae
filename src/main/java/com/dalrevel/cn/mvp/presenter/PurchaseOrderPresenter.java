/*
 * Submits a DosStockIn request and loads DosStockInInfo for a view, each through one Rx chain. The
 * model call runs on an IO thread with up to 3 retries 2 seconds apart, results arrive on the main
 * thread and disposal is tied to the view's lifecycle. Only responses whose isSuccess is true
 * reach the view, and the two requests share no state, so they can be called in any order.
 */
package com.dalrevel.cn.mvp.presenter;

import app.view.DosStockInModel;
import app.view.DosStockInView;
import app.network.LoadingErrorObserver;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DosStockInInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class PurchaseOrderPresenter extends BasePresenter<DosStockInModel, DosStockInView> {
    RxErrorHandler errorHandler;

    public PurchaseOrderPresenter(DosStockInModel model, DosStockInView rootView) {
        super(model, rootView);
    }

    /**
     * Because retryWhen resubscribes after a failure, one call can send the params up to four
     * times in all.
     */
    public void loadStockIn(Map<String, Object> params) {
        mModel.getDosStockIn(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(PurchaseOrderPresenter::logStockInSubscribe).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PurchaseOrderPresenter::logStockInFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The response is read as a raw BaseResponse, so only its success flag
                        // matters and no data is passed on.
                        if (result.isSuccess()) mRootView.showStockInFinished();
                    }
                });
    }

    /**
     * Empty hooks for doOnSubscribe and doFinally.
     */
    private static void logStockInSubscribe(Disposable disposable) throws Exception {
    }

    private static void logStockInFinally() throws Exception {
    }

    public void loadStockInInfo() {
        mModel.getDosStockInInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(PurchaseOrderPresenter::logStockInInfoSubscribe).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PurchaseOrderPresenter::logStockInInfoFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<DosStockInInfo>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<DosStockInInfo> result) {
                        // A failed response leaves the view untouched.
                        if (result.isSuccess()) mRootView.showDosStockInInfo(result.getData());
                    }
                });
    }

    private static void logStockInInfoSubscribe(Disposable disposable) throws Exception {
    }

    private static void logStockInInfoFinally() throws Exception {
    }
}
