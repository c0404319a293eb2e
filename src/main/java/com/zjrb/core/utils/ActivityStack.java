package com.zjrb.core.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first (fed by the app's lifecycle callbacks).
 */
public class ActivityStack {

    private static final ActivityStack sInstance = new ActivityStack();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return sInstance;
    }

    /**
     * An activity already in the stack is not added twice.
     */
    public synchronized void push(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The newest open activity, or null.
     */
    public synchronized Activity peek() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public synchronized int size() {
        return mActivities.size();
    }

    /** A copy, oldest first. */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(mActivities);
    }
}
