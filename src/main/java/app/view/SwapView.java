/*
 * View contract for the swap screen. It shows balances, the selected pair, the trial with its
 * ratio, the final result, the exchange config, the amount, an empty state and errors. It also
 * sets the swap button's enabled state and the refreshing state.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.DttExchangeConfig;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;

import java.util.List;

public interface SwapView extends IView {

    void showBalances(List<BalancesBean> list);

    void onSwapStart();

    void showSwapPair(String fromSymbol, String toSymbol);

    void setSwapButtonEnabled(boolean enable);

    void showSwapTrial(SwapTrialBean trial, String ratio);

    /**
     * Every result value, including gasFees and amount, arrives as a String.
     */
    void showSwapResult(String ratio, String gasFees, String drop, String amount, String address);

    void showSwapEmpty();

    void showExchangeConfig(DttExchangeConfig config);

    void showSwapAmount(String amount, String symbol);

    void setRefreshing(boolean isRefreshing);

    void showSwapError(String msg);
}
