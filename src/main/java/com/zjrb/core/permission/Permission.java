/*
 * Names the permissions PermissionManager can request, each holding the Android manifest string
 * that is checked and asked for.
 */
package com.zjrb.core.permission;

import android.Manifest;

/**
 * The runtime permissions the pages ask for.
 */
public enum Permission {
    LOCATION_COARSE(Manifest.permission.ACCESS_COARSE_LOCATION),
    LOCATION_FINE(Manifest.permission.ACCESS_FINE_LOCATION),
    STORAGE_READE(Manifest.permission.READ_EXTERNAL_STORAGE);

    public final String permission;

    Permission(String permission) {
        this.permission = permission;
    }
}
