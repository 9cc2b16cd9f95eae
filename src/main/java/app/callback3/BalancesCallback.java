/*
 * Delivers a loaded balances object to the caller.
 */
package app.callback3;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

public interface BalancesCallback {
    void onBalancesLoaded(BalancesBean balances);
}
