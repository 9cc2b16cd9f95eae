/*
 * Fetches the current user's profile from the model and hands it to the view, with a loading state
 * while the request runs. login builds one RxJava chain: the call runs on an io thread with up to
 * three retries two seconds apart, the loading hooks and the result run on the main thread, and
 * the subscription ends with the view's lifecycle. The two private hooks are the chain's subscribe
 * and finally callbacks, so together they bracket each login.
 */
package com.dalrevel.cn.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import app.network.LoadingErrorObserver;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.UserProfileModel;
import app.view.UserProfileView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class SwitchPresenter extends BasePresenter<UserProfileModel, UserProfileView> {
    RxErrorHandler errorHandler;

    public SwitchPresenter(UserProfileModel model, UserProfileView view) {
        super(model, view);
    }

    /**
     * Runs as the doOnSubscribe callback, and the main-thread subscribeOn below it makes it run on
     * the main thread, where it can touch the view; the disposable parameter is unused but the
     * callback type requires it.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(SwitchPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * Runs from doFinally, so the loading state is cleared after success, after an error, and when
     * the lifecycle binding disposes the stream.
     */
    private void hideLoading() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(SwitchPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * retryWhen sits above doOnSubscribe, so a retry resubscribes only to the model call and
     * showLoading fires once per login, not once per attempt.
     */
    public void login() {
        mModel.getMyUrl()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<UserInfo>>(errorHandler, true, ActivityUtils.getTopActivity().getString(R.string.str_logining)) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        // A response that is not a success is only logged, and the view is left as
                        // it was.
                        if (userInfoBaseResponse.isSuccess()) {
                            mRootView.showUserInfo(userInfoBaseResponse.getData());
                        }
                        LogUtils.dTag(SwitchPresenter.class.getSimpleName(), "-------------result = " + userInfoBaseResponse);
                    }
                });
    }
}
