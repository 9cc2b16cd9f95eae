/*
 * Backs the swap execution screen: keeps the user's balances and a list of swap transactions, and
 * wraps the ApiService swap calls as Observables. The request methods fill in the wallet address,
 * node code, device id, device model and a fresh UUID from shared singletons at call time, so
 * callers pass only the swap specifics. updateTxn tags each stored transaction with the current
 * wallet's connect id and fixed device and passphrase settings.
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTxnBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.UdunSwapResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WithdrawCancelBean;

import app.view.SwapTxnModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.jess.arms.integration.IRepositoryManager;

import app.user.UserInfoStore;

import app.util2.DeviceIdManager;

/**
 * Description ：DTC兑换事务模型
 */
public class DtcExchangeTransactionModel extends BaseModel implements SwapTxnModel {

    /**
     * Replaced in place by updateBalances; null until the first update.
     */
    private List<BalancesBean> balances;
    private List<SwapTxnBean.TxnsBean> txnList;

    public DtcExchangeTransactionModel (IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public List<BalancesBean> getBalances(){
        return balances;
    }

    @Override
    public void updateBalances(List<BalancesBean> balances){
        if (this.balances == null){
            this.balances = new ArrayList<>();
        }
        this.balances.clear();
        this.balances.addAll(balances);
    }

    @Override
    public List<SwapTxnBean.TxnsBean> getTxn(){
        return txnList;
    }

    @Override
    public void updateTxn(List<SwapTxnBean.TxnsBean> txns){
        if (txnList == null){
            txnList = new ArrayList<>();
        }
        txnList.clear();
        // The list holds the same bean objects that were passed in, so the setters below also
        // change the caller's beans.
        txnList.addAll(txns);
        // 用户信息
        for (int i = 0 ; i < txnList.size() ; i ++){
            // UserInfoStore is queried again for every entry; each transaction gets the current
            // wallet's connect id, its device id field is overwritten, and its empty-passphrase
            // flag is set to true.
            txnList.get(i).setConnectId(UserInfoStore.getInstance().getWalletInfo().getConnectId());
            txnList.get(i).setDeviceId("");
            txnList.get(i).setUseEmptyPassphrase(true);
        }
    }


    /** 快速兑换 */
    @Override
    public Observable<BaseResponse<UdunSwapResult>> quickSwap(String hashPassword,
                                                              int commitType, String mobilePayMsg) {
        // commitType is sent as its decimal string, e.g. 2 becomes "2"; hashPassword and
        // mobilePayMsg pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).quickSwap(
                DeviceIdManager.getInstance().getDeviceId(),
                commitType+"",
                mobilePayMsg,
                UserInfoStore.getInstance().getNodeCode(),
                UserInfoStore.getInstance().getWalletInfo().getAddress(),
                hashPassword);
    }

    /** 兑换 */
    @Override
    public Observable<BaseResponse<TransferResult>> swap(String fromToken, String toToken,
                                                         String amount,
                                                         int commitType, String mobilePayMsg) {
        // A new random UUID goes with every call, so a repeated call carries a different id. The
        // whole wallet info object is also serialized to JSON with GsonUtils and sent as the last
        // argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).swap(
                UUID.randomUUID().toString(),
                fromToken,
                toToken,
                amount,
                UserInfoStore.getInstance().getWalletInfo().getAddress(),
                DeviceUtils.getModel(),
                DeviceIdManager.getInstance().getDeviceId(),
                commitType+"",
                mobilePayMsg,
                GsonUtils.toJson(UserInfoStore.getInstance().getWalletInfo()));
    }

    /** 兑换试算 */
    @Override
    public Observable<BaseResponse<SwapTrialBean>> swapTrial(String fromToken, String fromAmount) {
        // Same trial request as DtcExchangeModel.swap, using the current wallet address.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).swapTrial(fromToken, fromAmount,
                UserInfoStore.getInstance().getWalletInfo().getAddress());
    }

    /** 兑换事务 */
    @Override
    public Observable<BaseResponse<SwapTxnBean>> swapTxn(String fromToken, String toToken, String amount,
                                                         int commitType, String mobilePayMsg) {
        // Sends the same fields as swap except the serialized wallet info, and returns transaction
        // data rather than a transfer result.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).swapTxn(
                UUID.randomUUID().toString(),
                fromToken,
                toToken,
                amount,
                UserInfoStore.getInstance().getWalletInfo().getAddress(),
                DeviceUtils.getModel(),
                DeviceIdManager.getInstance().getDeviceId(),
                commitType+"",
                mobilePayMsg);
    }

    /** 一键兑换 */
    @Override
    public Observable<BaseResponse<TransferResult>> oneKeySwap(String txnStr,String symbol) {
        // Both arguments pass straight through; no user or device data is added here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).oneKeySwap(txnStr, symbol);
    }

    @Override
    public Observable<BaseResponse<WithdrawCancelBean>> getWithdrawCancel(Map<String,Object> params) {
        // The caller builds the whole parameter map.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWithdrawCancel(params);
    }
}
