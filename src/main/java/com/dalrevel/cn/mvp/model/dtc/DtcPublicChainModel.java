/*
 * Model for moving tokens onto a public chain. Each method returns the matching API call's
 * Observable; getPublicToken is the only one that supplies its own argument, the rest pass the
 * caller's parameter map through.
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

import contract.DtcPublicChainContract;

import app.user.UserInfoStore;

public class DtcPublicChainModel extends BaseModel implements DtcPublicChainContract {
    public DtcPublicChainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DtcBalancesBean>> getPublicToken() {
        // The wallet address is read from the shared user store at call time, so the request
        // follows whichever wallet is current; getWalletInfo must return non-null here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPublicToken(UserInfoStore.getInstance().getWalletInfo().getAddress());
    }

    @Override
    public Observable<BaseResponse<TransferResult>> onekeyPublicize(Map<String, Object> params) {
        // params go through unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).onekeyPublicize(params);

    }

    @Override
    public Observable<BaseResponse> publicizeTxn(Map<String, Object> params) {
        // Unlike onekeyPublicize and upPublicChain, this response carries no typed payload.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).publicizeTxn(params);
    }

    @Override
    public Observable<BaseResponse<TransferResult>> upPublicChain(Map<String, Object> params) {
        // The caller builds the whole body; it is posted as given, as in onekeyPublicize.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upPublicChain(params);
    }
}
