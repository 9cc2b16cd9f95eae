/*
 * Makes two pass-through remote calls for the transfer screen: one submits a transfer with the
 * caller's parameter map and the other looks up basic user info. Both return their response beans
 * directly, without the BaseResponse wrapper the other models here use.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.CheckUserInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.MsgMeBean;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.view.UserStockoutModel;

/**
 * ================================================
 * 转账
 * <p>
 * ================================================
 */
public class ShipmentNewModel extends BaseModel implements UserStockoutModel {
    public ShipmentNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MsgMeBean> getStockoutUrl(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStockoutUrl(map);
    }

    @Override
    public Observable<CheckUserInfoBean> getUserBaseInfoUrl(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserBaseInfoUrl(map);
    }
}
