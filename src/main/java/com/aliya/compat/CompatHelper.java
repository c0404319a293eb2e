package com.aliya.compat;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up a page calls before its content is built (before super.onCreate).
 */
public class CompatHelper {

    /**
     * cutoutMode is a WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* value (1 = short
     * edges: the page also fills the notch area, API 28+). Without the status bar the page is
     * full screen.
     */
    public static void setUp(Activity activity, int cutoutMode, boolean showStatusBar) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = cutoutMode;
            window.setAttributes(lp);
        }
        if (!showStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
