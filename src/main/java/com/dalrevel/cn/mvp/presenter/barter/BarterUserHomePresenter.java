/*
 * Loads the current user's barter account info, keeps its futures part, and opens the futures
 * selling screen with that part. loadMyYhtInfo fetches the info and stores futuresInfo for
 * openSellBarterFutures, so that method should run only after a successful load. openYhtAccount
 * opens an account and, when it succeeds, reloads the info so the view and futuresInfo match the
 * new account. Each request runs on an io thread, delivers on the main thread and is bound to the
 * view's lifecycle.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import android.content.Intent;

import app.barter.contract.MyYhtModel;
import app.barter.contract.MyYhtView;
import app.network.LoadingErrorObserver;

import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterUserInfo;
import com.dalrevel.cn.mvp.ui.activity.barter.SellBarterFuturesActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import app.AppContext;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class BarterUserHomePresenter extends BasePresenter<MyYhtModel, MyYhtView> {

    @Inject
    RxErrorHandler errorHandler;

    /**
     * Futures part of the last successful info load. It is null until then and is replaced on each
     * later successful load.
     */
    private BarterUserInfo.FuturesinfoDTO futuresInfo;

    public BarterUserHomePresenter(MyYhtModel model, MyYhtView rootView) {
        super(model, rootView);
    }

    private static void showMyInfoLoading(Disposable s) throws Exception {
    }

    private static void hideMyInfoLoading() throws Exception {
    }

    public void loadMyYhtInfo() {
        // A request that keeps failing is made up to four times, following the retry count of
        // three.
        mModel.getMyYHTInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((s -> {
                    showMyInfoLoading(s);
                }))
                .subscribeOn(AndroidSchedulers.mainThread())//显示指定Loading在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求数据完成展示指定Loading在主线程中执行
                .doFinally(() -> {
                    hideMyInfoLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用rxLifecycle,使subscription和activity一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<BarterUserInfo>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<BarterUserInfo> response) {
                        if (response.isSuccess()) {
                            BarterUserInfo barterUserInfo = response.getData();
                            // Stored before the view is updated, so openSellBarterFutures sends
                            // the same futures data the view shows.
                            futuresInfo = barterUserInfo.getFuturesinfo();
                            mRootView.showMyYhtInfo(barterUserInfo);
                        }
                    }
                });
    }

    public void openSellBarterFutures() {
        // The intent is built on the application context from AppContext, so the presenter needs
        // no activity reference to open the screen.
        Intent intent = new Intent(AppContext.getInstance().getContext(), SellBarterFuturesActivity.class);
        // The receiving screen must read the extra under the key FuturesinfoDTO. The value is
        // whatever futuresInfo holds, which is null before a successful load.
        intent.putExtra("FuturesinfoDTO", futuresInfo);
        ActivityUtils.startActivity(intent);
    }

    private static void showOpenYhtLoading(Disposable s) throws Exception {
    }

    private static void hideOpenYhtLoading() throws Exception {
    }

    public void openYhtAccount(String loginPassword, String tradingPassword) {
        // retryWhen is given no retries, so this request goes out once and an error is passed on.
        mModel.openYht(loginPassword, tradingPassword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((s -> {
                    showOpenYhtLoading(s);
                }))
                .subscribeOn(AndroidSchedulers.mainThread())//显示指定Loading在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求数据完成展示指定Loading在主线程中执行
                .doFinally(() -> {
                    hideOpenYhtLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用rxLifecycle,使subscription和activity一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // The reload runs the three-retry load again and refreshes both the
                            // view and futuresInfo after the account is opened.
                            loadMyYhtInfo();
                        }
                    }
                });
    }
}
