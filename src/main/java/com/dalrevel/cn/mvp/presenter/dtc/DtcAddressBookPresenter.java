/*
 * Manages an address book: paged loading driven by XRecyclerView's refresh and load-more
 * callbacks, and creating and deleting entries. Every request runs on the io scheduler, is retried
 * up to three times two seconds apart, is delivered on the main thread and is bound to the view's
 * lifecycle. A loaded page is handed to the model together with its page number, and the view is
 * then given the model's list or a no-data call. After a successful create or delete, the
 * presenter asks the view to reload instead of changing the list itself.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBook;

import contract.DtcAddressBookModel2;
import contract.DtcAddressBookModule;
import app.network.LoadingErrorObserver;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DtcAddressBookPresenter extends BasePresenter<DtcAddressBookModel2, DtcAddressBookModule> implements XRecyclerView.LoadingListener {

    /**
     * Package-private. It is read when each request builds its LoadingErrorObserver.
     */
    RxErrorHandler errorHandler;
    /**
     * Pages count from 1. onRefresh resets to 1 and onLoadMore increments before loading. If that load fails, the
     * page steps back.
     */
    private int page = 1;
    public DtcAddressBookPresenter(DtcAddressBookModel2 model, DtcAddressBookModule rootView) {
        super(model, rootView);
    }

    /**
     * These six hooks have empty bodies, so the create, delete and load requests show no loading
     * indicator from this presenter. Loading UI would go in these bodies.
     */
    private static void onSubscribeCreate(Disposable disposable) throws Exception {
    }

    private static void onFinallyCreate() throws Exception {
    }

    private static void onSubscribeDelete(Disposable disposable) throws Exception {
    }

    private static void onFinallyDelete() throws Exception {
    }

    private static void onSubscribeLoad(Disposable disposable) throws Exception {
    }

    private static void onFinallyLoad() throws Exception {
    }

    /**
     * The view never receives a null or empty list; showNoData is called instead.
     */
    private void bindAddressList() {
        // Reads the list from the model after updateAddressList, not from the raw response.
        if (mModel.getAddressList() != null && !mModel.getAddressList().isEmpty()) {
            mRootView.updateAddress(mModel.getAddressList());
        }
        else {
            // 地址列表为空
            mRootView.showNoData();
        }
    }

    /**
     * The five strings go to the model unchecked. On success the view is told to reload.
     */
    public void createChainAddress(String address,
                                   String name,
                                   String mark,
                                   String bankName,
                                   String bankNo) {
        mModel.createchainaddress(address,name,mark,bankName,bankNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onSubscribeCreate(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyCreate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.isSuccess()) {
                            // The presenter does not reset page here; what reloadAddressList does
                            // is up to the view.
                            mRootView.reloadAddressList();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // 从第一页重新加载
        page = 1;
        // There is no guard against a load that is already in flight. A late reply to an earlier
        // request is still stored under that request's own page.
        loadAddressList();
    }

    public void deleteAddress(String addressId){
        mModel.deleteDtcAddress(addressId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onSubscribeDelete(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyDelete())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.isSuccess()) {
                            // A successful delete triggers the view's onRetryLoad; page is not
                            // changed here.
                            mRootView.onRetryLoad();
                        }
                    }
                });
    }

    public void loadAddressList(){
         // Captured so that both the model update and the rollback use the page this request asked
         // for.
         final int requestPage = page;
         mModel.getDtcAddressList(requestPage)
                 .subscribeOn(Schedulers.io())
                 .retryWhen(new RetryWithDelay(3, 2))
                 .doOnSubscribe(disposable -> onSubscribeLoad(disposable))
                 .subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doFinally(() -> onFinallyLoad())
                 .doOnError(throwable -> {
                     // This doOnError is placed after retryWhen, so it runs once, after all
                     // retries have failed. For example, if a load of page 3 fails and page is
                     // still 3, page becomes 2. If onRefresh has meanwhile set page to 1, page
                     // differs from requestPage and is left alone. Page 1 is never moved below 1.
                     if (page == requestPage && requestPage > 1) {
                         page = requestPage - 1;
                     }
                 })
                 .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                 .subscribe(new LoadingErrorObserver<BaseResponse<List<DtcAddressBook>>>(errorHandler, true) {
                     @Override
                     public void onNext(BaseResponse<List<DtcAddressBook>> result) {
                         // A response that arrives but is not successful neither rolls back page
                         // nor updates the view.
                         if(result.isSuccess()) {
                            // The page is taken from when the request was sent, so an onRefresh or onLoadMore
                            // call in between does not change which page is used.
                            mModel.updateAddressList(result.getData(),requestPage);
                            bindAddressList();
                         }
                     }
                 });
    }

    @Override
    public void onLoadMore() {
        //page增长
        page++;
        // The new page is sent as soon as it is incremented; a failure rolls it back through the
        // doOnError above.
        loadAddressList();
    }
}
