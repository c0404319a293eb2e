package com.core.utils.click;

/**
 * Guards against a second tap arriving right after the first; one tap memory with
 * {@link com.zjrb.core.utils.click.ClickTracker}.
 */
public class ClickTracker {

    public static boolean isDoubleClick() {
        return com.zjrb.core.utils.click.ClickTracker.isDoubleClick();
    }
}
