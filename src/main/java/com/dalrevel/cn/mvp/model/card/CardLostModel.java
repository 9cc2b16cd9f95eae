/*
 * Serves the card-loss flow through the CardLostModel2 contract. One method reads loss information
 * and the other submits a loss request with caller-built params, and both obtain ApiService from
 * the repository manager and return its Observable as is.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardLostInfoBean;

import app.ucard.contract.CardLostModel2;

import io.reactivex.Observable;

import java.util.Map;

public class CardLostModel extends BaseModel implements CardLostModel2 {

    public CardLostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The contract method getUardLostInfo maps to ApiService.getCardLostInfo, so search for both
     * names when tracing this call.
     */
    @Override
    public Observable<BaseResponse<CardLostInfoBean>> getUardLostInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getCardLostInfo();
    }

    @Override
    public Observable<BaseResponse<String>> getUardLost(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getCardLost(params);
    }
}
