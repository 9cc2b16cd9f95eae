/*
 * Builds the login screen's requests: an auth config lookup, an SMS code request and the login
 * itself, each returned as an ApiService observable. login does its key and device work when it is
 * called, before anyone subscribes. It makes a new RSA key pair, passes both halves to
 * CacheDoubleStaticUtils.put and picks a device id by loginType. It then sends only the public key
 * with the credentials.
 */
package com.dalrevel.cn.mvp.model.login;

import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import crypto.CryptoUtils;

import contract.*;

public class UELoginModel extends BaseModel implements contract.UELoginModel {


    public UELoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> getAuthConfig(String mobile, String action, String name) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAuthConfig(mobile, action, name);
    }


    @Override
    public Observable<BaseResponse<Void>> getSmsCode(String phone, boolean isRegister) {
        // GetCodeResaon.login is sent as the reason for either value of isRegister.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendSms(phone, GetCodeResaon.login, "9");
    }

    @Override
    public Observable<BaseResponse<UserInfo>> login(String userName, String password, int loginType) {


        Map<String, String> keyPair = null;
        try {
            // This follows the same key handling as RegisterModel.login. Both halves go to CacheDoubleStaticUtils.put
            // under temp_ keys, only the public one is sent, and a key failure is rethrown
            // unchecked before any request exists.
            keyPair = CryptoUtils.generateKeyPair();
            CacheDoubleStaticUtils.put("temp_rsa_privatekey", keyPair.get("rsa_privatekey"));
            CacheDoubleStaticUtils.put("temp_rsa_publickey", keyPair.get("rsa_publickey"));
            LogUtils.a(UELoginModel.class.getSimpleName(), "登录最后一步的公钥", keyPair.get("rsa_publickey"));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        //loginType 为 1 时直接生成设备id, 否则按账号获取设备id
        DeviceIdManager deviceIdManager = DeviceIdManager.getInstance();
        String deviceIdForUser = loginType == 1 ?
                deviceIdManager.generateDeviceId() :
                deviceIdManager.getDeviceIdForUser(userName);

        // Unlike RegisterModel.login, the device id here comes from DeviceIdManager and not from
        // the "newDeviceid" cache entry. loginType is passed through as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(userName,
                password, loginType, keyPair.get("rsa_publickey"), deviceIdForUser, DeviceUtils.getModel()
        );
    }
}
