/*
 * Forwards two requests with no arguments to ApiService: getUeAuthUrl returns PkAuthPartDto data
 * and confirmPkAuth returns a String, both wrapped in BaseResponse.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import contract.PkAuthModel;

public class CertificationModel extends BaseModel implements PkAuthModel {
    public CertificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PkAuthPartDto>> getUeAuthUrl() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUeAuthUrl();
    }

    @Override
    public Observable<BaseResponse<String>> confirmPkAuth() {
        // Nothing is kept in this model, so each call maps to one new service call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).confirmPkAuth();
    }
}
