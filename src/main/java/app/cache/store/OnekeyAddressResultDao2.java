/*
 * Typed store for OnekeyAddressResult rows keyed by Long; every operation, queryBuilder included,
 * forwards through BaseDao to the greenDAO dao given.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class OnekeyAddressResultDao2 extends BaseDao<OnekeyAddressResult,Long> {
    public OnekeyAddressResultDao2(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<OnekeyAddressResult> queryBuilder() {
        return super.queryBuilder();
    }
}
