/*
 * View callback that receives a bank card list for display.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.me.BankListBean;

import java.util.List;

/**
 * ClassName BankCardView
 */
public interface BankCardView extends IView {
    void updateBankCard(List<BankListBean> listsBeans);
}
