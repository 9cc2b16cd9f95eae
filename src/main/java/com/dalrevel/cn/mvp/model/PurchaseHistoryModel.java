/*
 * Fetches one page of purchase history records from the remote API. An integer selector picks
 * which of three Retrofit endpoints to call, and the caller's query map is passed through
 * unchanged. Nothing is cached or kept between calls.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurchaseHistoryBean;

import app.view.PurseListModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

/**
 * ================================================
 * 交易记录列表
 * <p>
 * ================================================
 */
public class PurchaseHistoryModel extends BaseModel implements PurseListModel {
    public PurchaseHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurseListHistoryUrl(int pageIndex, Map<String, Object> map) {
        // Selector values 0 and 1 go to the same endpoint as the final else branch, while 2 and 4
        // each have their own endpoint. A value of 3, or any other value, takes the else branch,
        // so a new selector needs its own branch above the else.
        if (pageIndex == 0) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseListHistoryUrl_MIAN_PURSE_HIS_CHILD_PURSE_HIS(map);//账户历史记录
        } else if (pageIndex == 1) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseListHistoryUrl_MIAN_PURSE_HIS_CHILD_PURSE_HIS(map);//账户历史记录
        } else if (pageIndex == 2) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseListHistoryUrl_STOCK_OUT_HIS(map);
        } else if (pageIndex == 4) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseListHistoryUrl_CHARGE_DOSSTOCKINHIS(map);
        } else {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseListHistoryUrl_MIAN_PURSE_HIS_CHILD_PURSE_HIS(map);
        }
    }

}
