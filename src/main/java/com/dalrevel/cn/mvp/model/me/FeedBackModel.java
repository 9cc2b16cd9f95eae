/*
 * Serves the feedback screens by forwarding to ApiService: it fetches the feedback list, submits
 * feedback given as a parameter map, and fetches temporary upload credentials. No state is kept,
 * and each method returns the service's Observable unchanged.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.me.FeedBackListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.FeedBackModel2;

public class FeedBackModel extends BaseModel implements FeedBackModel2 {
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<FeedBackListBean.DataBean>>> getFeedBackListUrl() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getFeedBackListUrl();
    }

    @Override
    public Observable<BaseResponse<String>> getCreateFeedBackUrl(Map<String, Object> params) {
        // The map goes to the service unchanged; the keys it needs are set there, not checked
        // here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCreateFeedBackUrl(params);
    }

    @Override
    public Observable<BaseResponse<UpLoadCredential>> getTemporaryS3credentials() {
        // Only the UpLoadCredential response is requested here; no upload is made in this model.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTemporaryS3credentials();
    }
}
