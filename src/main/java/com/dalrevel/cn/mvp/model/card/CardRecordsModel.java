/*
 * Fetches paged card records for the TransactionModel2 contract, with one query for deposit
 * records and one for general transactions, both answered as CardTransactionResult. Each method
 * forwards the params map to the matching ApiService method and returns the Observable untouched.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;

import app.ucard.contract.TransactionModel2;

import io.reactivex.Observable;

import java.util.Map;

public class CardRecordsModel extends BaseModel implements TransactionModel2 {

    public CardRecordsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * This class sets no page number or page size, so any paging values must come from the caller
     * inside params.
     */
    @Override
    public Observable<BaseResponse<CardTransactionResult>> getUcardDepositeTransactionByPage(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUcardDepositeTransactionByPage(params);
    }

    @Override
    public Observable<BaseResponse<CardTransactionResult>> getUcardTransactionByPage(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUcardTransactionByPage(params);
    }
}
