/*
 * Model for topping up. It exposes three lookups as Observables: the coin list, the networks for a
 * chosen token, and a deposit address built from caller parameters; it adds no logic of its own.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.DtcTopUpContract;

public class DtcTopUpModel extends BaseModel implements DtcTopUpContract {

    public DtcTopUpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ChainTokenDto>> getTopUpAddress(Map<String, Object> paramss) {
        // The caller builds the whole parameter map; it is passed on unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTopUpAddress(paramss);
    }

    @Override
    public Observable<BaseResponse<List<CoinDto>>> getTopUpCoin() {
        // The same literal "2" is passed as the first argument in getTopUpNetWork, so both lookups
        // use one value.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTopUpCoin("2");
    }

    public Observable<BaseResponse<List<NetworksDto>>> getTopUpNetWork(String chainTokenId) {
        // The token id from the caller is forwarded as given alongside the fixed first argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTopUpNetWork("2", chainTokenId);
    }

}
