/*
 * Model for wallet creation. Each method obtains the Retrofit ApiService and adds the node code
 * held by UserInfoStore to the caller's arguments before returning the request Observable.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmGetAddressResult;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.view.WalletCreateModel;

import app.user.UserInfoStore;

public class CreateDtcWalletModel extends BaseModel implements WalletCreateModel {

    public CreateDtcWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Sends the node code, the currency type, the device id from DeviceIdManager and the pay
     * password, in that order. Node code and device id are read at call time, not when the model
     * is constructed.
     */
    @Override
    public Observable<BaseResponse<WalletInfoBean>> createDtcWallet(int currencyType, String payPwd) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .createDtcWallet(UserInfoStore.getInstance().getNodeCode(),currencyType, DeviceIdManager.getInstance().getDeviceId(),payPwd);
    }

    /**
     * Sends the password, the wallet name and the node code in that order; unlike createDtcWallet,
     * no device id is included.
     */
    @Override
    public Observable<BaseResponse<EvmGetAddressResult.EvmGetAddressBean>> createOneKeyWallet(String pwd, String walletName) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .oneKeyRegister(pwd,walletName, UserInfoStore.getInstance().getNodeCode());
    }
}
