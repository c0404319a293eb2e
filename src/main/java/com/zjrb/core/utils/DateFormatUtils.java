/*
 * Formats a millisecond time with a pattern, in the Chinese locale and the device's time zone;
 * each call builds its own formatter.
 */
package com.zjrb.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps (ms) as text.
 */
public class DateFormatUtils {

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
