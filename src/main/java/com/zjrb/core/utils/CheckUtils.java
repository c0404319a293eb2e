package com.zjrb.core.utils;

import android.text.TextUtils;

/**
 * Input checks.
 */
public class CheckUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNumber(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
