/*
 * View contract for the transfer screen. It shows the purse list, the chosen purse, the balance
 * and amount as BigDecimal, and the target user.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 转账的视图层接口
 */
public interface TransferView extends IView {

    void showPurseList(List<PurseBean> list);

    void showBalance(BigDecimal balance);

    void showTransferUser(TransferAccountsUserModel target);

    void showAmount(BigDecimal amount);

    /**
     * Here the balance is a String, and remaining is a boxed Boolean that can be null.
     */
    void showPurseSelection(String balance, Boolean remaining);

    void showPurse(PurseBean purse);
}
