/*
 * Sends one PIN-change request map through the model and passes a successful reply's data to the
 * view through onPinChangeResult. The request runs on an io thread with up to three retries two
 * seconds apart. The view's loading indicator is shown once at subscription and hidden when the
 * chain ends for any reason.
 */
package com.dalrevel.cn.mvp.presenter.card;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import app.network.LoadingErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import app.ucard.contract.PinChangeModel;
import app.ucard.contract.PinChangeView;

public class CardPinPresenter extends BasePresenter<PinChangeModel, PinChangeView> {
    /**
     * Handed to the LoadingErrorObserver so failures after the last retry are reported through it.
     */
    RxErrorHandler errorHandler;

    public CardPinPresenter(PinChangeModel model, PinChangeView rootView) {
        super(model, rootView);
    }

    public void changePin(Map<String, Object> pinChangeInfo) {
        // A retry resubscribes the model call, so the same pinChangeInfo map can be submitted up
        // to four times if earlier attempts fail.
        mModel.getUardChangPin(pinChangeInfo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::showPinProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hidePinProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        // Replies with isSuccess false are only logged; the view is not told.
                        if (result.isSuccess()) {
                            mRootView.onPinChangeResult(result.getData());
                        }
                        LogUtils.dTag(CardPinPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });

    }

    /**
     * Shows the indicator once per call; retries happen upstream of this hook and do not call it
     * again.
     */
    private void showPinProgress(Disposable d) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardPinPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * doFinally runs it after success, error or lifecycle disposal.
     */
    private void hidePinProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardPinPresenter.class.getSimpleName(), "--------------doFinally");
    }
}
