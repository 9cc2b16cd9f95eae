/*
 * Lets the account-and-security screen turn a security check on or off for a device.
 * openSafeCheck2 packs its arguments into a request map and sends it through the model, then
 * reports the reply to the view together with the caller's list position. The network call runs on
 * an IO thread and is retried up to three times, two seconds apart. The subscribe hook, the finish
 * step and the reply all run on the main thread. The stream is bound to the view's lifecycle, and
 * stream errors go to the RxErrorHandler through ErrorHandleSubscriber.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import contract.AmountView;
import contract.SafeCheckModel;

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
 * 帐号与安全
 *
 */
public class AccountAndSafePresenter extends BasePresenter<SafeCheckModel, AmountView> {

    RxErrorHandler errorHandler;

    public AccountAndSafePresenter(SafeCheckModel model, AmountView rootView) {
        super(model, rootView);
    }

    /**
     * position is not part of the request; it is only handed back to the view so it can update the
     * row that started the call.
     */
    public void openSafeCheck2(String deviceid, String pwdtypeid, String devtypeid
            , String isopen, String paypwd, String devicemodel, String isfaceorfingerprint
            , final int position) {
        Map<String, Object> param = new HashMap<>();
        param.put("deviceid", deviceid);
        param.put("pwdtypeid", pwdtypeid);
        param.put("devtypeid", devtypeid);
        param.put("isopen", isopen);
        param.put("paypwd", paypwd);
        param.put("devicemodel", devicemodel);
        param.put("isfaceorfingerprint", isfaceorfingerprint);
        mModel.openSafeCheck(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse resultObject) {
                        // On success the whole response is serialized back to JSON for the view;
                        // on failure only the position is reported.
                        if (resultObject.isSuccess()) {
                            mRootView.showAmountError(GsonUtils.toJson(resultObject), position);
                        } else {
                            mRootView.showAmountLimit(position);
                        }
                    }
                });
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {

    }

    private static void onRequestFinish() throws Exception {

    }
}
