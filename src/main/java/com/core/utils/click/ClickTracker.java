package com.core.utils.click;

import android.os.SystemClock;

/**
 * Guards against a second tap arriving right after the first.
 */
public class ClickTracker {

    private static final long INTERVAL_MS = 500;
    private static long sLastClick;

    /**
     * True when the previous call was less than 500 ms ago; every call counts as a click.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean doubleClick = sLastClick != 0 && now - sLastClick < INTERVAL_MS;
        sLastClick = now;
        return doubleClick;
    }
}
