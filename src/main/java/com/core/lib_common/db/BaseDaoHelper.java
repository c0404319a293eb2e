package com.core.lib_common.db;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * Wraps one greenDAO DAO with the operations the helpers use.
 *
 * @param <T> entity
 * @param <K> key type
 */
public class BaseDaoHelper<T, K> {
    private final AbstractDao<T, K> dao;

    public BaseDaoHelper(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    /**
     * @return row id
     */
    public long insert(T entity) {
        return dao.insert(entity);
    }

    /**
     * @return row id
     */
    public long insertOrReplace(T entity) {
        return dao.insertOrReplace(entity);
    }

    public void insertOrReplaceInTx(List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    @SafeVarargs
    public final void deleteByKeyInTx(K... keys) {
        dao.deleteByKeyInTx(keys);
    }
}
