/*
 * Builds a GET request for the recommended reading list of a tag, parsed as RecommendTagResponse.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.RecommendTagResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
* 获取推荐阅读tag标签
*/
public class RecommendSummaryTask extends APIGetTask<RecommendTagResponse> {
    @Override
    public void onSetupParams(Object... params) {
        // Index 0 is the tag. start at index 1 is sent only when present and non-null.
        if (params != null && params.length > 0) {
            put("tag", params[0]);
        }
        if (params != null && params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    public RecommendSummaryTask(ApiCallback<RecommendTagResponse> apiCallback) {
        super(apiCallback);
    }

    @Override
    public String getApi() {
        return "/api/channel_recommend/list_tag";
    }

}
