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

import k5.ApiService2;

import r9.DtcTopUpContract;

public class DtcTopUpModel extends BaseModel implements DtcTopUpContract {

    public DtcTopUpModel(ApiService2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ChainTokenDto>> getTopUpAddress(Map<String, Object> paramss) {
        // Params pass through unchanged.
        return mRepositoryManager.obtainService(ApiService.class).getTopUpAddress(paramss);
    }

    @Override
    public Observable<BaseResponse<List<CoinDto>>> getTopUpCoin() {
        // The first argument is always "2", the same value getTopUpNetWork sends.
        return mRepositoryManager.obtainService(ApiService.class).getTopUpCoin("2");
    }

    public Observable<BaseResponse<List<NetworksDto>>> getTopUpNetWork(String chainTokenId) {
        // Networks are requested per chainTokenId, with the same fixed "2" as getTopUpCoin.
        return mRepositoryManager.obtainService(ApiService.class).getTopUpNetWork("2", chainTokenId);
    }

}
