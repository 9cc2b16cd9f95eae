/*
 * View contract for the purse history screen. It shows a time range label, purse detail,
 * statistics, paged history and an empty state, and has hooks to stop refreshing or reset the
 * list.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;

import java.util.List;

/**
 * <p>
 * 钱包历史订单记录列表
 */
public interface PurseHistoryView extends IView {

    void showTimeRange(String range);

    void showNoRecords();

    void showStatistics(List<PurseHistoryBean.Statistics> statistics);

    void showPurseDetail(PurseBean purse);

    void stopRefresh();

    void showPurseHistory(List<PurseHistoryBean.Pursehis> list);

    void resetList();
}
