/*
 * Purse model that fetches the currency list and the details of one purse by id through the
 * Retrofit ApiService. Each method returns the service's Observable without transforming it.
 */
package com.dalrevel.cn.mvp.model;

import app.view.PurseModel;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.pay.TblcCurrencyEntity;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

public class UeTransferModel extends BaseModel implements PurseModel {

    public UeTransferModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<TblcCurrencyEntity>>>getcurrencylist() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class).getcurrencylist();
    }

    @Override
    public Observable<BaseResponse<PurseBean>> getPurseDetail(int purseId) {
        // The purseId is passed through with no range check, so what an unknown id returns depends
        // on the server response.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseDetail(purseId);
    }
}
