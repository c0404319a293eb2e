/*
 * Gives access to the news-history table through the shared base DAO helper, with a lazily built
 * shared instance and a save method that skips incomplete beans.
 */
package com.core.lib_common.db.dao;

import android.text.TextUtils;

import com.core.lib_common.db.BaseDaoHelper;
import com.core.lib_common.db.DatabaseLoader;
import com.core.lib_common.db.bean.NewsHistoryBean;

import java.lang.ref.SoftReference;

public class NewsHistoryDaoHelper extends BaseDaoHelper<NewsHistoryBean, Long> {
    private static SoftReference<NewsHistoryDaoHelper> sSoftInstance;

    public static NewsHistoryDaoHelper get() {
        if (sSoftInstance != null) {
            NewsHistoryDaoHelper target = sSoftInstance.get();
            if (target != null) {
                return target;
            }
        }
        // The lock is ReadNewsDaoHelper.class, the same one ReadNewsDaoHelper.get() uses, so the
        // first creation of either helper waits on the other.
        synchronized (ReadNewsDaoHelper.class) {
            NewsHistoryDaoHelper instance = sSoftInstance == null ? null : sSoftInstance.get();
            if (instance == null) {
                instance = new NewsHistoryDaoHelper();
                sSoftInstance = new SoftReference<>(instance);
            }
            return instance;
        }
    }

    public NewsHistoryDaoHelper() {
        super(DatabaseLoader.getDaoSession().getNewsHistoryBeanDao());
    }

    public void saveNews(NewsHistoryBean bean) {
        // TextUtils.isEmpty is true for both null and "", so a bean with a missing link or title,
        // for example title "", is dropped without inserting.
        if (bean == null || TextUtils.isEmpty(bean.getLink()) || TextUtils.isEmpty(bean.getTitle()))
            return;
        insert(bean);
    }
}
