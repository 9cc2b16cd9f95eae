/*
 * Runs two SMS-related requests for its view. Each public method passes a request map to a model
 * call and pushes the reply through the same Rx chain. That chain does the network work on an io
 * thread and retries on failure. It shows and hides the view's loading indicator on the main
 * thread and is bound to the view's lifecycle. Results reach the view only through its callbacks
 * in onNext, while errors go to a LoadingErrorObserver built with the errorHandler field.
 */
package com.dalrevel.cn.mvp.presenter.card;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import app.network.LoadingErrorObserver;
import app.ucard.contract.SmsValidationModel;
import app.ucard.contract.SmsValidationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class CardApplyPresenter extends BasePresenter<SmsValidationModel, SmsValidationView> {
    /**
     * Shared by both request chains as the error handler given to each LoadingErrorObserver.
     */
    RxErrorHandler errorHandler;

    public CardApplyPresenter(SmsValidationModel model, SmsValidationView rootView) {
        super(model, rootView);
    }

    public void sendSms(Map<String, Object> requestBody) {
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only upstream and the
        // loading indicator is shown once per call, not once per attempt. RetryWithDelay(3, 2)
        // allows up to three retries two seconds apart. That is four attempts and about six
        // seconds of waiting before an error reaches the observer. The later subscribeOn moves
        // doOnSubscribe to the main thread; the earlier one keeps the request itself on io.
        mModel.getSendSMSUrl(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            mRootView.onSmsError(result.getData());
                        } else {
                            mRootView.onValidateSuccess();
                        }
                    }
                });
    }

    public void validateMobile(Map<String, Object> responseBody) {
        // Same chain shape as sendSms, with its own pair of progress hooks. A reply whose
        // isSuccess is false is only logged, and the view hears nothing about it.
        mModel.getUcardValidateMobile(responseBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showValidateProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideValidateProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            mRootView.onSmsCodeSent(result.getData());
                        }
                        // Runs for every reply, successful or not, so the log shows failed server
                        // replies too.
                        LogUtils.dTag(CardApplyPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    /**
     * Runs once per call on the main thread because of the second subscribeOn; the Disposable
     * argument is not used.
     */
    private void showProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * Called by doFinally after completion, error or lifecycle disposal, so the indicator is
     * hidden on every way the chain ends.
     */
    private void hideProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void showValidateProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideValidateProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doFinally");
    }
}
