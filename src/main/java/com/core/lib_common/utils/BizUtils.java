package com.core.lib_common.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.core.SettingManager;
import com.zjrb.core.utils.AppContextHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Business helpers: dates for lists and urls for the current environment.
 */
public class BizUtils {

    /**
     * Day of a millisecond timestamp, e.g. "2024-05-01".
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Time of day of a millisecond timestamp, e.g. "08:30".
     */
    public static String formatHour(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * In the debug environment the url takes the scheme chosen in the settings; otherwise it is
     * returned as it is.
     */
    public static String getUrlByEnv(String url) {
        if (TextUtils.isEmpty(url) || !AppContextHolder.isDebugEnv()) {
            return url;
        }
        String scheme = SettingManager.get().isOpenHttps() ? "https" : "http";
        return Uri.parse(url).buildUpon().scheme(scheme).build().toString();
    }
}
