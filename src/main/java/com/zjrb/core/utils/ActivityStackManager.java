package com.zjrb.core.utils;

import android.app.Activity;

import java.util.List;

/**
 * Finds and closes open activities. They are kept in ActivityStack, which the app's lifecycle
 * callbacks feed; pages may also add and remove themselves here.
 */
public class ActivityStackManager {

    private static final ActivityStackManager sInstance = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        ActivityStack.getInstance().push(activity);
    }

    public void removeActivity(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }

    /** Whether an open, not finishing activity of this class exists. */
    public boolean hasActivity(Class<? extends Activity> cls) {
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open activity of this class. */
    public void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** Leaves the app: finishes every open activity, newest first. */
    public void exitApp() {
        List<Activity> activities = ActivityStack.getInstance().getActivities();
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
