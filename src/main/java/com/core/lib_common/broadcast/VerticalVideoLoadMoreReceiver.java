package com.core.lib_common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local broadcast LOADMORE: a vertical video page reached its last video; the page that opened it
 * loads the next ones.
 */
public class VerticalVideoLoadMoreReceiver extends BroadcastReceiver {

    public static final String LOADMORE = "vertical_video_load_more";
    /** The reply: the next videos wait in PageDataManager (extra has_more). */
    public static final String LOADED = "vertical_video_loaded";

    private final ReceiverCallback callback;

    public VerticalVideoLoadMoreReceiver(ReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onReceive(context, intent);
    }

    public interface ReceiverCallback {
        void onReceive(Context context, Intent intent);
    }
}
