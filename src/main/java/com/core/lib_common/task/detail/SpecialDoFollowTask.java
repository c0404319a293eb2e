/*
 * Posts the topic URL from the first exe argument to subject_follow; the reply type is Void, so
 * the callback learns only whether the call succeeded or failed.
 */
package com.core.lib_common.task.detail;

import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;

/**
 * Tracks a topic ("追踪"): exe(topic url).
 */
public class SpecialDoFollowTask extends APIPostTask<Void> {

    public SpecialDoFollowTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/favorite/subject_follow";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("url", params[0]);
    }
}
