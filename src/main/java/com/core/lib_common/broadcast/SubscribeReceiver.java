package com.core.lib_common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.core.lib_common.callback.DetailInterface;

/**
 * Local broadcast "subscribe_success": a screen changed a column's subscription; the others
 * showing that column update their button.
 */
public class SubscribeReceiver extends BroadcastReceiver {

    private final DetailInterface.SubscribeSyncInterFace callback;

    public SubscribeReceiver(DetailInterface.SubscribeSyncInterFace callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) callback.subscribeSync(intent);
    }
}
