/*
 * Posts the topic URL to subject_unfollow under the same url key that SpecialDoFollowTask uses;
 * the reply type is Void, so only success or error comes back.
 */
package com.core.lib_common.task.detail;

import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;

/**
 * Stops tracking a topic ("取消追踪"): exe(topic url).
 */
public class SpecialUnDoFollowTask extends APIPostTask<Void> {

    public SpecialUnDoFollowTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/favorite/subject_unfollow";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("url", params[0]);
    }
}
