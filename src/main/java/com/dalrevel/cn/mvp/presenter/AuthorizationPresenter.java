/*
 * Sends an account-opening request built from a code type and a code, and hands the server
 * response to the view, with errors routed to the injected RxErrorHandler.
 */
package com.dalrevel.cn.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.MsgBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.UserOpenModel;
import app.view.UserOpenView;

public class AuthorizationPresenter extends BasePresenter<UserOpenModel, UserOpenView> {
    @Inject
    RxErrorHandler errorHandler;

    public AuthorizationPresenter(UserOpenModel model, UserOpenView view) {
        super(model, view);
    }

    /**
     * The request runs on the io scheduler and is retried up to 3 times with a 2-second delay. The
     * second subscribeOn makes the subscribe-time hook run on the main thread, results arrive on
     * the main thread, and the doFinally hook runs on completion, error or disposal. The stream is
     * bound to the view's lifecycle, so it is disposed along with the view.
     */
    public void createUserAccount(int codetype, String code) {
        mModel.createUserOpen(codetype, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MsgBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MsgBean> filterResponse) {
                        mRootView.handleUserOpenResult(filterResponse);
                    }
                });
    }

    private static void showLoading(Disposable d) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
