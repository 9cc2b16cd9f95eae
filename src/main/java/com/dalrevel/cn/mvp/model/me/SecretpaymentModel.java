/*
 * Network-facing model for password-free payment authorisations and the related user-info and SMS
 * links. Each method gets the Retrofit ApiService from the repository manager inherited from
 * BaseModel and returns that service's Observable without adding operators. Subscribing, threading
 * and error handling are left to the caller. No state is kept between calls, so they may be made
 * in any order.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.AuthorizeModel;

public class SecretpaymentModel extends BaseModel implements AuthorizeModel {
    public SecretpaymentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<String>> getModifyUserInfoUrl(Map<String, Object> map) {

        // The map goes to the service exactly as the caller built it; this class neither adds nor
        // checks keys.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getModifyUserInfoUrl(map);
    }

    /**
     * 获取免密支付列表
     */
    @Override
    public Observable<BaseResponse<List<AvoidCloseToPayBean>>> getAuthorizes() {

        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAuthorizes();
    }

    /**
     * 免密支付状态
     */
    @Override
    public Observable<BaseResponse<Void>> getAuthorizesState(String ratifyId) {

        // The single id is passed straight through; the response body is Void, so only the status
        // fields of BaseResponse carry information.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAuthorizesState(ratifyId);
    }

    /**
     * 关闭免密支付
     */
    @Override
    public Observable<BaseResponse<Void>> getAuthorizesClose(String ratifyid, String stats) {

        // Both strings are forwarded in the same order to the service method of the same name.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAuthorizesClose(ratifyid, stats);
    }

    @Override
    public Observable<BaseResponse<String>> getSendSMSUrl(Map<String, Object> map) {

        // Same pass-through as the user-info link: the caller's map is sent unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSendSMSUrl(map);
    }

}
