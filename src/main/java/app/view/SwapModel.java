/*
 * Model contract for the swap screen. It fetches the available pairs, stores symbols with
 * updateSymbol, keeps balances, and exposes separate from and to symbol lists. swap returns trial
 * data for a pair, and quickSwap returns the exchange config for a chain.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DttExchangeConfig;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;

import io.reactivex.Observable;

import java.util.List;

public interface SwapModel extends IModel {

    Observable<BaseResponse<List<String>>> getSwapPairs();

    void updateBalances(List<BalancesBean> balances);

    /**
     * Receives one symbol list, yet getFromSymbol and getToSymbol return two lists.
     */
    void updateSymbol(List<String> symbols);

    Observable<BaseResponse<SwapTrialBean>> swap(String fromSymbol, String toSymbol);

    Observable<BaseResponse<DttExchangeConfig>> quickSwap(String chain);

    List<BalancesBean> getBalances();

    List<String> getFromSymbol();

    List<String> getToSymbol();
}
