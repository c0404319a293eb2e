/*
 * Provides a single shared BaseDaoHelper for ReadRecord rows, keyed by the String article id and
 * created lazily on the first get().
 */
package com.core.lib_common.db.dao;

import com.core.lib_common.db.BaseDaoHelper;
import com.core.lib_common.db.DatabaseLoader;
import com.core.lib_common.db.bean.ReadRecord;

/**
 * 阅读记录帮助类
 */
public class ReadRecordDaoHelper extends BaseDaoHelper<ReadRecord, String> {
    /**
     * volatile lets threads that pass the unlocked null check see a fully built instance.
     */
    private static volatile ReadRecordDaoHelper sInstance;

    public static ReadRecordDaoHelper get() {
        if (sInstance == null) {
            synchronized (ReadRecordDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new ReadRecordDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private ReadRecordDaoHelper() {
        super(DatabaseLoader.getDaoSession().getReadRecordDao());
    }
}
