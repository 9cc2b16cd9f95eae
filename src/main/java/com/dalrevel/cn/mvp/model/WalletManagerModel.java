/*
 * Wallet model. It fetches one page of wallet addresses and keeps two in-memory lists of address
 * results, one for hardware and one for MPC, which the caller fills through the update methods.
 * The wallet request adds the device model and the DeviceIdManager id to the caller's page index
 * and device_id. Each getter returns null until its update method has run once.
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import app.util2.DeviceIdManager;

import app.view.WalletAddressModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

public class WalletManagerModel extends BaseModel implements WalletAddressModel {

    /**
     * Each list is created lazily on its first update and is then reused, so references taken from
     * the getters stay valid and see later updates.
     */
    private List<OnekeyAddressResult> hardWareList;
    private List<OnekeyAddressResult> mpcList;

    public WalletManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DtcAddressTokenDto>> getDtcWallet(int pageIndex, String device_id) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getDtcWallet(pageIndex, DeviceUtils.getModel(), DeviceIdManager.getInstance().getDeviceId(), device_id);
    }

    @Override
    public List<OnekeyAddressResult> getHardwareList() {
        return hardWareList;
    }

    @Override
    public List<OnekeyAddressResult> getMpcList() {
        return mpcList;
    }

    @Override
    public void updateHardwareList(List<OnekeyAddressResult> hardWareList) {
        if (this.hardWareList == null) {
            this.hardWareList = new ArrayList<>();
        }

        // Clearing and refilling keeps the same list object; a null argument makes addAll throw
        // after the list has already been cleared.
        this.hardWareList.clear();
        this.hardWareList.addAll(hardWareList);
    }

    @Override
    public void updateMpcList(List<OnekeyAddressResult> mpcList) {
        // Follows the same lazy-create, clear and refill pattern as the hardware list, with the
        // same effect on a null argument.
        if (this.mpcList == null) {
            this.mpcList = new ArrayList<>();
        }

        this.mpcList.clear();
        this.mpcList.addAll(mpcList);
    }
}
