package com.core.lib_common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.core.lib_common.callback.DetailInterface;

/**
 * Local broadcast "refresh_like_collection_status": a detail page changed the like or favourite
 * of an article; the list shown behind it updates its rows.
 */
public class LikeAndCollectStatusReceiver extends BroadcastReceiver {

    private final DetailInterface.RefreshLikeAndCollectInterFace callback;

    public LikeAndCollectStatusReceiver(DetailInterface.RefreshLikeAndCollectInterFace callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) callback.refreshLikeAndCollect(intent);
    }
}
