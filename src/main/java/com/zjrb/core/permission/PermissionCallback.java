package com.zjrb.core.permission;

import java.util.List;

/**
 * The outcome of a permission request.
 */
public interface PermissionCallback {
    /** All granted; isAlreadyDef: they were granted before the request. */
    void onGranted(boolean isAlreadyDef);

    /** All refused; neverAskPerms: those the user asked never to be asked again. */
    void onDenied(List<String> neverAskPerms);

    /** Some granted, some refused. */
    void onElse(List<String> deniedPerms, List<String> neverAskPerms);
}
