/*
 * Gives NavData the shared BaseDaoHelper operations with Long keys, using the NavData DAO from
 * DatabaseLoader's session at construction.
 */
package com.core.lib_common.db.dao;

import com.core.lib_common.db.BaseDaoHelper;
import com.core.lib_common.db.DatabaseLoader;
import com.core.lib_common.db.bean.NavData;

/**
 * 频道数据库帮助类
 */
public class ChannelDaoHelper extends BaseDaoHelper<NavData, Long> {

    public ChannelDaoHelper() {
        super(DatabaseLoader.getDaoSession().getNavDataDao());
    }
}
