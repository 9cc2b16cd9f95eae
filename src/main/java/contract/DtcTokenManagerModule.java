package contract;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The token manager screen as DtcTokenManagerPresenter drives it.
 */
public interface DtcTokenManagerModule extends IView {

    /**
     * The tokens shown in the wallet, in their order.
     */
    void showAddedTokens(List<BalancesBean> list);

    void onTokenMoved(int fromPosition, int toPosition);

    /**
     * The tokens not shown in the wallet.
     */
    void showRemovedTokens(List<BalancesBean> removelist);
}
