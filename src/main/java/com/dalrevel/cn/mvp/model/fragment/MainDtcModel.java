package com.dalrevel.cn.mvp.model.fragment;

import com.blankj.utilcode.util.p_2;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import k5.j_2;

import app.mvp.contract.DtcWalletModel2;

public class MainDtcModel extends BaseModel implements DtcWalletModel2 {

    public MainDtcModel(j_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DtcAddressTokenDto>> getDtcWallet(int type,String address) {
        // Sends type and address together with p_2.b() and the DeviceIdManager device id, both
        // read fresh on each call.
        return mRepositoryManager.a(ApiService.class)
                .getDtcWallet(type,p_2.b(),
                        DeviceIdManager.getInstance().getDeviceId(),address);
    }
}
