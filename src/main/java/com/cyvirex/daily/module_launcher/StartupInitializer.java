package com.cyvirex.daily.module_launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Start-up work that must wait for the privacy consent: run by the application on later starts,
 * by the splash screen right after the user agrees, and again (doing nothing new) by the main
 * screen.
 */
public class StartupInitializer {

    public static void init(Context context) {
        ThirdPartyInitializer.getInstance().init((Application) context.getApplicationContext());
    }

    public static void initialize(Activity activity) {
        init(activity);
    }
}
