package com.core.lib_common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.core.lib_common.callback.DetailInterface;

/**
 * Local broadcast "refresh_like_collection_status": a detail page changed the like or favourite
 * of an article (extras id, like / collection: 1 or 0); the list shown behind it updates its rows.
 */
public class LikeAndCollectStatusReceiver extends BroadcastReceiver {

    private final DetailInterface.RefreshLikeAndCollectInterFace callback;

    public LikeAndCollectStatusReceiver(DetailInterface.RefreshLikeAndCollectInterFace callback) {
        this.callback = callback;
    }

    /**
     * The broadcast telling that the article's like changed.
     */
    public static Intent clickLike(String id, boolean liked) {
        Intent intent = new Intent("refresh_like_collection_status");
        intent.putExtra("id", id);
        intent.putExtra("like", liked ? 1 : 0);
        return intent;
    }

    /**
     * The broadcast telling that the article's favourite changed.
     */
    public static Intent clickCollection(String id, boolean collected) {
        Intent intent = new Intent("refresh_like_collection_status");
        intent.putExtra("id", id);
        intent.putExtra("collection", collected ? 1 : 0);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) callback.refreshLikeAndCollect(intent);
    }
}
