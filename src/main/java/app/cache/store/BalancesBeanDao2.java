/*
 * Gives BalancesBean rows, keyed by Long, the shared BaseDao operations over the greenDAO dao
 * passed in.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import org.greenrobot.greendao.AbstractDao;

public class BalancesBeanDao2 extends BaseDao<BalancesBean,Long> {

    public BalancesBeanDao2(AbstractDao dao) {
        super(dao);
    }
}
