package com.common.util;

import com.zjrb.core.utils.click.ClickTracker;

/**
 * Tap guard of the common module: a second tap soon after the last one is a double click.
 */
public class ClickTrackerUtils {

    public static boolean isDoubleClick() {
        return ClickTracker.isDoubleClick();
    }
}
