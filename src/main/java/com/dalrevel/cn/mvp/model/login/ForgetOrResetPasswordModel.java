/*
 * Builds password-recovery requests through ApiService: an SMS code request, a login-password
 * reset and a payment-password reset. Both resets send the phone, new password, SMS code, a device
 * id from DeviceIdManager and the model from DeviceUtils. They pick the device id differently.
 */
package com.dalrevel.cn.mvp.model.login;

import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.TokenBean;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import contract.ForgetPasswordModel;

public class ForgetOrResetPasswordModel extends BaseModel implements ForgetPasswordModel {

    public ForgetOrResetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Void>> getSmsCode(String phone, String sendTo) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendSms(phone, sendTo, "9");
    }

    @Override
    public Observable<TokenBean> reSetPassword(String phone, String pwd, String code) {
        DeviceIdManager deviceIdManager = DeviceIdManager.getInstance();
        // The login-password reset uses the id DeviceIdManager gives for this phone.
        String deviceId = deviceIdManager.getDeviceIdForUser(phone);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).reSetPassword(
                phone, pwd, code, deviceId, DeviceUtils.getModel()
        );
    }

    @Override
    public Observable<TokenBean> reSetPayPwd(String phone, String pwd, String code) {
        // Here the id skips the per-phone lookup. A phone equal to "5" gets a newly generated id,
        // and any other value gets getDeviceId().
        String deviceId = "5".equals(phone) ?
                DeviceIdManager.getInstance().generateDeviceId() :
                DeviceIdManager.getInstance().getDeviceId();

        return mRepositoryManager.obtainRetrofitService(ApiService.class).reSetPayPwd(
                phone, pwd, code, deviceId, DeviceUtils.getModel()
        );
    }
}
