/*
 * Submits a feedback entry, loads the list of earlier entries, and fetches temporary upload
 * credentials for an image. submitFeedBack packs its three strings into a parameter map.
 * loadFeedBackList hands the returned entries to the view. uploadImage does not upload anything
 * itself: it returns the credential, together with the caller's local path, to the view's
 * uploadImage. The three methods share no state, and each builds the same chain of IO request,
 * retry, main-thread hooks, delivery and lifecycle binding.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.me.FeedBackListBean;
import com.dalrevel.cn.mvp.presenter.card.CardApplyPresenter;

import contract.FeedBackModel2;
import contract.FeedBackView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.jess.arms.utils.RxLifecycleUtils;
import app.network.LoadingErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Each request calls showLoading on the view when subscribed and hideLoading when it ends. Because retryWhen is
 * upstream of doOnSubscribe, retries do not call showLoading again.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackModel2, FeedBackView> {
    /**
     * Given to every LoadingErrorObserver in this presenter.
     */
    RxErrorHandler mErrorHandler;

    public FeedBackPresenter(FeedBackModel2 model, FeedBackView rootView) {
        super(model, rootView);
    }

    /**
     * The form's content is sent under the key "message". imgUrls goes in as one string exactly as
     * the caller formatted it, and it is not split or checked here.
     */
    public void submitFeedBack(String title, String content, String imgUrls) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("title", title);
        paramMap.put("message", content);
        paramMap.put("image", imgUrls);
        // The request starts on an IO thread. The hooks run on the main thread because of the
        // subscribeOn(mainThread) beneath them.
        mModel.getCreateFeedBackUrl(paramMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onSubmitSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSubmitFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        // Non-success responses reach only the log.
                        if (result.isSuccess()) {
                            // The view gets the whole response passed through GsonUtils.toJson, not
                            // getData().
                            mRootView.showFeedBackResult(GsonUtils.toJson(result));
                        }
                        LogUtils.dTag(FeedBackPresenter.class.getSimpleName(), "-------------result = " + result);

                    }
                });
    }

    private void onSubmitSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(FeedBackPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onSubmitFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(FeedBackPresenter.class.getSimpleName(), "--------------doFinally");
    }

    public void loadFeedBackList() {
        // The entries are passed to the view as returned, including an empty list, and nothing is
        // kept in the model, so each call fetches again.
        mModel.getFeedBackListUrl().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onFeedBackListSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFeedBackListFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<List<FeedBackListBean.DataBean>>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<FeedBackListBean.DataBean>> result) {
                        if (result.isSuccess()) {
                            mRootView.showFeedBackList(result.getData());
                        }
                        // These lines are tagged with CardApplyPresenter's simple name rather than
                        // this class's, so look for that tag when reading list-load logs.
                        LogUtils.dTag(CardApplyPresenter.class.getSimpleName(), "-------------result = " + result);

                    }
                });
    }

    private void onFeedBackListSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onFeedBackListFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doFinally");
    }


    public void uploadImage(String imgPath) {
        // Only the credentials are requested here; imgPath is not read until onNext.
        mModel.getTemporaryS3credentials().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onUploadSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUploadFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<UpLoadCredential>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<UpLoadCredential> result) {
                        if (result.isSuccess()) {
                            // The callback captures imgPath and passes it back unchanged, which
                            // pairs the credential with the file it was requested for.
                            mRootView.uploadImage(result.getData(),imgPath);
                        }
                        // Logs only the success flag, so the credential itself never reaches the
                        // log.
                        LogUtils.dTag(FeedBackPresenter.class.getSimpleName(), "-------------result = " + result.isSuccess());

                    }
                });
    }

    private void onUploadSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(FeedBackPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onUploadFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(FeedBackPresenter.class.getSimpleName(), "--------------doFinally");
    }

}
