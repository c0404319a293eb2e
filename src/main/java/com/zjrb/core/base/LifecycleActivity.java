/*
 * Calls registered lifecycle callbacks after the activity's own resume, pause or destroy handling,
 * in order of registration. Destroy then empties the list, so no callback is kept past it.
 */
package com.zjrb.core.base;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that tells registered callbacks (views, holders) when it resumes, pauses and is
 * destroyed. A callback may unregister itself while being called.
 */
public class LifecycleActivity extends AppCompatActivity {

    /**
     * Registration order is call order. register skips null and duplicates, so each callback gets
     * each event at most once.
     */
    private final List<ActivityCallbacks> mCallbacks = new ArrayList<>();

    public void registerActivityCallbacks(ActivityCallbacks callbacks) {
        if (callbacks != null && !mCallbacks.contains(callbacks)) {
            mCallbacks.add(callbacks);
        }
    }

    public void unregisterActivityCallbacks(ActivityCallbacks callbacks) {
        mCallbacks.remove(callbacks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Iterates a copy, so a callback that unregisters itself during the call does not disturb
        // the loop. A callback removed mid-loop by another one still gets this event.
        for (ActivityCallbacks callbacks : new ArrayList<>(mCallbacks)) {
            callbacks.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityCallbacks callbacks : new ArrayList<>(mCallbacks)) {
            callbacks.onActivityPaused(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityCallbacks callbacks : new ArrayList<>(mCallbacks)) {
            callbacks.onActivityDestroyed(this);
        }
        // Cleared only after notifying, so every callback sees the destroy event first.
        mCallbacks.clear();
    }

    /**
     * Override only the events needed.
     */
    public abstract static class ActivityCallbacks {
        public void onActivityResumed(LifecycleActivity activity) {
        }

        public void onActivityPaused(LifecycleActivity activity) {
        }

        public void onActivityDestroyed(LifecycleActivity activity) {
        }
    }

    public static class SimpleActivityCallbacks extends ActivityCallbacks {
    }
}
