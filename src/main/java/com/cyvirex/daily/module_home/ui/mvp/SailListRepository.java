/*
 * Builds the sail list GET request and the column subscribe action as tasks that run through the
 * caller's callback. Each task is tagged with this repository instance before it runs.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.SailListResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.task.SubscribeColumnTask;
import com.core.network.callback.ApiCallback;
import com.zjrb.core.load.LoadCallback;

/**
 * The page's data from the API: GET /api/channel/sail_list (channel_id, rank_enabled) and the
 * column subscribe action.
 */
public class SailListRepository {

    public void load(boolean rankEnabled, String channelId, ApiCallback<SailListResponse> callback) {
        // channelId is passed first and rankEnabled second, the order in which onSetupParams reads
        // them back by index.
        new SailListTask(callback).setTag(this).exe(channelId, rankEnabled);
    }

    public void subscribe(int columnId, boolean subscribe, LoadCallback<Void> callback) {
        new SubscribeColumnTask(callback).setTag(this).exe(columnId, subscribe);
    }

    private static class SailListTask extends APIGetTask<SailListResponse> {

        SailListTask(ApiCallback<SailListResponse> callback) {
            super(callback);
        }

        @Override
        public String getApi() {
            return "/api/channel/sail_list";
        }

        @Override
        public void onSetupParams(Object... params) {
            // The params are read by position only. Swapping the exe arguments in load would send
            // the channel id as rank_enabled.
            put("channel_id", params[0]);
            put("rank_enabled", params[1]);
        }
    }
}
