/*
 * Typed store for UserCasAuthorizationRecord rows keyed by Long; every operation, queryBuilder
 * included, forwards through BaseDao unchanged to the greenDAO dao it is given.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.cas.UserCasAuthorizationRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class UserCasAuthorizationRecordDao2 extends BaseDao<UserCasAuthorizationRecord,Long> {

    public UserCasAuthorizationRecordDao2(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<UserCasAuthorizationRecord> queryBuilder ()
    {
        return super.queryBuilder();
    }
}
