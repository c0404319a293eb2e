package com.core.lib_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of list rows: play durations and activity dates.
 */
public class Format {

    /**
     * ms as "m:ss", or "h:mm:ss" from an hour on: 90000 gives "1:30".
     */
    public static String duration(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    /**
     * A time in ms as "yyyy.MM.dd".
     */
    public static String activityDate(long ms) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(ms));
    }
}
