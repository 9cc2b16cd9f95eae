/*
 * Model for paying a merchant. It reads a balance and sends a transfer whose request body it
 * assembles itself: transfer adds the device model, device id and a fresh request id to the
 * caller's payment fields, then posts them as one map.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcBalanceBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.jess.arms.integration.IRepositoryManager;

import contract.DtcPayToMerchantsContract;

public class DtcPayToMerchantsModel extends BaseModel implements DtcPayToMerchantsContract {

    public DtcPayToMerchantsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DtcBalanceBean>> getBalanceOf(String token, String username) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBalanceOf(token, username);
    }

    @Override
    public Observable<BaseResponse<TransferResult>> transfer(int isfaceorfingerprint, String paypwd, String to, String symbol, String amount, String shard) {
        // A new map per call, so no field carries over from an earlier transfer.
        Map<String, Object> transferMap = new HashMap<>();
        transferMap.put("devicemodel", DeviceUtils.getModel());
        transferMap.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        // The int flag is sent as its decimal string, e.g. 1 becomes "1".
        transferMap.put("isfaceorfingerprint", String.valueOf(isfaceorfingerprint));

        transferMap.put("paypwd", paypwd);
        // A random UUID per call gives each request its own req_id, so two calls with identical
        // fields still differ in this key.
        transferMap.put("req_id", UUID.randomUUID().toString());
        transferMap.put("to", to);
        transferMap.put("symbol", symbol);
        transferMap.put("amount", amount);
        transferMap.put("shard", shard);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transfer(transferMap);
    }
}
