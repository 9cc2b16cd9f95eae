/*
 * Makes two thin remote calls for stock-in data: one submits the caller's parameter map and the
 * other loads the info object. Each call resolves the Retrofit ApiService through the repository
 * manager and returns the Observable without subscribing it.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DosStockInInfo;

import app.view.DosStockInModel;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

/**
 * ================================================
 * 交易信息
 * <p>
 * ================================================
 */
public class PurchaseOrderModel extends BaseModel implements DosStockInModel {
    public PurchaseOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> getDosStockIn(Map<String, Object> map) {
        // The return type is a raw BaseResponse, so any payload in the reply reaches callers
        // untyped.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDosStockIn(map);
    }

    @Override
    public Observable<BaseResponse<DosStockInInfo>> getDosStockInInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDosStockInInfo();
    }


}
