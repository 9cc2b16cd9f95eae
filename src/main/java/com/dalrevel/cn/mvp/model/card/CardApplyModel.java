/*
 * Forwards the card application's SMS requests to the ApiService Retrofit interface under the
 * SmsValidationModel contract, so a presenter can depend on that contract rather than on this
 * class. Both methods pass the caller's params map through unchanged and return the Observable
 * without subscribing or choosing schedulers.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import app.ucard.contract.SmsValidationModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @Description: Ucard申请
 */
public class CardApplyModel extends BaseModel implements SmsValidationModel {

    /**
     * The repository manager is kept by BaseModel as mRepositoryManager, and each method here uses
     * it to obtain ApiService.
     */
    public CardApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> getSendSMSUrl(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getSendSMSUrl(params);
    }

    @Override
    public Observable<BaseResponse<String>> getUcardValidateMobile(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUcardValidateMobile(params);
    }
}
