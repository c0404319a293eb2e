package com.core.lib_player.audio;

import android.app.Application;

/**
 * Holds the application for the side audio float; pages opt out through
 * AudioFloatMaskInterface.isAudioFloatDisable.
 */
public class SideFloatHelper {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
