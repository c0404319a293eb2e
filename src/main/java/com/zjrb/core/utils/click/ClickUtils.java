package com.zjrb.core.utils.click;

import android.os.SystemClock;

/**
 * Drops taps that come too fast after the previous one.
 */
public class ClickUtils {

    private static final long INTERVAL = 500;
    private static long lastClick;

    /** True when the previous tap was less than 500 ms ago; only a tap let through counts. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
