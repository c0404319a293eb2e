/*
 * Shows short toasts on the application given to init, posting to the main looper when called from
 * another thread.
 */
package com.core.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context, from any thread.
 */
public class ToastUtils {

    private static Application sApp;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        sApp = app;
    }

    /**
     * An empty message shows nothing.
     */
    public static void showToast(final String msg) {
        // Until init is called, every toast is dropped silently.
        if (sApp == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sApp, msg, Toast.LENGTH_SHORT).show();
        } else {
            // A Toast needs a looper thread, so calls from background threads hop to the main
            // thread.
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sApp, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
