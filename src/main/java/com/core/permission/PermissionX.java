/*
 * Checks one runtime permission through ContextCompat.
 */
package com.core.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission state.
 */
public class PermissionX {

    /**
     * True only when the permission is granted right now; a denied permission gives false.
     */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
