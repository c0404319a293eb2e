package com.core.lib_common.db;

import com.core.utils.SPHelper;

/**
 * When an article's banner was last clicked, as the banner's updated_time then; 0 when never.
 */
public class DetailBannerClickHelper {

    private static final String KEY = "detail_banner_click_";

    public static long queryUpdateTime(String articleId) {
        Object time = SPHelper.getObject(KEY + articleId, 0L);
        return time instanceof Long ? (Long) time : 0L;
    }

    public static void save(String articleId, long updatedTime) {
        SPHelper.put(KEY + articleId, updatedTime);
    }
}
