package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionData;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The requests and kept state of the token detail screen, as its presenter uses them.
 */
public interface TokenDetailModel2 extends IModel {

    void updatePurseTime(String startTime, String endTime);

    void updatePurseType(int type);

    void updatePurseHistoryList(List<DtcTransactionData.TransactionsBean> dataList, int page);

    List<DtcTransactionData.TransactionsBean> getPurseHistoryList();

    Observable<BaseResponse<DtcTransactionData>> getTransactions(String symbol, String type, String cursor);
}
