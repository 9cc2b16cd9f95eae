/*
 * Model contract for swap and withdrawal transactions. It runs a trial, a swap, a one-key swap and
 * quickSwap, pages through swap history, and requests a withdrawal cancel. History items and
 * balances are stored with updateTxn and updateBalances and read back through getTxn and
 * getBalances.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTxnBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.UdunSwapResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WithdrawCancelBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 兑换提现
 */
public interface SwapTxnModel extends IModel {


    Observable<BaseResponse<SwapTrialBean>> swapTrial(String fromSymbol, String toSymbol);

    /**
     * channel is an int here but a String in swapTxn, so the two calls take it in different types.
     */
    Observable<BaseResponse<TransferResult>> swap(String toSymbol, String address, String symbol, int channel, String amount);

    Observable<BaseResponse<TransferResult>> oneKeySwap(String symbol, String amount);

    /**
     * Paged by pageNumForSwapHistory; the TxnsBean items nested under SwapTxnBean are what
     * updateTxn and getTxn handle.
     */
    Observable<BaseResponse<SwapTxnBean>> swapTxn(String toSymbol, String address, String symbol, int pageNumForSwapHistory, String channel);

    Observable<BaseResponse<WithdrawCancelBean>> getWithdrawCancel(Map<String, Object> param);

    void updateTxn(List<SwapTxnBean.TxnsBean> items);

    List<BalancesBean> getBalances();

    List<SwapTxnBean.TxnsBean> getTxn();

    /**
     * Unlike the other swap calls, it takes a page number along with the symbol and amount.
     */
    Observable<BaseResponse<UdunSwapResult>> quickSwap(String symbol, int pageNum, String amount);

    void updateBalances(List<BalancesBean> balances);
}
