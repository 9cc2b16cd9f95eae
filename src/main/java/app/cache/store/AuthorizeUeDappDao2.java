/*
 * Typed store for AuthorizeUeDapp rows keyed by Long; each operation, including queryBuilder,
 * forwards through BaseDao to the greenDAO dao it wraps.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.dapp.AuthorizeUeDapp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class AuthorizeUeDappDao2 extends BaseDao<AuthorizeUeDapp,Long> {
    public AuthorizeUeDappDao2(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<AuthorizeUeDapp> queryBuilder() {
        return super.queryBuilder();
    }
}
