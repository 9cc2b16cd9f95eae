/*
 * Loads the detail record list for an order type and id, and cancels sell orders. Both requests
 * use the same chain: retried IO request, main-thread delivery, lifecycle binding. After a
 * successful cancel, the view is asked to start a refresh, but only when checkedIndex has been set
 * from outside. That gives the view the chance to reload the list it shows.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterRecord;

import app.mvp.contract.BarterRecordModel2;
import app.mvp.contract.BarterRecordView;
import app.network.LoadingErrorObserver;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BarterRecordPresenter extends BasePresenter<BarterRecordModel2, BarterRecordView> {
    RxErrorHandler mErrorHandler;
    /**
     * Public selection index, with -1 meaning none. It is never changed in this class, so cancels
     * trigger a refresh only after other code assigns it.
     */
    public int checkedIndex = -1;

    public BarterRecordPresenter(BarterRecordModel2 model, BarterRecordView rootView) {
        super(model, rootView);
    }

    private static void showDetailLoading(Disposable disposable) throws Exception {

    }

    private static void hideDetailLoading() throws Exception {

    }

    private static void showCancelLoading(Disposable disposable) throws Exception {

    }

    private static void hideCancelLoading() throws Exception {

    }

    public void loadDetailList(String orderType, String yhtid) {
        // Passes both ids unchanged to the model; every load goes through the retry and lifecycle
        // chain below.
        mModel.getYhtDetailList(orderType, yhtid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showDetailLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(BarterRecordPresenter::hideDetailLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<BarterRecord>>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<BarterRecord>> response) {
                        if (response.isSuccess()) {
                            mRootView.showRecords(response.getData());
                        } else {
                            // On a failed response the view gets no records and is told the
                            // refresh has ended instead.
                            mRootView.onRefreshEnd();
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
                .doFinally(BarterRecordPresenter::hideCancelLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<Object>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The server message is toasted for every response, success or failure.
                        ToastUtils.showShort(response.getMessage());
                        // A successful cancel restarts the view's refresh only when a row is
                        // checked; otherwise the list is left as it is.
                        if (response.isSuccess() && checkedIndex != -1) {
                            mRootView.onRefreshStart();
                        }
                    }
                });
    }
}
