/*
 * Serves the trading market by implementing TradingMarketModel on top of BaseModel. Both methods
 * obtain ApiService from the repository manager on each call and return the endpoint's Observable
 * as is. One method lists market products filtered by a parameter map; the other loads the current
 * user's trading info, which takes no arguments.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterProduct;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.TradingMarketModel;

public class BarterPoolModel extends BaseModel implements TradingMarketModel {


    public BarterPoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The params map is handed over as is; which keys the request needs is decided by ApiService,
     * not here.
     */
    @Override
    public Observable<BaseResponse<List<BarterProduct>>> getYhtTradingMarket(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getYhtTradingMarket(params);
    }

    @Override
    public Observable<BaseResponse<UserTradingInfo>> getYhtUserTradingInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getYhtUserTradingInfo();
    }
}
