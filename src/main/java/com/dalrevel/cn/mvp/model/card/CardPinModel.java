/*
 * Sends a PIN change request for the PinChangeModel contract by passing the caller's params to
 * ApiService.getUardChangPin and returning that Observable without subscribing.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import app.ucard.contract.PinChangeModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @Description: 修改Pin
 */
public class CardPinModel extends BaseModel implements PinChangeModel {

    /**
     * The only dependency is the repository manager held by BaseModel.
     */
    public CardPinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> getUardChangPin(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUardChangPin(params);
    }
}
