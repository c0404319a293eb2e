package com.core.lib_player.utils;

/**
 * The player module's name for com.zjrb.core.utils.LogUtils.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        com.zjrb.core.utils.LogUtils.e(tag, msg);
    }
}
