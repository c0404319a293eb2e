package com.zjrb.core.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that was resumed last (fed by the app's lifecycle callbacks).
 */
public class ActivityHelper {

    private static final ActivityHelper sInstance = new ActivityHelper();

    private WeakReference<Activity> mCurrent;

    public static ActivityHelper getInstance() {
        return sInstance;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrent = activity == null ? null : new WeakReference<>(activity);
    }

    /**
     * The last resumed activity while it is not finishing, else null.
     */
    public Activity getCurrentActivity() {
        Activity activity = mCurrent == null ? null : mCurrent.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
