package com.core.utils.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Screen adaptation: every activity lays out as if the screen were DESIGN_WIDTH_DP wide, by
 * scaling the density of its resources to the real screen width.
 */
public class AutoSize {

    static final float DESIGN_WIDTH_DP = 360f;
    private static boolean sInit;

    /**
     * Registers the adaptation once; later calls do nothing.
     */
    public static synchronized void checkAndInit(Application app) {
        if (sInit) {
            return;
        }
        sInit = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity) {
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
    }
}
