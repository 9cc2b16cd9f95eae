/*
 * Routes the card identity-check steps to ApiService under the CardApplyModel2 contract:
 * submitting the application, reading an uploaded ID image, reading back stored application data,
 * fetching temporary S3 credentials and loading occupation options. Each method gets the Retrofit
 * service from the repository manager at call time and returns its Observable untouched.
 * Unwrapping BaseResponse, threading and error handling are therefore left to the subscriber, and
 * the class keeps no state between calls.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.IdentCardInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.OccupationResult;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UserCardInfoBean;

import app.ucard.contract.CardApplyModel2;

import io.reactivex.Observable;

import java.util.Map;

public class CardKycModel extends BaseModel implements CardApplyModel2 {

    public CardKycModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The params go to the server exactly as given, because this class adds no keys and checks
     * none.
     */
    @Override
    public Observable<BaseResponse<String>> getUardApply(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUardApply(params);
    }

    @Override
    public Observable<BaseResponse<IdentCardInfoBean>> getUcardImageIdent(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUcardImageIdent(params);
    }

    @Override
    public Observable<BaseResponse<UserCardInfoBean>> getUcardApplyInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUcardApplyInfo(params);
    }

    /**
     * Takes no parameters, unlike the three calls above, and the result arrives as an
     * UpLoadCredential inside BaseResponse.
     */
    @Override
    public Observable<BaseResponse<UpLoadCredential>> getTemporaryS3credentials() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTemporaryS3credentials();
    }

    @Override
    public Observable<BaseResponse<OccupationResult>> getUcardOccupationInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUcardOccupationInfo();
    }
}
