/*
 * Second payment model: it fetches prepare data from a head and body string pair, queries a
 * transfer fee, and submits the payment, each as an Observable from an ApiService obtained per
 * call. It keeps no state and does not check or transform any argument.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.TransferFee;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareBean;

import app.view.PayModel;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 给商户付款 V2 版本
 */
public class PayToMerchantsV2Model extends BaseModel implements PayModel {

    public PayToMerchantsV2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 准备支付
     * @return 商户准备支付的必要参数
     */
    @Override
    public Observable<BaseResponse<UePayPrepareBean>> getPayPrepareV2(String head, String body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPayPrepareV2(head, body);
    }

    @Override
    public Observable<BaseResponse<TransferFee>> getTransferFee(String address, String to, String contract, String amount) {
        // The four strings go through in the order address, to, contract, amount; the amount is
        // not parsed or checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTransferFee(address, to, contract, amount);
    }

    /**
     * 支付
     * @param body 请求body
     * @return 交易成功后的结果
     */
    @Override
    public Observable<BaseResponse<PaySuccessBean>> payV2(Map<String,Object> body) {
        // Unlike getPayPrepareV2, the payment takes a map body built by the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).payV2(body);
    }

}
