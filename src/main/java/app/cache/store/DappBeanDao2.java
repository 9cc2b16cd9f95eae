/*
 * Typed store for DappBean rows keyed by Long; all operations, queryBuilder included, forward
 * through BaseDao to the wrapped greenDAO dao.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class DappBeanDao2 extends BaseDao<DappBean,Long> {

    public DappBeanDao2(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<DappBean> queryBuilder ()
    {
        return super.queryBuilder();
    }
}
