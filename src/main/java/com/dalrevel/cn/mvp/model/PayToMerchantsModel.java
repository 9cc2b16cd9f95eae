/*
 * Thin model for paying a merchant: both methods hand the caller's map body to ApiService
 * unchanged and return the response as an Observable. Nothing from the prepare response is kept
 * here, so whatever the pay request needs from it must travel in the body the caller builds.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareV1Bean;

import app.view.PayModel2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 给商户付款
 */
public class PayToMerchantsModel extends BaseModel implements PayModel2 {

    public PayToMerchantsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 准备支付
     * @param body 请求body
     * @return 商户准备支付的必要参数
     */
    @Override
    public Observable<BaseResponse<List<UePayPrepareV1Bean>>> getPayPrepare(Map<String,Object> body) {
        // The service is fetched from the repository manager on each call rather than held in a
        // field.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPayPrepare(body);
    }

    /**
     * 支付
     * @param body 请求body
     * @return 交易成功后的结果
     */
    @Override
    public Observable<BaseResponse<PaySuccessBean>> pay(Map<String,Object> body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).pay(body);
    }


}
