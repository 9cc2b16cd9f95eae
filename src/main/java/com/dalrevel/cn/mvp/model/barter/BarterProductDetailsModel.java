/*
 * Forwards barter product requests to the ApiService Retrofit interface, obtained from the
 * repository manager on every call. gerYhtInfo passes the id through unchanged. openYht and yhtBuy
 * put the device id from DeviceIdManager in front of the caller's arguments. Each method returns
 * the service's Observable as is and adds no threading or error handling.
 */
package com.dalrevel.cn.mvp.model.barter;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.ProductDetailsBean;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.barter.contract.YhtModel;

public class BarterProductDetailsModel extends BaseModel implements YhtModel {


    public BarterProductDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ProductDetailsBean>> gerYhtInfo(String yhtid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).gerYhtInfo(yhtid);
    }

    @Override
    public Observable<BaseResponse<String>> openYht(String yhtid, String paypwd) {
        // The device id is looked up at call time and never stored in the model, so each request
        // sends whatever DeviceIdManager reports then.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).openYht(DeviceIdManager.getInstance().getDeviceId(), yhtid, paypwd);
    }

    @Override
    public Observable<BaseResponse<Object>> yhtBuy(String yhtid, String buyprice, String paypwd) {
        // Argument order matters here: device id, product id, buy price, then pay password, all
        // passed as strings.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).yhtBuy(DeviceIdManager.getInstance().getDeviceId(), yhtid, buyprice, paypwd);
    }
}
