/*
 * Model behind the swap QR screen that reads purse details and checks a QR request id. Both
 * methods forward their single string to the Retrofit ApiService and return its Observable
 * unchanged.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.PurseInfoBean;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import contract.PurseModel;

public class UeSwapQRModel extends BaseModel implements PurseModel {

    public UeSwapQRModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PurseInfoBean.DataBean>> getPurse(String piurseId) {
        // The purse id is passed through unchecked, and the body is the nested DataBean, not the
        // outer PurseInfoBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurse(piurseId);
    }


    @Override
    public Observable<BaseResponse<Integer>> validateQrCode(String requestId) {
        // The Integer body is whatever the server returns; this model does not interpret it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).validateQrCode(requestId);
    }
}
