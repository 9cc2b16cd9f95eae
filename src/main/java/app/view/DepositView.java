/*
 * View contract that shows the deposit history list, or an empty state when there is nothing to
 * show.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;

import java.util.List;

/**
 * <p>
 * 充值
 */
public interface DepositView extends IView {
    void showHistoryList(List<DtcTransactionHistoryBean> items);

    void showEmptyHistory();
}
