package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;

import io.reactivex.Observable;

import java.util.Map;

import k5.ApiService2;

import r9.DtcUpDownChainContract;

public class DtcUpDownChianModel extends BaseModel implements DtcUpDownChainContract {

    public DtcUpDownChianModel(ApiService2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> downChainTxn(Map<String, Object> params) {
        // Calls dtcChainTxn; the method name differs from the endpoint name.
        return mRepositoryManager.obtainService(ApiService.class).dtcChainTxn(params);
    }

    @Override
    public Observable<BaseResponse<UpDownBean>> getPurseBySymbol(String symbol) {
        return mRepositoryManager.obtainService(ApiService.class).getPurseBySymbol(symbol);
    }

    @Override
    public Observable<BaseResponse<TransferResult>> upDownChain(Map<String, Object> params) {
        // Calls getUpDownChain with params unchanged; again the names differ.
        return mRepositoryManager.obtainService(ApiService.class).getUpDownChain(params);
    }
}
