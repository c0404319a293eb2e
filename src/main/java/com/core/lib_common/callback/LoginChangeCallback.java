/*
 * Forwards local broadcasts whose action comes from the string resource
 * intent_action_login_receiver to a Callback. The receiver is registered in the constructor and
 * removed in onDestroyView, so every instance needs a matching onDestroyView call to stop
 * receiving.
 */
package com.core.lib_common.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LoginChangeCallback {

    private Context mContext;
    private Callback mCallback;

    public LoginChangeCallback(Context mContext, Callback mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        LocalBroadcastManager.getInstance(mContext).registerReceiver(loginReceiver, getIntentFilter(mContext));
    }

    public void onDestroyView() {
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginReceiver);
        }
    }

    /**
     * Each matching broadcast calls onChange once; the intent's contents are not read.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mCallback != null) {
                mCallback.onChange();
            }
        }
    };

    private IntentFilter getIntentFilter(Context mContext) {
        // The action string is resolved from resources, so sender and receiver must use the same
        // resource for the match to work.
        return new IntentFilter(mContext.getString(com.core.R.string.intent_action_login_receiver));
    }

    public interface Callback {
        void onChange();
    }

}
