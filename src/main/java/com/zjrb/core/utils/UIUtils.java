package com.zjrb.core.utils;

/**
 * Unit helpers on the app's display metrics.
 */
public class UIUtils {

    public static int dip2px(float dp) {
        return (int) (dp * AppContextHolder.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
