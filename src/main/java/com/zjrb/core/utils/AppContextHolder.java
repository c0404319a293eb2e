package com.zjrb.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;

/**
 * Holds the application: context, resources, the activity on top, the UI thread and a few
 * screen helpers. init must run first, in Application.onCreate.
 */
public class AppContextHolder {

    private static Application sApp;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    public static Context getAppContext() {
        return sApp;
    }

    public static Context getApplicationContext() {
        return sApp;
    }

    public static Resources getResources() {
        return sApp.getResources();
    }

    public static String getString(@StringRes int id) {
        return sApp.getString(id);
    }

    /**
     * The resumed activity, or the newest one still open; null when none is.
     */
    public static Activity getTopActivity() {
        Activity activity = ActivityHelper.getInstance().getCurrentActivity();
        return activity != null ? activity : ActivityStack.getInstance().peek();
    }

    /**
     * The top activity, falling back to the application when no activity is open.
     */
    public static Context getActivityContext() {
        Activity activity = getTopActivity();
        return activity != null ? activity : sApp;
    }

    /**
     * Runs at once when called on the UI thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    /**
     * True only for a debuggable build of the app.
     */
    public static boolean isDebug() {
        return sApp != null && (sApp.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Debug environment: the server host and scheme come from the settings instead of the
     * online host.
     */
    public static boolean isDebugEnv() {
        return isDebug();
    }

    public static int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
