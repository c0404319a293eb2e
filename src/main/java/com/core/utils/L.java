package com.core.utils;

import android.util.Log;

/**
 * Short log calls under one tag.
 */
public class L {

    private static final String TAG = "FZB";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
