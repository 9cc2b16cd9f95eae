/*
 * Typed store for PurseBean rows keyed by Long; each call, queryBuilder included, forwards through
 * BaseDao to the wrapped greenDAO dao.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.PurseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class PurseBeanDao2 extends BaseDao<PurseBean,Long> {
    public PurseBeanDao2(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<PurseBean> queryBuilder() {
        return super.queryBuilder();
    }
}
