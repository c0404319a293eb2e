/*
 * Binds the shared base DAO helper to the favorite-news table, using the DAO taken from the
 * database session, for FavoriteNewsBean rows keyed by Long.
 */
package com.core.lib_common.db.dao;

import com.core.lib_common.db.BaseDaoHelper;
import com.core.lib_common.db.DatabaseLoader;
import com.core.lib_common.db.bean.FavoriteNewsBean;

/**
 * 收藏帮助类
 */
public class FavoriteNewsDaoHelper extends BaseDaoHelper<FavoriteNewsBean, Long> {
    public FavoriteNewsDaoHelper() {
        super(DatabaseLoader.getDaoSession().getFavoriteNewsBeanDao());
    }
}
