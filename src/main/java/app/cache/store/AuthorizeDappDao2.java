/*
 * Typed store for AuthorizeDapp rows keyed by Long; every call, queryBuilder included, just
 * forwards through BaseDao to the wrapped greenDAO dao.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.dapp.AuthorizeDapp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class AuthorizeDappDao2 extends BaseDao<AuthorizeDapp,Long> {

    public AuthorizeDappDao2(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<AuthorizeDapp> queryBuilder() {
        return super.queryBuilder();
    }
}
