package com.zjrb.core.utils.click;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one.
 */
public class ClickTracker {

    private static final long INTERVAL = 500;
    private static long lastClick;

    /** True when the previous tap was less than 500 ms ago; the tap counts either way. */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean repeated = now - lastClick < INTERVAL;
        lastClick = now;
        return repeated;
    }
}
