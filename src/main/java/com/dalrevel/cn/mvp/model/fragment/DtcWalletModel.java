/*
 * Wallet-screen model that builds Retrofit calls for pledge data, token balances and the coins and
 * networks for deposit and withdrawal. It also caches lists the caller passes back in.
 * updateBalancesList fills the asset list that getBalancesManagerList filters, sorts and ends with
 * a null entry. Both token calls read the wallet address from UserInfoStore each time they run.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import app.user.UserInfoStore;

import app.mvp.contract.WalletBalanceModel;

public class DtcWalletModel extends BaseModel implements WalletBalanceModel {

    private List<BalancesBean> balancesBeanList;// 资产列表
    private List<BalancesBean> publicBalancesBeanList;// 公链资产列表
    private int selectPurseId = -1;// 选中的资产Id
    private int purseType = 0;
    private String purseHistoryStartTime = "";
    private String purseHistoryEndTime = "";
    private List<CoinDto> topUpCoinList;
    private List<CoinDto> withdrawCoinList;
    /**
     * Rebuilt from balancesBeanList on every getBalancesManagerList call and handed out as the
     * same instance.
     */
    List<BalancesBean> balancesmanagerList;
    public DtcWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DappBean>> getPledge(String address) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getPledge(address);
    }

    @Override
    public Observable<BaseResponse<DtcBalancesBean>> getToken() {
        // The address is read from the stored wallet info when the request is built, not when the
        // model is created.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getDTCToken(UserInfoStore.getInstance().getWalletInfo().getAddress());
    }

    @Override
    public Observable<BaseResponse<DtcBalancesBean>> getPublicToken() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getPublicToken(UserInfoStore.getInstance().getWalletInfo().getAddress());
    }

    public Observable<BaseResponse<List<CoinDto>>> getTopUpCoin() {
        // Every coin and network lookup here passes the fixed first argument "2"; the network
        // calls also take the chosen coin type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTopUpCoin("2");
    }

    public Observable<BaseResponse<List<NetworksDto>>> getTopUpNetWork(String coinType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTopUpNetWork("2", coinType);
    }

    public Observable<BaseResponse<List<CoinDto>>> getWithdrawalCoin() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getWithdrawalCoin("2");
    }

    public Observable<BaseResponse<List<NetworksDto>>> getWithdrawalNetWork(String coinType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getWithdrawalNetWork("2", coinType);
    }

    @Override
    public void updatePurseType(int type) {
        this.purseType = type;
    }

    @Override
    public void updatePurseTime(String startTime, String endTime) {
        this.purseHistoryStartTime = startTime;
        this.purseHistoryEndTime = endTime;
    }

    public void updateTopUpCoinsList(List<CoinDto> coinList) {
        if (topUpCoinList == null) {
            topUpCoinList = new ArrayList<>();
        }
        topUpCoinList.clear();
        // Copies into a list owned here; coinList must be non-null.
        topUpCoinList.addAll(coinList);
    }

    /**
     * Same clear-and-copy as the top-up list; a null coinList throws in addAll.
     */
    public void updateWithdrawCoinsList(List<CoinDto> coinList) {
        if (withdrawCoinList == null) {
            withdrawCoinList = new ArrayList<>();
        }
        withdrawCoinList.clear();
        withdrawCoinList.addAll(coinList);
    }

    public List<CoinDto> getTopUpCoinsList() {
        // Stays null until updateTopUpCoinsList has run; the withdrawal list below behaves the
        // same way.
        return topUpCoinList;
    }

    public List<CoinDto> getWithdrawCoinsList() {
        return withdrawCoinList;
    }

    @Override
    public void updatePurseIds(List<String> ids) {
        // Only the first id counts, parsed as an int; null or empty gives -1, e.g. ["7","9"] gives
        // 7, and a non-numeric id throws NumberFormatException.
        selectPurseId = ids == null || ids.isEmpty() ? -1 : Integer.parseInt(ids.get(0));
    }

    @Override
    public List<BalancesBean> getBalancesList() {
        // Never returns null: the list is created on first use and later refilled in place.
        if (balancesBeanList == null) {
            balancesBeanList = new ArrayList<>();
        }
        return balancesBeanList;
    }

    @Override
    public List<BalancesBean> getBalancesManagerList() {
        if (balancesmanagerList == null) {
            balancesmanagerList = new ArrayList<>();
        }
        balancesmanagerList.clear();
        if (ObjectUtils.isNotEmpty(balancesBeanList)) {
            for(BalancesBean balancesBean : balancesBeanList){
                if (balancesBean.getUserListSelected() && balancesBean.getUserListEnable()){
                    balancesmanagerList.add(balancesBean);
                }
            }
            Collections.sort(balancesmanagerList, new Comparator<BalancesBean>() {
                @Override
                public int compare(BalancesBean o1, BalancesBean o2) {
                    // Each position must be a numeric string; parseInt throws otherwise.
                    return Integer.compare(Integer.parseInt(o1.getUserListPosition()),Integer.parseInt(o2.getUserListPosition()));
                }
            });
            if (!balancesmanagerList.isEmpty()){
                balancesmanagerList.add(null);// 末尾追加 null 占位项
            }
        }
        return balancesmanagerList;
    }



    @Override
    public List<BalancesBean> getPublicBalancesList() {
        // Null until updatePublicBalancesList has run.
        return publicBalancesBeanList;
    }

    @Override
    public void updateBalancesList(List<BalancesBean> list) {
        if (balancesBeanList == null) {
            balancesBeanList = new ArrayList<>();
        }
        balancesBeanList.clear();
        balancesBeanList.addAll(list);
    }

    @Override
    public void updatePublicBalancesList(List<BalancesBean> list) {
        if (publicBalancesBeanList == null) {
            publicBalancesBeanList = new ArrayList<>();
        }
        publicBalancesBeanList.clear();
        publicBalancesBeanList.addAll(list);
    }

}
