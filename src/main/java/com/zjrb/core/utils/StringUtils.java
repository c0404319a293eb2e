/*
 * Treats null and zero-length text as empty; whitespace counts as text.
 */
package com.zjrb.core.utils;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
