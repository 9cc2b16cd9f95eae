/*
 * Model contract for one purse's history screen, keyed by purse id. It fetches the purse detail,
 * paged history and statistics, and stores a time range and transaction type. It caches history
 * pages and graph data for the two getters to read back.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>
 * 钱包历史订单记录列表
 */
public interface PurseHistoryModel extends IModel {


    Observable<BaseResponse<PurseBean>> getPurseDetail(int purseId);

    Observable<BaseResponse<List<PurseHistoryBean.Pursehis>>> getPurseHistory(int purseId, int pageNum);

    Observable<BaseResponse<List<PurseHistoryBean.Statistics>>> getPurseStatistics(int purseId);

    void updatePurseTime(String start, String end);

    void updatePurseType(int purseTransactionType);

    /**
     * Takes the page number alongside the items, matching the pageNum passed to getPurseHistory.
     */
    void updatePurseHistoryList(List<PurseHistoryBean.Pursehis> historyList, int pageNum);

    /**
     * Stores the statistics list that getGraphList later returns.
     */
    void updateGraphList(List<PurseHistoryBean.Statistics> graphList);

    List<PurseHistoryBean.Pursehis> getPurseHistoryList();

    List<PurseHistoryBean.Statistics> getGraphList();
}
