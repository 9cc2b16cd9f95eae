package contract;

import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionData;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The token detail screen as TokenDetailPresenter drives it.
 */
public interface TokenDetailModule extends IView {

    void showEmptyView();

    void enableLoadMore();

    void disableLoadMore();

    void updateBalance(String amount);

    void showTransactions(List<DtcTransactionData.TransactionsBean> list);
}
