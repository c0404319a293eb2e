package com.zjrb.core.utils;

import android.app.Activity;

import java.util.List;

/**
 * Looks up the app's open activities (ActivityStack).
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();

    public static AppManager get() {
        return sInstance;
    }

    /** The newest open activity, or null. */
    public Activity currentActivity() {
        return ActivityStack.getInstance().peek();
    }

    /** The activity opened just before the given one, or null. */
    public Activity preActivity(Activity activity) {
        List<Activity> list = ActivityStack.getInstance().getActivities();
        int index = list.indexOf(activity);
        return index > 0 ? list.get(index - 1) : null;
    }
}
