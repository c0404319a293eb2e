package com.core.lib_player.utils;

import android.content.Context;

import cn.daily.news.analytics.Analytics;

/**
 * Analytics events shared by the app's screens.
 */
public class AnalyticUtil {

    /**
     * How the app was started: "0" plain start, "1" from a push message, "2" from an outside link.
     */
    public static void appStartStyle(Context context, String style) {
        new Analytics.AnalyticsBuilder(context, "A0000", "AppStart", false)
                .setEventDetail("启动方式")
                .setEventValue(style)
                .build().send();
    }
}
