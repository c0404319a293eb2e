/*
 * Queues tasks that need a login, registers one local receiver for the login broadcast and opens
 * the login screen. When the broadcast arrives and a user is logged in, onLogin unregisters the
 * receiver and runs each queued task again, so the tasks resume without the caller doing anything
 * more.
 */
package com.core.lib_common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.UserBiz;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.BaseTask;
import com.zjrb.core.utils.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the user to the login screen for a task that needs a login, and runs the task again
 * once a user has logged in.
 */
public class LoginHelper {

    private static final LoginHelper INSTANCE = new LoginHelper();
    /**
     * Touched only on the main thread: login posts there and local broadcasts are delivered there.
     */
    private final List<BaseTask> waiting = new ArrayList<>();
    private BroadcastReceiver receiver;

    public static LoginHelper get() {
        return INSTANCE;
    }

    /**
     * Each call opens the login screen; a task already queued, by equals, is not added twice.
     */
    public void login(final BaseTask task) {
        AppContextHolder.runOnUiThread(() -> {
            if (!waiting.contains(task)) waiting.add(task);
            // One receiver serves all waiting tasks; it is created only when none is registered.
            if (receiver == null) {
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A broadcast without a logged-in user is ignored and the tasks stay
                        // queued.
                        if (UserBiz.get().isLoginUser()) onLogin();
                    }
                };
                LocalBroadcastManager.getInstance(AppContextHolder.getContext()).registerReceiver(receiver,
                        new IntentFilter(AppContextHolder.getString(com.core.R.string.intent_action_login_receiver)));
            }
            Nav.with(AppContextHolder.getActivityContext()).toPath("/login/LoginActivity");
        });
    }

    private void onLogin() {
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).unregisterReceiver(receiver);
        receiver = null;
        // Copies and clears before retrying, so a task that calls login again during retryExe
        // waits for the next login.
        List<BaseTask> tasks = new ArrayList<>(waiting);
        waiting.clear();
        for (BaseTask task : tasks) {
            task.retryExe();
        }
    }
}
