/*
 * Looks up users who can receive a purse transfer, either as a list sized by the given page size
 * or as one user found by id and QR code, and passes each response to the view. Both methods build
 * the same RxJava chain: the model call runs on an io thread with up to three retries two seconds
 * apart, results arrive on the main thread, and the subscription ends with the view's lifecycle.
 * The static subscribe and finally hooks are empty.
 */
package com.dalrevel.cn.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;

import app.network.LoadingErrorObserver;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.PurseUserModel;
import app.view.PurseUserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class TransferAccountPresenter extends BasePresenter<PurseUserModel, PurseUserView> {
    RxErrorHandler errorHandler;

    public TransferAccountPresenter(PurseUserModel model, PurseUserView view) {
        super(model, view);
    }

    private static void onSearchSubscribe(Disposable disposable) throws Exception {
    }

    private static void onSearchFinally() throws Exception {
    }

    /**
     * pagSize goes to the model unchanged, and the observer's isFirst flag is fixed to true for
     * this request.
     */
    public void searchUser(int pagSize) {
        final boolean isFirst = true;
        mModel.getPurseSearchUser(pagSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(TransferAccountPresenter::onSearchSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TransferAccountPresenter::onSearchFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<TransferAccountsUserModel>>>(errorHandler, isFirst) {
                    @Override
                    public void onNext(BaseResponse<List<TransferAccountsUserModel>> listBaseResponse) {
                        // The whole response is forwarded and not just its data, so the view has
                        // to check isSuccess and read the message itself.
                        mRootView.showPurseUsers(listBaseResponse);
                    }
                });
    }

    private static void onFetchSubscribe(Disposable disposable) throws Exception {
    }

    private static void onFetchFinally() throws Exception {
    }

    public void fetchUserById(int id, String qrCode) {
        final boolean isFirst = true;
        mModel.getPurseUserById(id, qrCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(TransferAccountPresenter::onFetchSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TransferAccountPresenter::onFetchFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferAccountsUserModel>>(errorHandler, isFirst) {
                    @Override
                    public void onNext(BaseResponse<TransferAccountsUserModel> transferAccountsUserModelBaseResponse) {
                        // As with the search, the view gets the full response whether or not it
                        // succeeded.
                        mRootView.showPurseUser(transferAccountsUserModelBaseResponse);
                    }
                });
    }
}
