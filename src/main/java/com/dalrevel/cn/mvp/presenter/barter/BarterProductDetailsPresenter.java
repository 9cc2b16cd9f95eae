/*
 * Drives a product screen through three calls. loadProductDetails fetches a product and hands it
 * to the view. openYhtAccount opens an account and then reloads the same product. buyWithYht
 * places a purchase and tells the view when it succeeds. Each call builds one RxJava chain: the
 * request runs on an io thread, results come back on the main thread, and the chain is bound to
 * the view's lifecycle. The only state shared between calls is productId, which links the reload
 * after opening an account to the product loaded last.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import app.barter.contract.YhtModel;
import app.barter.contract.YhtView;
import app.network.LoadingErrorObserver;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.ProductDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class BarterProductDetailsPresenter extends BasePresenter<YhtModel, YhtView> {

    @Inject
    RxErrorHandler errorHandler;

    /**
     * Holds the last id passed to loadProductDetails. It stays null until that method runs, so
     * calling openYhtAccount first passes null on to the reload.
     */
    private String productId;

    public BarterProductDetailsPresenter(YhtModel model, YhtView rootView) {
        super(model, rootView);
    }


    private static void showProductLoading(Disposable s) throws Exception {

    }

    private static void hideProductLoading() throws Exception {

    }

    public void loadProductDetails(String productId) {
        // Stored before the request starts, so a later account opening reloads this product even
        // if this load fails.
        this.productId = productId;

        // With three retries, a request that keeps failing is made up to four times before the
        // error reaches the observer.
        mModel.gerYhtInfo(productId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((s -> {
                    showProductLoading(s);
                }))
                .subscribeOn(AndroidSchedulers.mainThread())//显示指定Loading在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求数据完成展示指定Loading在主线程中执行
                .doFinally(() -> {
                    // doFinally comes before the lifecycle binding, so it also runs when the
                    // view's lifecycle disposes the chain mid-request, not only after success or
                    // error.
                    hideProductLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用rxLifecycle,使subscription和activity一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<ProductDetailsBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<ProductDetailsBean> response) {
                        // A response whose isSuccess is false leaves the view untouched here. Only
                        // successful data reaches showYhtDetails.
                        if (response.isSuccess()) {
                            mRootView.showYhtDetails(response.getData());
                        }
                    }
                });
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
                            // Starts a new loadProductDetails chain with its own three retries.
                            // That chain assigns the same value back to productId.
                            loadProductDetails(productId);
                        }
                    }
                });
    }
    private static void showBuyLoading(Disposable s) throws Exception {
    }

    private static void hideBuyLoading() throws Exception {
    }

    /**
     * Uses its own productId argument and never reads or writes the stored field, so a purchase
     * can name a product other than the one last loaded.
     */
    public void buyWithYht(String productId,String num,String tradingPassword){
        // retryWhen is given no retries, so this request goes out once and an error is passed on.
        mModel.yhtBuy(productId,num,tradingPassword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((s -> {
                    showBuyLoading(s);
                }))
                .subscribeOn(AndroidSchedulers.mainThread())//显示指定Loading在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求数据完成展示指定Loading在主线程中执行
                .doFinally(() -> {
                    hideBuyLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用rxLifecycle,使subscription和activity一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<Object>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // The response data is ignored; only the success callback reaches the
                            // view.
                            mRootView.onTradeSuccess();
                        }
                    }
                });
    }

}
