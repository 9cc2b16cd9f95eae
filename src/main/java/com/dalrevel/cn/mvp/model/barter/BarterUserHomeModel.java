/*
 * Model for the user's own barter home screen, forwarding to ApiService obtained from the
 * repository manager. getMyYHTInfo takes no arguments. openYht sends the current device id, then
 * the id and pay password.
 */
package com.dalrevel.cn.mvp.model.barter;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterUserInfo;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.barter.contract.MyYhtModel;

public class BarterUserHomeModel extends BaseModel   implements MyYhtModel {


    public BarterUserHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<BarterUserInfo>> getMyYHTInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMyYHTInfo();

    }

    @Override
    public Observable<BaseResponse<String>> openYht(String yhtid, String paypwd) {
        // Same request and argument order as BarterProductDetailsModel.openYht, so both screens
        // send identical open calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).openYht(DeviceIdManager.getInstance().getDeviceId(), yhtid, paypwd);
    }
}
