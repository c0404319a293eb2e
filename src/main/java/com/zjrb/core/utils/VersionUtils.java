package com.zjrb.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version.
 */
public class VersionUtils {

    /** versionName of the app, or "" when the package can't be read. */
    public static String getVersionName() {
        Context context = AppContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
