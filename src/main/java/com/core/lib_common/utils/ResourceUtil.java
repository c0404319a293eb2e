package com.core.lib_common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.utils.SPHelper;

/**
 * Site features read from the saved app resources ("initialization_resources").
 */
public class ResourceUtil {

    /** Local broadcast sent after a column was promoted (extras column_id, delta_count). */
    public static final String ACTION_RANK_STATE = "sync_rank_state";

    /** Whether the column rank ("columns_rank") is on; off without saved resources. */
    public static boolean isRankEnable() {
        ResourceBiz res = SPHelper.getObject("initialization_resources");
        if (res != null && res.feature_list != null) {
            for (ResourceBiz.FeatureListBean b : res.feature_list) {
                if ("columns_rank".equals(b.name)) return b.enabled;
            }
        }
        return false;
    }

    /** Tells the pages showing the column's rank that it grew by delta. */
    public static void syncRankState(Context context, String columnId, int delta) {
        Intent intent = new Intent(ACTION_RANK_STATE);
        intent.putExtra("column_id", columnId);
        intent.putExtra("delta_count", delta);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
