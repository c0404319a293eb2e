package com.zjrb.core.utils.click;

/**
 * Guard against a second tap within the tap interval (shared with ClickTracker).
 */
public class ClickUtil {

    public static boolean isFastClick() {
        return ClickTracker.isDoubleClick();
    }
}
