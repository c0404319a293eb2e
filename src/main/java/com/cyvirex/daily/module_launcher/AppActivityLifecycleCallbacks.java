/*
 * Tracks activities through the application's lifecycle callbacks. A created activity is pushed
 * onto ActivityStack and removed from it on destroy, and the most recently resumed one is recorded
 * in ActivityHelper. Only create, resume and destroy do any work.
 */
package com.cyvirex.daily.module_launcher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zjrb.core.utils.ActivityHelper;
import com.zjrb.core.utils.ActivityStack;

/**
 * Keeps ActivityStack (open activities) and ActivityHelper (the resumed one) up to date.
 */
public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing does not clear this, so the recorded activity stays the last one resumed until
        // another resumes or it is destroyed.
        ActivityHelper.getInstance().setCurrentActivity(activity);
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
        ActivityStack.getInstance().remove(activity);
        // The current activity is cleared only when it is the one being destroyed. Destroying a
        // background activity leaves the resumed one recorded, and no destroyed activity stays
        // recorded.
        if (ActivityHelper.getInstance().getCurrentActivity() == activity) {
            ActivityHelper.getInstance().setCurrentActivity(null);
        }
    }
}
