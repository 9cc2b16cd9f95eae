/*
 * Model for the profile screen covering name and photo edits, upload credentials and links for
 * changing user info or phone and sending SMS. Every method gets the Retrofit ApiService from the
 * repository manager and returns that Observable as is. No state is kept, so calls are independent
 * of each other.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.ProfileModel;

public class UserInfoModel extends BaseModel implements ProfileModel {
    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public Observable<BaseResponse<Void>> editUserName(String name) {
        // The name string is sent as given; the Void body means success shows only in the
        // BaseResponse status.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editUserName(name);
    }

    @Override
    public Observable<BaseResponse<Void>> editUserPhoto(String photo) {
        // The photo argument is a string forwarded unchanged, not file data.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editUserPhoto(photo);
    }

    public Observable<BaseResponse<String>> getModifyUserInfoUrl(Map<String, Object> map) {

        // The caller's map is sent unchanged, the same as in the password-free payment model.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getModifyUserInfoUrl(map);
    }
    /**
     * 获取临时s3凭证
     */
    @Override
    public Observable<BaseResponse<UpLoadCredential>> getTemporaryS3credentials() {
        // Takes no arguments; the returned UpLoadCredential comes straight from the server.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTemporaryS3credentials();
    }
    @Override
    public Observable<BaseResponse<String>> getSendSMSUrl(Map<String, Object> map) {

        // Forwards the caller's map without adding or checking keys.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSendSMSUrl(map);
    }
    @Override
    public Observable<BaseResponse<String>> getModifyUserPhoneUrl(Map<String, Object> map) {

        // Same pass-through pattern as the other link requests, using its own service method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getModifyUserPhoneUrl(map);
    }
}
