package com.core.utils.autosize.utils;

import com.zjrb.core.utils.AppContextHolder;

/**
 * Screen measures of the app's display.
 */
public class ScreenUtils {

    /** Height of the system status bar in px; 0 when the system names none. */
    public static int getStatusBarHeight() {
        return AppContextHolder.getStatusBarHeight();
    }
}
