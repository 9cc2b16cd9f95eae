/*
 * Top-up model. It asks the Retrofit ApiService for a deposit address built from a caller-supplied
 * map, and for the list of coins available for top-up, returning each call's Observable unchanged.
 */
package com.dalrevel.cn.mvp.model;

import app.view.TopUpModel;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

public class UeTopUpModel extends BaseModel implements TopUpModel {

    public UeTopUpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ChainTokenDto>> getTopUpAddress(Map<String, Object> map) {
        // The map is forwarded as is, so the caller supplies every request field.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class).getTopUpAddress(map);
    }

    @Override
    public Observable<BaseResponse<List<CoinDto>>> getTopUpCoin() {
        // The coin request always sends the literal "1", and callers of this interface cannot
        // change it.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getTopUpCoin("1");
    }
}
