/*
 * Model for the user-open request; it obtains the Retrofit ApiService from the repository manager
 * and returns its createUserOpen call.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.MsgBean;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.view.UserOpenModel;

public class AuthorizationModel extends BaseModel implements UserOpenModel {

    public AuthorizationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * type and datas go to the service unchanged, and the request runs only when the returned
     * Observable is subscribed.
     */
    @Override
    public Observable<BaseResponse<MsgBean>> createUserOpen(int type, String datas) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .createUserOpen(type, datas);
    }
}
