/*
 * Covers the card list, cancellation and transaction lookups for the CardModel2 contract by
 * delegating each call to ApiService through the repository manager. Nothing is cached or
 * transformed here: each call returns the Retrofit Observable, and the caller subscribes, picks
 * schedulers and unwraps BaseResponse.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;

import app.ucard.contract.CardModel2;

import io.reactivex.Observable;

import java.util.Map;

public class CardModel extends BaseModel implements CardModel2 {
    public CardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> getUcardCancel(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUcardCancel(params);
    }

    @Override
    public Observable<BaseResponse<CardListInfoBean>> getCardList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getCardList();
    }

    /**
     * Returns the same CardTransactionResult type as the paged queries in CardRecordsModel, but it
     * goes through a separate ApiService method, getCardTransaction.
     */
    @Override
    public Observable<BaseResponse<CardTransactionResult>>getCardTransaction(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getCardTransaction(params);
    }
}
