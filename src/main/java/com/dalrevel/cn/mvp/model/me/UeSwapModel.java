/*
 * Model for the swap flow that requests a QR code, the swap history and the ATM home-page data.
 * Each method gets the Retrofit ApiService from the repository manager and returns its Observable
 * without extra operators. Only the QR request adds data of its own, a device id read at call
 * time. No state is kept between calls.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.AtmHomeInfoDto;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHistory;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.SwapModel;

public class UeSwapModel extends BaseModel implements SwapModel {
    public UeSwapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UeSwapBean>> generateQrCodeV2(String atmId, String withdrawType,String amount,String withdrawCode,String amount1, String accrssId) {
        // The device id from the DeviceIdManager singleton is put first, and the six caller
        // parameters follow in their declared order, so reordering either signature would shift
        // every argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .generateQrCodeV2(DeviceIdManager.getInstance().getDeviceId(), atmId, withdrawType, amount, withdrawCode, amount1, accrssId);
    }

    @Override
    public Observable<BaseResponse<List<UeSwapHistory>>> his() {
        // Both history arguments are fixed at "1"; callers cannot pass other values through this
        // method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).his("1", "1");
    }

    @Override
    public Observable<BaseResponse<List<AtmHomeInfoDto>>> getAtmHomePageInfoV2() {
        // Takes no parameters; the result list comes straight from the service.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAtmHomePageInfoV2();
    }
}
