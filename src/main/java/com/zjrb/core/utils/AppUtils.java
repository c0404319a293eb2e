/*
 * Checks whether any running process reported by the ActivityManager has exactly the given name.
 */
package com.zjrb.core.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * App state helpers.
 */
public class AppUtils {

    /** Whether a process of this package is running. */
    public static boolean isAppRunning(String packageName) {
        ActivityManager am = (ActivityManager) AppContextHolder.getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as not running.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Compares the whole process name, so a process whose name only starts with the
                // package does not match.
                if (packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
