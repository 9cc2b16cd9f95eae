/*
 * Model for transfers. It reads the token list for the current wallet and forwards three kinds of
 * transfer request, each taking a parameter map that the caller builds in full.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.DtcTransferContract;

import app.user.UserInfoStore;

public class DtcTransferModel extends BaseModel implements DtcTransferContract {

    public DtcTransferModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<DtcBalancesBean>> getToken() {
        // The wallet address comes from the user store at call time, so the result follows the
        // active wallet.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDTCToken(UserInfoStore.getInstance().getWalletInfo().getAddress());
    }

    @Override
    public Observable<BaseResponse<TransferResult>> transfer(Map<String, Object> params) {
        // Unlike DtcPayToMerchantsModel.transfer, nothing is added here: device fields and a
        // request id reach the server only if the caller put them in the map.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transfer(params);
    }

    @Override
    public Observable<BaseResponse<TransferResult>> transferOnekey(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transferOnekey(params);
    }

    @Override
    public Observable<BaseResponse> transferTxn(Map<String, Object> params) {
        // Returns an untyped BaseResponse, so callers get no result payload as they do from
        // transfer and transferOnekey.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transferTxn(params);
    }
}
