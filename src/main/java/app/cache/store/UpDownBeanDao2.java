/*
 * Typed store for UpDownBean rows keyed by Long; each call, including queryBuilder, forwards
 * through BaseDao to the wrapped greenDAO dao.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.UpDownBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class UpDownBeanDao2 extends BaseDao<UpDownBean,Long> {

    public UpDownBeanDao2(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<UpDownBean> queryBuilder() {
        return super.queryBuilder();
    }
}
