/*
 * Fetches user profile info (UserInfo) through a single remote call. It resolves ApiService from
 * the repository manager each time and returns the Observable for the caller to subscribe to.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.view.UserProfileModel;

public class SwitchModel extends BaseModel implements UserProfileModel {

    public SwitchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getMyUrl() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMyUrl();
    }


}
