/*
 * Backs the card top-up flow for the TopUpModel contract: it loads the purse types, loads the card
 * rates as a list and submits a top-up request. Each method obtains ApiService from the repository
 * manager and returns the Retrofit Observable without subscribing, so the caller controls
 * threading and reads the BaseResponse.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardPurseTypeListBean;
import com.dalrevel.cn.mvp.model.entity.card.CardRate;
import com.dalrevel.cn.mvp.model.entity.card.TopUpResultBean;

import app.ucard.contract.TopUpModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @Description: Ucard充值
 */
public class CardTopupModel extends BaseModel implements TopUpModel {


    public CardTopupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CardPurseTypeListBean.UcardPursebean>> getPurseTypeList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getPurseTypeList();
    }

    /**
     * The response body is a List of CardRate.CardRateDataBean rather than the CardRate wrapper,
     * so the caller iterates the list directly.
     */
    @Override
    public Observable<BaseResponse<List<CardRate.CardRateDataBean>>> getUcardRate() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUcardRate();
    }

    @Override
    public Observable<BaseResponse<TopUpResultBean>> getCardTopUp(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getCardTopUp(params);
    }
}
