/*
 * Holds the swap screen's state, which is the user's token balances plus the from and to halves of
 * the tradable pairs, and forwards swap requests to ApiService through the repository manager.
 * updateBalances must run before updateSymbol, because updateSymbol keeps a pair only when both of
 * its tokens appear in the stored balances; with no balances stored, every pair is dropped. The
 * three network methods return Observables and read the node code and wallet address from
 * UserInfoStore at the moment they are called.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DttExchangeConfig;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;

import app.view.SwapModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import app.user.UserInfoStore;

/**
 * Description ：DTC兑换的模型
 */
public class DtcExchangeModel extends BaseModel implements SwapModel {

    public DtcExchangeModel (IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    private List<String> setSymbol;
    /**
     * Parallel with toSymbolList: index i of each list holds the two halves of the same accepted
     * pair.
     */
    private List<String> fromSymbolList;
    private List<String> toSymbolList;
    /**
     * Private copy refilled by updateBalances and read by checkSymbol; null until the first
     * update.
     */
    private List<BalancesBean> balances;

    /** 获取Symbol 列表 */
    public List<String> getSymbol(){
        return setSymbol;
    }

    @Override
    public List<String> getFromSymbol(){
        return fromSymbolList;
    }

    @Override
    public List<String> getToSymbol(){
        return toSymbolList;
    }

    /** 获取用户的所有代币余额 */
    @Override
    public List<BalancesBean> getBalances(){
        return balances;
    }


    /** 更新 symbol */
    @Override
    public void updateSymbol(List<String> symbol){
        // Each list is created once and then cleared and refilled, so references handed out
        // earlier by getFromSymbol or getToSymbol see the new contents.
        if(fromSymbolList == null){
            fromSymbolList = new ArrayList<>();
        }
        fromSymbolList.clear();
        if(toSymbolList == null){
            toSymbolList = new ArrayList<>();
        }
        toSymbolList.clear();

        for(String s : symbol){
            // Each pair is split on underscore, e.g. "A_B" gives from A and to B. A pair needs at
            // least one underscore with text after it, otherwise split has one element and
            // split[1] throws.
            String[] split = s.split("_");
            if(checkSymbol(split[0]) && checkSymbol(split[1])){
                fromSymbolList.add(split[0]);
                toSymbolList.add(split[1]);
            }
        }
    }

    /** 判断代币是否具备兑换条件 */
    private boolean checkSymbol(String token){
        if(balances == null){
            return false;
        }
        for (BalancesBean b : balances){
            // Exact, case-sensitive match against each balance's symbol; the first hit ends the
            // scan.
            if(b.getSymbol().equals(token)){
                return true;
            }
        }
        return false;
   }

    /** 更新用户所有代币的余额 */
    @Override
    public void updateBalances(List<BalancesBean> balances){
        if (this.balances == null){
            this.balances = new ArrayList<>();
        }
        // Contents are replaced in place rather than swapping the list; a null argument makes
        // addAll throw.
        this.balances.clear();
        this.balances.addAll(balances);
    }

    /** 获取全部兑换对 */
    @Override
    public Observable<BaseResponse<List<String>>> getSwapPairs() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSwapPairs("xxx");
    }

    /** 获取兑换的试算 */
    @Override
    public Observable<BaseResponse<DttExchangeConfig>> quickSwap(String pair) {
        // The node code and wallet address are read when this is called, so the trial always uses
        // whichever wallet is current.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).quickSwapTrial(
                UserInfoStore.getInstance().getNodeCode(),
                UserInfoStore.getInstance().getWalletInfo().getAddress(),
                pair);
    }

    /**
     * 兑换试算
     * @param fromToken 被兑换的代币
     * @param fromAmount 被兑换的数量
     */
    @Override
    public Observable<BaseResponse<SwapTrialBean>> swap(String fromToken, String fromAmount) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).swapTrial(fromToken,fromAmount,
                UserInfoStore.getInstance().getWalletInfo().getAddress());
    }

}
