/*
 * Handles linking an external YG wallet and moving funds from it. prepareBindYG and loadBindYGInfo
 * fetch data for the view. transferYgToUe submits a transfer with the user's pay credentials plus
 * this device's model and id. The prepare and info requests show a loading indicator from their
 * subscribe hook and hide it in doFinally, so it is hidden on success, error or disposal. Both
 * fetches retry up to three times, two seconds apart, while the transfer is never retried. Every
 * reply is handled on the main thread and bound to the view's lifecycle.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.BindYGInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;

import app.network.LoadingErrorObserver;

import app.util2.DeviceIdManager;

import contract.BindYgModel;
import contract.BindYgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * 绑定YG
 *
 */
public class BindYGPresenter extends BasePresenter<BindYgModel, BindYgView> {

    RxErrorHandler errorHandler;

    public BindYGPresenter(BindYgModel model, BindYgView rootView) {
        super(model, rootView);
    }

    /**
     * Both arguments are sent as given in a two-entry map; the view receives only the data part of
     * a successful response.
     */
    public void prepareBindYG(String nodecode, String typeid) {
        Map<String, Object> param = new HashMap<>();
        param.put("nodecode", nodecode);
        param.put("typeid", typeid);
        mModel.bingYGAccountPrepareUrl(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onPrepareStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onPrepareFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<BindYGPrepareBean.DataBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<BindYGPrepareBean.DataBean> response) {
                        // A failed prepare response shows nothing, but every response is logged
                        // either way.
                        if (response.isSuccess()) {
                            mRootView.showBindYgPrepare(response.getData());
                        }
                        LogUtils.dTag(BindYGPresenter.class.getSimpleName()
                                , "-------------result = " + response);
                    }
                });
    }

    public void loadBindYGInfo() {
        mModel.getBindYGInfoUrl()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onInfoStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onInfoFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<BindYGInfoBean.DataBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<BindYGInfoBean.DataBean> response) {
                        // Unlike the prepare call, a failed info response passes the server
                        // message to showBindResult.
                        if (response.isSuccess()) {
                            mRootView.showBindYgInfo(response.getData());
                        } else {
                            mRootView.showBindResult(response.getMessage());
                        }
                        LogUtils.dTag(BindYGPresenter.class.getSimpleName()
                                , "-------------result = " + response);
                    }
                });
    }

    /**
     * This runs on the main thread because a subscribeOn(mainThread) follows doOnSubscribe in the
     * chain, which is what allows showLoading here.
     */
    private void onPrepareStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(BindYGPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * doFinally calls this after completion, error or disposal, so the loading indicator is hidden
     * on every path.
     */
    private void onPrepareFinish() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(BindYGPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void onInfoStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(BindYGPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onInfoFinish() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(BindYGPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * 从YG钱包转入UE
     * @param typeid
     * @param amount
     * @param nodecode
     * @param isfaceorfingerprint
     * @param paypwd
     */
    public void transferYgToUe(String typeid, String amount, String nodecode
            , String isfaceorfingerprint, String paypwd) {

        Map<String, Object> param = new HashMap<>();
        param.put("typeid", typeid);
        param.put("amount", amount);
        param.put("nodecode", nodecode);
        param.put("isfaceorfingerprint", isfaceorfingerprint);
        param.put("paypwd", paypwd);
        // Device model and id are filled in here rather than by the caller, so every transfer
        // carries this device's identity.
        param.put("devicemodel", com.blankj.utilcode.util.DeviceUtils.getModel());
        param.put("deviceid", DeviceIdManager.getInstance().getDeviceId());

        // retryWhen is given no retries, so the transfer request reaches the server at most
        // once per call.
        mModel.synYgPurseToUe(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onTransferStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onTransferFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse resultObject) {
                        // Only success closes the screen; a failed body leaves it open, and stream
                        // errors go to errorHandler through ErrorHandleSubscriber.
                        if (resultObject.isSuccess()) {
                            mRootView.finishBindYg();
                        }
                    }
                });
    }

    private static void onTransferFinish() throws Exception {

    }

    private static void onTransferStart(Disposable disposable) throws Exception {
    }

}
