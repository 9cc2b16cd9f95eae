/*
 * Declares the view callbacks for balances: the full balance list, plus each
 * UpdateDtcBalancesEvent as it is passed in.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateDtcBalancesEvent;

import java.util.List;

public interface BalanceView extends IView {

    void showBalances(List<BalancesBean> balances);

    void onDtcBalancesUpdated(UpdateDtcBalancesEvent updateDtcBalancesEvent);

    /**
     * A balance request finished.
     */
    void dismissLoading();
}
