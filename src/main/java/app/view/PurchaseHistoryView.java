/*
 * View contract with a single callback that renders a list of PurchaseHistoryBean entries.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.PurchaseHistoryBean;

import java.util.List;

/**
 * <p>
 * 钱包历史订单记录列表
 */
public interface PurchaseHistoryView extends IView {

    void showPurchaseHistory(List<PurchaseHistoryBean> data);
}
