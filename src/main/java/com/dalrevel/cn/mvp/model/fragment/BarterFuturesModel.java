/*
 * Serves the futures-record screen by implementing FuturesRecordModel on top of the framework
 * BaseModel. Each method fetches the ApiService Retrofit interface from the inherited repository
 * manager, calls the matching endpoint, and returns that Observable unchanged, with no caching or
 * mapping here.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.FuturesRecordModel;

public class BarterFuturesModel extends BaseModel implements FuturesRecordModel {


    public BarterFuturesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<BarterFuturesRecord>> getHltFuturesRecord() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHltFuturesRecord();

    }

    /**
     * Passes the id straight through. BarterRecordModel makes the same cancel call.
     */
    @Override
    public Observable<BaseResponse<Object>> hhlCancelSell(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hhlCancelSell(id);
    }
}
