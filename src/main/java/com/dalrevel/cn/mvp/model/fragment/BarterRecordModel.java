/*
 * Implements BarterRecordModel2 for the barter record list on top of BaseModel. Each call looks up
 * ApiService through the repository manager and returns the endpoint's Observable untouched: one
 * loads detail records for an id and trading type, the other sends a cancel request for an id.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterRecord;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.BarterRecordModel2;

public class BarterRecordModel extends BaseModel implements BarterRecordModel2 {


    public BarterRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<BarterRecord>>> getYhtDetailList(String id, String tradingtype) {
        // Both strings go through in the order id then tradingtype; nothing here checks them for
        // null or empty values.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getYhtDetailList(id,tradingtype);
    }

    @Override
    public Observable<BaseResponse<Object>> hhlCancelSell(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hhlCancelSell(id);
    }
}
