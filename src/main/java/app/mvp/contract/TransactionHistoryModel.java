/*
 * Declares the data side of a transaction history. Five fetch methods return Observables of
 * BaseResponse for recharge, withdraw, exchange, swap and publicize records; each is keyed by a
 * node code, and the first three also take a page. The fetches return wrapper types, for example
 * ChainTransactionDto, while the matching update methods take element lists such as
 * List<ChainTransaction>, so a caller unpacks each result before storing it. The same page goes
 * along for the first three. getHistoryList returns all records as one DtcTransactionHistoryBean
 * list. initDecimals takes a String-to-Integer map.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ChainTransaction;
import com.dalrevel.cn.mvp.model.entity.ChainTransactionDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dtc.PublicChainTransaction;
import com.dalrevel.cn.mvp.model.entity.dtc.PublicChainTransactions;
import com.dalrevel.cn.mvp.model.entity.dtc.QuickSwapRecordBean;
import com.dalrevel.cn.mvp.model.entity.dtc.QuickSwapRecordResult;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapHistoryResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WithDrawTransactionDto;
import com.dalrevel.cn.mvp.model.entity.dtc.WithDrawTransactionHistory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TransactionHistoryModel extends IModel {

    void updateRecharge(List<ChainTransaction> chainTransactions, int page);

    void updateWithDraw(List<WithDrawTransactionHistory> withDrawTransactions, int page);

    void updateExchange(List<QuickSwapRecordBean> quickSwaps, int page);

    void updateSwap(List<SwapHistoryBean> swaps);

    void updatePublicize(List<PublicChainTransaction> publicChainTransactions);

    void initDecimals(Map<String, Integer> map);

    List<DtcTransactionHistoryBean> getHistoryList();

    Observable<BaseResponse<ChainTransactionDto>> getDtcRechargeHistory(String currentNodeCode,int currentPage);

    Observable<BaseResponse<WithDrawTransactionDto>> getWithdrawList(String currentNodeCode,int currentPage);

    Observable<BaseResponse<QuickSwapRecordResult>> getExchangeHistory(String currentNodeCode,int currentPage);

    Observable<BaseResponse<SwapHistoryResult>> getSwapHistory(String currentNodeCode);

    Observable<BaseResponse<PublicChainTransactions>> getPublicizeHistory(String currentNodeCode);

}
