/*
 * Model for the shop home page that fetches product types, banners and home products. Each method
 * obtains the Retrofit ApiService from the repository manager and returns its Observable
 * untouched. No state is kept, so the three requests are independent and may run in any order or
 * in parallel.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;
import com.dalrevel.cn.mvp.model.entity.me.ProductTypeBean;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.ShopHomeModel;

public class ShoppingModel extends BaseModel implements ShopHomeModel {

    public ShoppingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<BaseResponse<List<ProductTypeBean>>> getProductTypeList() {
        // The fixed argument "1" is sent on every call; the caller cannot change it through this
        // method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProductTypeList("1");
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getBannerList() {
        // Uses the same fixed "1" argument as the product-type request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBannerList("1");
    }

    @Override
    public Observable<BaseResponse<List<ChildShopBean>>> getHomeProList() {
        // Unlike the two calls above, this service method takes no argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomeProList();
    }

}
