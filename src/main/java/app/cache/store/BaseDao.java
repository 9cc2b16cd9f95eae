/*
 * Wraps one greenDAO AbstractDao and forwards each call to it unchanged, so a subclass gets
 * counting, loading, querying, inserting, updating and deleting for one entity type T with key
 * type K.
 */
package app.cache.store;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 封装统一的Dao方法,   可以提供更丰富的Dao方法。
 *
 * @param <T> 实体类的类型
 * @param <K> 主键的类型
 */
public  class BaseDao<T, K> {
    /**
     * Set only by the constructor; a null dao makes every method throw NullPointerException.
     */
    private AbstractDao<T, K> dao;

    public BaseDao(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    public long count() {
        return dao.count();
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    public void deleteInTx(List<T> entities) {
        dao.deleteInTx(entities);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    /**
     * greenDAO save updates when the entity already carries a key and inserts otherwise.
     */
    public void save(T entity) {
        dao.save(entity);
    }

    /**
     * Plain insert; fails on a key that is already stored.
     */
    public long insert(T entity) {
        return dao.insert(entity);
    }

    /**
     * Unlike insert, a row with the same key is overwritten rather than rejected.
     */
    public void insertOrReplace(T entity) {
        dao.insertOrReplace(entity);
    }

    public void insertOrReplaceInTx(List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void update(T entity) {
        dao.update(entity);
    }
}
