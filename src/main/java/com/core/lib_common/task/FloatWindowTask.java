/*
 * Builds a GET request for channel recommendations, parsed as FloatWindowResponse, with a type and
 * an optional channel id.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.bizcore.FloatWindowResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

public class FloatWindowTask extends APIGetTask<FloatWindowResponse> {

    @Override
    public void onSetupParams(Object... params) {
        if (params != null && params.length > 0) {
            put("type", params[0]);
        }
        // channel_id is skipped when it is null or not passed. type at index 0 is sent whenever
        // the array is non-empty, even if it is null.
        if (params != null && params.length > 1 && params[1] != null) {
            put("channel_id", params[1]);
        }
    }

    public FloatWindowTask(LoadCallback<FloatWindowResponse> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/channel_recommend/recommend_list";
    }
}
