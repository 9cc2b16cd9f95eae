/*
 * Typed store for UserInfo rows keyed by Long; each call, queryBuilder included, forwards through
 * BaseDao to the wrapped greenDAO dao.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class UserInfoDao2 extends BaseDao<UserInfo,Long> {

    public UserInfoDao2(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<UserInfo> queryBuilder ()
    {
        return super.queryBuilder();
    }
}
