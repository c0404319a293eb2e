package com.core.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.UUID;

/**
 * Process, device-id and channel helpers for the application start.
 */
public class AppUtils {

    private static String sChannel;

    /**
     * Name of the process with this pid, read from /proc, or null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            if (!TextUtils.isEmpty(name)) {
                name = name.trim();
                int end = name.indexOf('\0');
                return end >= 0 ? name.substring(0, end) : name;
            }
        } catch (Exception e) {
            // unreadable: unknown process
        }
        return null;
    }

    /**
     * An id derived from build properties only, so it stays the same across installs of one
     * device model and build without needing any permission.
     */
    public static String getUniquePsuedoID() {
        String seed = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL
                + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static String getChannel() {
        return sChannel;
    }
}
