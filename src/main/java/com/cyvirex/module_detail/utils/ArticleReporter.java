package com.cyvirex.module_detail.utils;

import android.text.TextUtils;

import cn.daily.news.analytics.Analytics;

import com.zjrb.core.utils.AppContextHolder;

/**
 * Reports that an article was opened and read (the read-count event).
 */
public class ArticleReporter {

    public static void report(String articleId) {
        if (TextUtils.isEmpty(articleId)) return;
        Analytics.create(AppContextHolder.getContext(), "A0010", "新闻详情页", false)
                .setEventName("阅读稿件")
                .setSelfObjectID(articleId)
                .build()
                .send();
    }
}
