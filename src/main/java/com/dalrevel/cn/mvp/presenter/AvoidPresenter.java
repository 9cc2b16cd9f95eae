/*
 * Requests a list of authorization entries as soon as the lifecycle owner is created, and sends an
 * open-no-secret request with caller-supplied parameters. Both requests use the same chain: work
 * on the io scheduler, up to 3 retries with a 2-second delay, delivery on the main thread, binding
 * to the view's lifecycle, and errors passed to the injected RxErrorHandler. Each response goes
 * straight to a view callback, whatever status it carries.
 */
package com.dalrevel.cn.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.OpenNoSecretResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.AuthorizeModel;
import app.view.AuthorizeView;

public class AvoidPresenter extends BasePresenter<AuthorizeModel, AuthorizeView> {
    @Inject
    RxErrorHandler errorHandler;

    public AvoidPresenter(AuthorizeModel model, AuthorizeView view) {
        super(model, view);
    }

    /**
     * The whole response, including its status, reaches handleAuthorizes; nothing is filtered
     * here.
     */
    public void loadAuthorizes(){
        mModel.getAuthorizes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showAuthorizesLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAuthorizesLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AvoidCloseToPayBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AvoidCloseToPayBean>> filterResponse) {
                        mRootView.handleAuthorizes(filterResponse);
                    }
                });
    }

    /**
     * The map is passed to the model as the request parameters, and handleOpenNoSecret receives
     * the full response.
     */
    public void openWithoutSecret(Map<String, Object> map){
        mModel.openNoSecret(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showOpenLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideOpenLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OpenNoSecretResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OpenNoSecretResult> filterResponse) {
                        mRootView.handleOpenNoSecret(filterResponse);
                    }
                });
    }

    private static void showAuthorizesLoading(Disposable d) throws Exception {

    }

    private static void hideAuthorizesLoading() throws Exception {

    }

    private static void showOpenLoading(Disposable d) throws Exception {

    }

    private static void hideOpenLoading() throws Exception {

    }

    /**
     * Because this runs on ON_CREATE, the authorization list is requested each time the owner is
     * created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        loadAuthorizes();
    }
}
