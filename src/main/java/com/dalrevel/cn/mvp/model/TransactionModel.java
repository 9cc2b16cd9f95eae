/*
 * Forwards a transfer request, given as a parameter map, to the Retrofit ApiService from the
 * repository manager, and returns the service's Observable of a BaseResponse whose data type is
 * Void.
 */
package com.dalrevel.cn.mvp.model;

import app.view.TransferModel;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

public class TransactionModel extends BaseModel implements TransferModel {

    public TransactionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<Void>> ueTansfer(Map<String, Object> map) {

        // The map is passed on unchanged, and this method adds no keys of its own.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .ueTansfer(map);
    }
}
