/*
 * Model with one Retrofit call that asks the server for DTC wallet address and token data. It
 * sends the caller's type and address with details identifying the current device, and holds no
 * state of its own.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.DtcWalletModel2;

public class MainDtcModel extends BaseModel implements DtcWalletModel2 {

    /**
     * The repository manager passed in here is what supplies the ApiService used by the request.
     */
    public MainDtcModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DtcAddressTokenDto>> getDtcWallet(int type,String address) {
        // Sends type and address together with DeviceUtils.getModel() and the DeviceIdManager device id, both
        // read fresh on each call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getDtcWallet(type,DeviceUtils.getModel(),
                        DeviceIdManager.getInstance().getDeviceId(),address);
    }
}
