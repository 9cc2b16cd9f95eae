/*
 * Gives the account-security screen its one request: openSafeCheck hands the caller's parameter
 * map to the ApiService endpoint of the same name and returns its Observable.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.SafeCheckModel;

/**
 * @Describe 账户安全设置相关
 */

public class AccountAndSafeModel extends BaseModel implements SafeCheckModel {
    public AccountAndSafeModel(IRepositoryManager repositoryManager) {
        // BaseModel keeps this manager as mRepositoryManager, which the request below uses to get
        // the ApiService.
        super(repositoryManager);
    }

    /**
     * 开关
     */
    @Override
    public Observable<BaseResponse> openSafeCheck(Map<String, Object> params) {
        // The map is passed on unchanged and nothing is cached here, so subscribing and threading
        // are left to the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).openSafeCheck(params);
    }

}
