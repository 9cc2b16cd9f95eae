/*
 * Model for the authorization screens. Both methods obtain the Retrofit ApiService from the
 * repository manager and return its Observable without transforming the response, one for
 * getAuthorizes and one for openNoSecret.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.OpenNoSecretResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.view.AuthorizeModel;

public class AvoidModel extends BaseModel implements AuthorizeModel {

    public AvoidModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes no arguments; the request is issued once the Observable is subscribed.
     */
    @Override
    public Observable<BaseResponse<List<AvoidCloseToPayBean>>> getAuthorizes() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getAuthorizes();
    }

    /**
     * The body map is forwarded as given, so its keys and values are decided entirely by the
     * caller.
     */
    @Override
    public Observable<BaseResponse<OpenNoSecretResult>> openNoSecret(Map<String, Object> bodyMap) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .openNoSecret(bodyMap);
    }
}
