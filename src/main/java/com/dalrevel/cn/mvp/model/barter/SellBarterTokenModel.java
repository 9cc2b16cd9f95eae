/*
 * Builds string maps for the two sell requests and passes them to ApiService obtained from the
 * repository manager. getHhlSellInfo sends the sell type and an optional time id. hhlSell also
 * sends the device id, verification flag, pay password, amount, purse type and price. The two
 * methods decide differently whether to add tztimeid, so one contractno can be sent by one method
 * and dropped by the other.
 */
package com.dalrevel.cn.mvp.model.barter;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.HhlSellInfo;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.barter.contract.HhlModel;

public class SellBarterTokenModel extends BaseModel implements HhlModel {


    public SellBarterTokenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<HhlSellInfo>> getHhlSellInfo(String hhlselltype, String contractno) {
        // A fresh map per call, so the request carries only the keys put below.
        Map<String, String> map = new HashMap<>();
        map.put("hhlselltype", hhlselltype);
        // Added only when ObjectUtils.isNotEmpty(contractno) holds, a different test from the "-1" check in
        // hhlSell.
        if (ObjectUtils.isNotEmpty(contractno))
            map.put("tztimeid", contractno);
        // With contractno null or "", only hhlselltype is sent. With "-1" the string is not empty,
        // so tztimeid=-1 is sent, unlike in hhlSell.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHhlSellInfo(map);
    }

    @Override
    public Observable<BaseResponse<Object>> hhlSell(String isFaceOrFingerprint, String tradepwd, String hhlselltype, String sellnum, String pursetype, String sellprice, String contractno) {
        Map<String, String> map = new HashMap<>();
        // The device id is read at call time. Every other value is a caller string stored without
        // checks or conversion.
        map.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        map.put("isfaceorfingerprint", isFaceOrFingerprint);
        map.put("paypwd", tradepwd);
        map.put("hhlselltype", hhlselltype);
        map.put("sellnum", sellnum);
        map.put("pursetype", pursetype);
        map.put("sellprice", sellprice);
        // "-1" means no time id is selected
        if (!"-1".equals(contractno))
            map.put("tztimeid", contractno);
        // With contractno "-1" the map holds seven keys. With "5" it holds eight, including
        // tztimeid=5. A null contractno is also put, because "-1".equals(null) is false.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hhlSell(map);
    }
}
