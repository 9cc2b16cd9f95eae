/*
 * Loads the mails of one type and changes the status of chosen mails. Each method builds a
 * parameter map from its string arguments and sends it through the model. On a successful response
 * it passes getData to the view; failed responses are only logged. The two calls share no state,
 * and each shows and hides loading for its own request only.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.MailsBean;

import contract.MailsModel;
import contract.MailsView;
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
 * Each request calls showLoading on the view at subscribe time and hideLoading from doFinally. Both run on the main
 * thread because of the second subscribeOn and the observeOn.
 */
public class MessageCenterMePresenter extends BasePresenter<MailsModel, MailsView> {
    /**
     * Given to both LoadingErrorObservers below.
     */
    RxErrorHandler mErrorHandler;

    public MessageCenterMePresenter(MailsModel model, MailsView rootView) {
        super(model, rootView);
    }

    /**
     * ids is sent as one string under "hisids" and is not split or checked here; status goes
     * through unchanged.
     */
    public void editMailStatus(String ids,String status){
        Map<String,Object> params = new HashMap<>();
        params.put("hisids",ids);
        params.put("status",status);
        // If the view is destroyed first, the lifecycle binding disposes the stream and
        // onEditStatusFinally still hides loading.
        mModel.getEditMailStatusUrl(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onEditStatusSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onEditStatusFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            // The view receives only the data string, not the success flag or any
                            // other field of the response.
                            mRootView.showMailResult(result.getData());
                        }
                        LogUtils.dTag(MessageCenterMePresenter.class.getSimpleName(), "-------------result = " + result);

                    }
                });
    }

    private void onEditStatusSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(MessageCenterMePresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onEditStatusFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(MessageCenterMePresenter.class.getSimpleName(), "--------------doFinally");
    }


    /**
     * Only typeid is sent; no paging parameters are added here.
     */
    public void loadMails(String typeid) {
        Map<String,Object> params = new HashMap<>();
        params.put("typeid",typeid);
        mModel.getMailsUrl(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onMailsSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onMailsFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<List<MailsBean.DataBean>>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<MailsBean.DataBean>> result) {
                        if (result.isSuccess()) {
                            // The list goes straight to the view and is not stored in the model,
                            // so a later call fetches it again.
                            mRootView.showMails(result.getData());
                        }
                        LogUtils.dTag(MessageCenterMePresenter.class.getSimpleName(), "-------------result = " + result);

                    }
                });
    }

    private void onMailsSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(MessageCenterMePresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onMailsFinally() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(MessageCenterMePresenter.class.getSimpleName(), "--------------doFinally");
    }


}
