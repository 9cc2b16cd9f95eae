package com.dalrevel.cn.mvp.model.login;

import com.blankj.utilcode.util.ObjectUtils;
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

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import crypto.CryptoUtils;

import contract.*;

/**
 * registerOptions is reused across calls and cleared before each register request is filled.
 */
public class RegisterModel extends BaseModel implements contract.RegisterModel {

    private Map<String, Object> registerOptions;

    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> getAuthConfig(String mobile, String action, String name) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAuthConfig(mobile, action, name);
    }


    @Override
    public Observable<BaseResponse<Void>> getSmsCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendSms(phone, GetCodeResaon.register, "9");
    }

    @Override
    public Observable<BaseResponse<UserInfo>> login(String userName, String password) {


        Map<String, String> keyPair = null;
        try {
            // A fresh RSA key pair is made on every login. Both halves are passed to CacheDoubleStaticUtils.put under
            // temp_ keys, and only the public one is sent. Any failure is rethrown as a
            // RuntimeException, so no request is built.
            keyPair = CryptoUtils.generateKeyPair();
            CacheDoubleStaticUtils.put("temp_rsa_privatekey", keyPair.get("rsa_privatekey"));
            CacheDoubleStaticUtils.put("temp_rsa_publickey", keyPair.get("rsa_publickey"));
            LogUtils.a(UELoginModel.class.getSimpleName(), "登录最后一步的公钥", keyPair.get("rsa_publickey"));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // loginType is always 0 here. The device id comes from CacheDoubleStaticUtils.getString("newDeviceid"), the same key
        // that register() passes to CacheDoubleStaticUtils.put.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(userName,
                password, 0, keyPair.get("rsa_publickey"), CacheDoubleStaticUtils.getString("newDeviceid"), DeviceUtils.getModel()
        );

    }


    @Override
    public Observable<BaseResponse<Void>> register(String mobile, String pwd, String inviteCode, String code) {

        DeviceIdManager deviceIdManager = DeviceIdManager.getInstance();
        String deviceId = deviceIdManager.getDeviceIdForUser(mobile);
        // The device id is passed to CacheDoubleStaticUtils.put before the request is built, so this happens even if
        // registration later fails.
        CacheDoubleStaticUtils.put("newDeviceid", deviceId);


        if (registerOptions == null) {
            registerOptions = new HashMap<>();
        }
        registerOptions.clear();
        registerOptions.put("mobileno", mobile);
        registerOptions.put("pwd", pwd);
        registerOptions.put("smscode", code);
        registerOptions.put("deviceid", deviceId);
        registerOptions.put("devicemodel", DeviceUtils.getModel());

        // pnodecode is only sent when ObjectUtils.isNotEmpty accepts the invite code. The clear above keeps an
        // earlier code from carrying over.
        if (ObjectUtils.isNotEmpty(inviteCode))
            registerOptions.put("pnodecode", inviteCode);

        return mRepositoryManager.obtainRetrofitService(ApiService.class).register(registerOptions);
    }
}
