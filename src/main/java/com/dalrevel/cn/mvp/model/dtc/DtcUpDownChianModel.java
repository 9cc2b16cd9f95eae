/*
 * Model for moving tokens up and down a chain. It looks up a purse by symbol and forwards two
 * caller-built parameter maps to the API, adding no logic of its own.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.DtcUpDownChainModel;

public class DtcUpDownChianModel extends BaseModel implements DtcUpDownChainModel {

    public DtcUpDownChianModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> downChainTxn(Map<String, Object> params) {
        // The method name and the API call differ: this posts through dtcChainTxn and returns an
        // untyped response.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).dtcChainTxn(params);
    }

    @Override
    public Observable<BaseResponse<UpDownBean>> getPurseBySymbol(String symbol) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseBySymbol(symbol);
    }

    @Override
    public Observable<BaseResponse<TransferResult>> upDownChain(Map<String, Object> params) {
        // Returns a TransferResult payload, unlike downChainTxn; the map is forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUpDownChain(params);
    }
}
