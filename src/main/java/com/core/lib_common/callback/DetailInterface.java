package com.core.lib_common.callback;

import android.content.Intent;

/**
 * Callbacks of the detail state broadcasts.
 */
public interface DetailInterface {

    /** Broadcast "refresh_like_collection_status" (extras id, like, collection). */
    interface RefreshLikeAndCollectInterFace {
        void refreshLikeAndCollect(Intent intent);
    }

    /** Broadcast "subscribe_success" (extras subscribe, id): a column's subscription changed. */
    interface SubscribeSyncInterFace {
        void subscribeSync(Intent intent);
    }
}
