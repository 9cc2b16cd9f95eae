/*
 * Handles startup calls: it fetches app configuration from the package name and signing key hash,
 * with or without an app id, and refreshes the stored user's access token. ApiService is resolved
 * once in the constructor and reused, whereas most models here resolve it on every call.
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.view.AuthConfigModel;

import app.user.UserInfoStore;

public class SplashModel extends BaseModel implements AuthConfigModel {
    private final ApiService mApiService;

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Because ApiService is resolved here, the repository manager must be able to supply it
        // when the model is constructed.
        mApiService = mRepositoryManager.obtainRetrofitService(ApiService.class);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> getAuthConfig(String packageName, String keySHA1, String appid) {
        return mApiService.getAuthConfig(packageName, keySHA1, appid);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> getConfig(String packageName, String keySHA1) {
        return mApiService.getConfig(packageName, keySHA1);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> refreshToken() {
        // Assumes a current user is stored, since its fields are read with no null check.
        UserInfo userInfo = UserInfoStore.getInstance().getCurrentUser();
        String refreshToken = userInfo.getRefreshtoken();
        String oldToken = userInfo.getAccesstoken();
        String DeviceID = userInfo.getMUniqueID();

        //position info
        String longitude = SPUtils.getInstance("ue_token_preference_other_info").getString("longitude", "");
        // The location comes from a named preferences file, and a missing value is sent as an
        // empty string.
        String latitude = SPUtils.getInstance("ue_token_preference_other_info").getString("latitude", "");

        return mApiService.refreshToken(refreshToken, oldToken, DeviceID, longitude, latitude);
    }
}
