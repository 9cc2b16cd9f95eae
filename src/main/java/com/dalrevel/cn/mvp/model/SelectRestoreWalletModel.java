/*
 * Drives the restoring of wallets from a list of addresses. The addresses are wrapped as
 * unselected rows and the view toggles their selection; findBackup then sends the selected
 * addresses to the backup lookup endpoint, and getFailList compares that sent set with the
 * addresses the server reports as restored. findList is the state shared between those last two
 * calls, so getFailList depends on findBackup having run. getDtcWallet is a separate request
 * tagged with this device's model and id.
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.RestoreWalletBean;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcGetBackDto;

import app.util2.DeviceIdManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.view.RestoreWalletModel;

public class SelectRestoreWalletModel extends BaseModel implements RestoreWalletModel {

    private List<RestoreWalletBean> addressList;
    /**
     * Holds the addresses sent by the latest findBackup so the failures can be worked out once the
     * response arrives.
     */
    private List<String> findList;

    public SelectRestoreWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void updateAddressList(ArrayList<String> addresses) {
        if (addressList == null) addressList = new ArrayList<>();
        addressList.clear();
        // Every row starts unselected, so rebuilding the list also drops any earlier selection.
        for (String address : addresses) {
            RestoreWalletBean b = new RestoreWalletBean();
            b.setAddress(address);
            b.setSelect(false);
            addressList.add(b);
        }
    }

    @Override
    public List<RestoreWalletBean> getAddressList() {
        return addressList;
    }

    @Override
    public void setSelect(boolean select) {
        // Does nothing until updateAddressList has built the list.
        if (addressList == null) return;
        for (RestoreWalletBean wallet : addressList) {
            wallet.setSelect(select);
        }
    }

    @Override
    public Observable<BaseResponse<DtcGetBackDto>> findBackup(int backupstyle, String password) {

        //找出被选中的还原地址
        if (findList == null) findList = new ArrayList<>();
        findList.clear();
        for (RestoreWalletBean wallet : addressList) {
            if (wallet.isSelect()) {
                findList.add(wallet.getAddress());
            }
        }
        Map<String, Object> options = new HashMap<>();
        options.put("isfaceorfingerprint", backupstyle);

        options.put("paypwd", password);
        options.put("backuppwd", "123456");
        options.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        // Only selected rows are sent, as a JSON array string; when none are selected the array is
        // empty.
        options.put("addresses", GsonUtils.toJson(findList));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findDtcWalletBackup(options);
    }

    @Override
    public List<String> getFailList(List<String> successList) {

        List<String> failList = new ArrayList<>();

        //找出还原失败的列表
        for (String s : findList) {
            boolean isContain = false;
            for (String ss : successList) {
                if (s.equals(ss)) {
                    isContain = true;
                }
            }
            if (!isContain) {
                failList.add(s);
            }
        }

        return failList;
    }

    @Override
    public Observable<BaseResponse<DtcAddressTokenDto>> getDtcWallet(int selectType, String password) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDtcWallet(selectType, DeviceUtils.getModel(), DeviceIdManager.getInstance().getDeviceId(), password);
    }
}
