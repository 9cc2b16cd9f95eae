/*
 * Declares the view callbacks for a DtcTransactionHistoryBean list and for the empty case.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;

import java.util.List;

public interface DtcHistoryView extends IView {

    void showHistory(List<DtcTransactionHistoryBean> list);

    void showEmpty();
}
