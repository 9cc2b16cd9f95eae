/*
 * Backs one view with five independent requests. Each public method starts one model call, retries
 * on failure and hands a successful reply's data to one view callback. Four of the chains show the
 * view's loading indicator on subscribe and hide it in doFinally through paired private helpers.
 * loadOccupationInfo only logs at those points. No state is carried between calls apart from the
 * errorHandler field and the key captured by fetchS3Credentials.
 */
package com.dalrevel.cn.mvp.presenter.card;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.IdentCardInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.OccupationResult;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UserCardInfoBean;

import app.network.LoadingErrorObserver;
import app.ucard.contract.CardApplyModel2;
import app.ucard.contract.CardApplyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class CardKycPresenter extends BasePresenter<CardApplyModel2, CardApplyView> {
    /**
     * Given to every LoadingErrorObserver built here, so all five chains report errors through the
     * same handler.
     */
    RxErrorHandler errorHandler;

    public CardKycPresenter(CardApplyModel2 model, CardApplyView rootView) {
        super(model, rootView);
    }

    /**
     * The key is not sent to the model. It is captured by the observer and handed back unchanged
     * with the credential data, so the view can match the reply to the caller's request.
     */
    public void fetchS3Credentials(final String key) {
        // The subscribeOn nearest the source picks io for the request. The later one makes
        // doOnSubscribe run on the main thread, so showLoading touches the UI from there.
        // observeOn then delivers onNext and the terminal doFinally on the main thread as well.
        mModel.getTemporaryS3credentials()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showCredentialProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideCredentialProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<UpLoadCredential>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<UpLoadCredential> result) {
                        // A false isSuccess falls through to the log line only; the view gets no
                        // callback.
                        if (result.isSuccess()) {
                            mRootView.onUploadCredential(result.getData(), key);
                        }
                        LogUtils.dTag(CardKycPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    public void submitApply(Map<String, Object> infoBody) {
        // Same pipeline as fetchS3Credentials with its own progress hooks. Because retryWhen
        // resubscribes the model Observable, a failed attempt sends infoBody again, up to four
        // times in all.
        mModel.getUardApply(infoBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showApplyProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideApplyProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            mRootView.onApplyError(result.getData());
                        }
                        LogUtils.dTag(CardKycPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    public void loadApplyInfo(Map<String, Object> infoBody) {
        // Nothing is cached between calls, so each call builds a new chain and asks the model
        // again.
        mModel.getUcardApplyInfo(infoBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showInfoProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideInfoProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<UserCardInfoBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<UserCardInfoBean> result) {
                        if (result.isSuccess()) {
                            // Only a successful reply's data is forwarded; getData is not checked
                            // for null before reaching the view.
                            mRootView.onApplyInfoLoaded(result.getData());
                        }
                        LogUtils.dTag(CardKycPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    public void identifyCardImage(Map<String, Object> imageBody) {
        // Follows the same order of operators as the other chains: retry before the subscribe
        // hook, so the indicator is shown once even when the request is repeated.
        mModel.getUcardImageIdent(imageBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showIdentProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideIdentProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<IdentCardInfoBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<IdentCardInfoBean> result) {
                        if (result.isSuccess()) {
                            mRootView.onIdentResult(result.getData());
                        }
                        LogUtils.dTag(CardKycPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    /**
     * The eight show/hide helpers below differ only in name. Each pair brackets one request's
     * chain. The show helper runs on subscribe, and the hide helper runs in doFinally, which also
     * fires on error or on disposal by the lifecycle binding.
     */
    private void showCredentialProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideCredentialProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void showApplyProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideApplyProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void showInfoProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideInfoProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void showIdentProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideIdentProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doFinally");
    }


    /**
     * This chain never calls showLoading or hideLoading, because its hooks are static and only
     * log. It also builds LoadingErrorObserver with the one-argument constructor, unlike the other
     * four requests.
     */
    public void loadOccupationInfo() {
        mModel.getUcardOccupationInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showOccupationProgress(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CardKycPresenter::hideOccupationProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<OccupationResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OccupationResult> result) {
                        if (result.isSuccess()) {
                            mRootView.onOccupationLoaded(result.getData());
                        }
                        LogUtils.dTag(CardKycPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    /**
     * Static, so it only logs, and the disposable is unused.
     */
    private static void showOccupationProgress(Disposable disposable) throws Exception {
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void hideOccupationProgress() throws Exception {
        LogUtils.w(CardKycPresenter.class.getSimpleName(), "--------------doFinally");
    }
}
