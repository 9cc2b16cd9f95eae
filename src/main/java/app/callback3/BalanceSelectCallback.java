/*
 * Delivers a chosen balance together with a recommender string.
 */
package app.callback3;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

public interface BalanceSelectCallback {
	public void onBalanceSelected(BalancesBean balance, String recommender) ;
}
