/*
 * Backs a shop home screen. It fetches banners, home products and product types from the
 * ShopHomeModel and hands each successful result straight to the ShopHomeView. It also keeps
 * per-tab product lists, which getCurrentProducts picks by tabType. As a PagerGridLayoutManager
 * PageListener, it stores the selected page in currentPage and tells the view to show that tab.
 * Each load uses the same Rx chain: request on io with RetryWithDelay(3, 2), hooks and results on
 * the main thread, and the subscription bound to the view lifecycle.
 */
package com.dalrevel.cn.mvp.presenter.me;

import android.util.Log;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UrlParamsSplicingBean;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;
import com.dalrevel.cn.mvp.model.entity.me.ProductTypeBean;
import com.dalrevel.cn.view.pagerlayoutmanager.PagerGridLayoutManager;

import app.util2.UrlUtils;

import app.network.LoadingErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import contract.ShopHomeModel;
import contract.ShopHomeView;

import com.jess.arms.utils.RxLifecycleUtils;

public class ShoppingPresenter extends BasePresenter<ShopHomeModel, ShopHomeView> implements PagerGridLayoutManager.PageListener {

    /**
     * 动态拼接参数
     */
    public static String buildUrlParams(UrlParamsSplicingBean urlParamsSplicing) {
        // Puts the bean's single key and value into a map and lets UrlUtils.buildQueryString
        // format it, so each call yields exactly one parameter.
        Map<String, String> map = new HashMap<>();
        map.put(urlParamsSplicing.getKey(), urlParamsSplicing.getValue());
        return UrlUtils.buildQueryString(map);
    }

    RxErrorHandler errorHandler;

    /**
     * Index of the last page reported by onPageSelect; 0 until the first callback.
     */
    public int currentPage = 0;
    /**
     * Selects the list getCurrentProducts returns: 1 to 4 map to the first to fourth tab lists,
     * and the initial -1 matches none.
     */
    public int tabType = -1;
    public String filterValue = "";
    public boolean loading = false;
    /**
     * getCurrentProducts hands out these lists themselves, so a caller's changes to a returned
     * list change the presenter's state.
     */
    public List<ChildShopBean.ProductlistBean> firstTabProducts = new ArrayList<>();
    public List<ChildShopBean.ProductlistBean> secondTabProducts = new ArrayList<>();
    public List<ChildShopBean.ProductlistBean> thirdTabProducts = new ArrayList<>();
    public List<ChildShopBean.ProductlistBean> fourthTabProducts = new ArrayList<>();
    public List<ChildShopBean.ProductlistBean> fifthTabProducts = new ArrayList<>();
    public List<ProductTypeBean> productTypes = new ArrayList<>();
    public List<BannerBean> banners = new ArrayList<>();

    public ShoppingPresenter(ShopHomeModel model, ShopHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Successful banner data goes straight to showBanners and is not copied into the banners
     * field.
     */
    public void loadBanners() {
        mModel.getBannerList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onBannerSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onBannerFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<BannerBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<BannerBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showBanners(listBaseResponse.getData());
                        }
                    }
                });
    }

    public void loadHomeProducts() {
        mModel.getHomeProList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onHomeProSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onHomeProFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<ChildShopBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<ChildShopBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showHomeProducts(listBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Returns the field itself for tabType 1 to 4. Any other value, such as the initial -1,
     * returns a new empty list that the presenter does not keep, so items added to it are not seen
     * later.
     */
    public List<ChildShopBean.ProductlistBean> getCurrentProducts() {
        List<ChildShopBean.ProductlistBean> currentProducts = new ArrayList<>();
        switch (tabType) {
            case 1:
                currentProducts = firstTabProducts;
                break;
            case 2:
                currentProducts = secondTabProducts;
                break;
            case 3:
                currentProducts = thirdTabProducts;
                break;
            case 4:
                currentProducts = fourthTabProducts;
                break;
        }
        return currentProducts;
    }

    /**
     * As with the other loads, product types go to showProductTypes without filling productTypes.
     */
    public void loadProductTypes() {
        mModel.getProductTypeList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onProductTypeSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onProductTypeFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<ProductTypeBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<ProductTypeBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showProductTypes(listBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Empty hooks: none of the three shop requests shows a loading state.
     */
    private static void onBannerSubscribe(Disposable disposable) throws Exception {

    }

    private static void onBannerFinally() throws Exception {

    }

    private static void onHomeProSubscribe(Disposable disposable) throws Exception {

    }

    private static void onHomeProFinally() throws Exception {

    }

    private static void onProductTypeSubscribe(Disposable disposable) throws Exception {

    }

    private static void onProductTypeFinally() throws Exception {

    }

    /**
     * Called with the selected page index. The view is told to show that tab before currentPage is
     * updated, so during showShopTab currentPage still holds the previous index.
     */
    @Override
    public void onPageSelect(int offset) {
        mRootView.showShopTab(offset);
        currentPage = offset;
        Log.e("page", "" + offset);
    }

    /**
     * Page count changes are ignored.
     */
    @Override
    public void onPageSizeChanged(int position) {
    }
}
