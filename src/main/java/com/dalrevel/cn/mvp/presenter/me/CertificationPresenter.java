/*
 * Fetches PK authorization details and sends a PK authorization confirmation, passing the data of
 * each successful result to the view. The two requests share no state and may be called in any
 * order. Each builds the same chain: an IO-thread request, retry, main-thread hooks, main-thread
 * delivery and lifecycle binding. Failed responses reach the view only through the loading hooks,
 * not through showPkAuthInfo or showPkAuthResult.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;

import contract.PkAuthModel;
import contract.PkAuthView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.jess.arms.utils.RxLifecycleUtils;
import app.network.LoadingErrorObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Both requests call showLoading on the view when subscribed and hideLoading when finished, and log the response
 * whether or not it succeeded.
 */
public class CertificationPresenter extends BasePresenter<PkAuthModel, PkAuthView> {
    /**
     * Handed to both LoadingErrorObservers below.
     */
    RxErrorHandler mErrorHandler;

    public CertificationPresenter(PkAuthModel model, PkAuthView rootView) {
        super(model, rootView);
    }

    public void requestUeAuthUrl(){
        // The network call subscribes on an IO thread. onUeAuthSubscribe runs on the main thread
        // because the subscribeOn(mainThread) below it moves the subscription there before it
        // reaches the hook.
        mModel.getUeAuthUrl().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onUeAuthSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUeAuthFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<PkAuthPartDto>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<PkAuthPartDto> result) {
                        // A response whose isSuccess is false is only logged, and the view is not
                        // told.
                        if (result.isSuccess()) {
                            mRootView.showPkAuthInfo(result.getData());
                        }
                        // Logs the whole response through its string form, after the success
                        // branch, so failures are logged too.
                        LogUtils.dTag(CertificationPresenter.class.getSimpleName(), "-------------result = " + result);

                    }
                });
    }

    public void requestPkAuth() {
        // Sends the confirmation with no arguments; the server's string result goes to
        // showPkAuthResult unchanged.
        mModel.confirmPkAuth().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onConfirmSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onConfirmFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            mRootView.showPkAuthResult(result.getData());
                        }
                        LogUtils.dTag(CertificationPresenter.class.getSimpleName(), "-------------result = " + result);

                    }
                });
    }

    /**
     * Runs once per call, on the main thread, which is why it may call the view directly.
     */
    private void onUeAuthSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CertificationPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onUeAuthFinally() throws Exception {
        // doFinally runs on completion, on error and on disposal through the lifecycle binding, so
        // hideLoading follows showLoading in every outcome.
        mRootView.hideLoading();
        LogUtils.w(CertificationPresenter.class.getSimpleName(), "--------------doFinally");
    }
    /**
     * Gives the confirmation request the same loading pairing that onUeAuthSubscribe and
     * onUeAuthFinally give the details request.
     */
    private void onConfirmSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CertificationPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onConfirmFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CertificationPresenter.class.getSimpleName(), "--------------doFinally");
    }
}
