/*
 * Per-session holder of the five DAOs. The constructor clones each config from the master's map,
 * gives the clone the requested identity scope, builds the DAO on it and registers it under its
 * entity class, so the generic AbstractDaoSession methods can find it. The getters hand out the
 * same DAO instances for as long as the session lives.
 */
package com.core.lib_common.db;

import com.core.lib_common.db.bean.FavoriteNewsBean;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.db.bean.NewsHistoryBean;
import com.core.lib_common.db.bean.ReadNewsBean;
import com.core.lib_common.db.bean.ReadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, in the form greenDAO generates.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each DAO is set once in the constructor and shared by every caller of this session.
     */
    private final FavoriteNewsBeanDao favoriteNewsBeanDao;
    private final NavDataDao navDataDao;
    private final NewsHistoryBeanDao newsHistoryBeanDao;
    private final ReadNewsBeanDao readNewsBeanDao;
    private final ReadRecordDao readRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity cache and leaves the master's map
        // untouched. A DAO class that DaoMaster did not register makes get return null, and clone
        // then throws NullPointerException.
        DaoConfig favoriteNewsBeanDaoConfig = daoConfigMap.get(FavoriteNewsBeanDao.class).clone();
        favoriteNewsBeanDaoConfig.initIdentityScope(type);
        DaoConfig navDataDaoConfig = daoConfigMap.get(NavDataDao.class).clone();
        navDataDaoConfig.initIdentityScope(type);
        DaoConfig newsHistoryBeanDaoConfig = daoConfigMap.get(NewsHistoryBeanDao.class).clone();
        newsHistoryBeanDaoConfig.initIdentityScope(type);
        DaoConfig readNewsBeanDaoConfig = daoConfigMap.get(ReadNewsBeanDao.class).clone();
        readNewsBeanDaoConfig.initIdentityScope(type);
        DaoConfig readRecordDaoConfig = daoConfigMap.get(ReadRecordDao.class).clone();
        readRecordDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, and each one gets
        // this session as its owner.
        favoriteNewsBeanDao = new FavoriteNewsBeanDao(favoriteNewsBeanDaoConfig, this);
        navDataDao = new NavDataDao(navDataDaoConfig, this);
        newsHistoryBeanDao = new NewsHistoryBeanDao(newsHistoryBeanDaoConfig, this);
        readNewsBeanDao = new ReadNewsBeanDao(readNewsBeanDaoConfig, this);
        readRecordDao = new ReadRecordDao(readRecordDaoConfig, this);

        // registerDao maps each entity class to its DAO, so session-level calls such as
        // insert(entity) or load(Class, key) reach the right one.
        registerDao(FavoriteNewsBean.class, favoriteNewsBeanDao);
        registerDao(NavData.class, navDataDao);
        registerDao(NewsHistoryBean.class, newsHistoryBeanDao);
        registerDao(ReadNewsBean.class, readNewsBeanDao);
        registerDao(ReadRecord.class, readRecordDao);
    }

    public FavoriteNewsBeanDao getFavoriteNewsBeanDao() {
        return favoriteNewsBeanDao;
    }

    public NavDataDao getNavDataDao() {
        return navDataDao;
    }

    public NewsHistoryBeanDao getNewsHistoryBeanDao() {
        return newsHistoryBeanDao;
    }

    public ReadNewsBeanDao getReadNewsBeanDao() {
        return readNewsBeanDao;
    }

    public ReadRecordDao getReadRecordDao() {
        return readRecordDao;
    }
}
