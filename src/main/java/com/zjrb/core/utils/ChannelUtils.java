package com.zjrb.core.utils;

import com.core.utils.AppUtils;

/**
 * The distribution channel the app was built for (set at start from the APK).
 */
public class ChannelUtils {

    public static String getChannel() {
        return AppUtils.getChannel();
    }
}
