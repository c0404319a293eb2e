/*
 * Keeps the night flag in SPHelper and applies it to the whole app through AppCompatDelegate.
 */
package com.core.lib_common;

import androidx.appcompat.app.AppCompatDelegate;

import com.core.utils.SPHelper;

/**
 * Day or night look of the app, kept across starts.
 */
public class ThemeMode {

    private static final String KEY = "theme_night_mode";

    public static boolean isNightMode() {
        return SPHelper.getBoolean(KEY, false);
    }

    public static void setUiMode(boolean night) {
        // The flag is saved before the mode is applied, so activities recreated by the change
        // already read the new value.
        SPHelper.put(KEY, night);
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
