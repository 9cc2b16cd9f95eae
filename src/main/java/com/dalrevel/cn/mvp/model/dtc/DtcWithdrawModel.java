/*
 * Supplies the calls behind a DTC withdrawal flow: the wallet's token balances, the coins that can
 * be withdrawn, the networks offered for one coin, and the submission of a withdrawal request.
 * Each method returns the ApiService Observable wrapped in BaseResponse without changing it, so
 * parsing, threading and error handling are left to the subscriber.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.DtcWithdrawModel2;

import app.user.UserInfoStore;

/**
 * Model for the DTC withdrawal screen. It keeps no state, and each method builds its request
 * through mRepositoryManager.obtainRetrofitService at call time.
 */
public class DtcWithdrawModel extends BaseModel implements DtcWithdrawModel2 {

    public DtcWithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Reads the wallet address from UserInfoStore when called, so a wallet must already be stored
     * there; the address is not kept here.
     */
    public Observable<BaseResponse<DtcBalancesBean>> getToken(){
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getDTCToken(UserInfoStore.getInstance().getWalletInfo().getAddress());
    }

    @Override
    public Observable<BaseResponse<List<CoinDto>>> getWithdrawalCoin() {
        // This literal "2" is the same first argument that getWithdrawalNetWork sends, so keep the
        // two in step.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getWithdrawalCoin("2");
    }

    public Observable<BaseResponse<List<NetworksDto>>> getWithdrawalNetWork(String coinType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getWithdrawalNetWork("2",coinType);
    }

    @Override
    public Observable<BaseResponse<TransferResult>> getWithdrawApply(Map<String, Object> options) {
        // options goes to the service unchanged, and the caller chooses every key and value.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getWithdrawApply(options);
    }
}
