package com.cyvirex.daily.module_news.utils;

import android.text.TextUtils;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * Which row of the shown list may play its video in place: the first video article.
 */
public class VideoListMark {

    private static final VideoListMark sInstance = new VideoListMark();
    private int playIndex = -1;

    public static VideoListMark get() {
        return sInstance;
    }

    /**
     * From the rows now shown; -1 when none has a video.
     */
    public void updatePlayIndex(List data) {
        playIndex = -1;
        for (int i = 0; data != null && i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof ArticleBean && !TextUtils.isEmpty(((ArticleBean) item).getVideo_url())) {
                playIndex = i;
                return;
            }
        }
    }
}
