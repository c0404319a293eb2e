/*
 * Builds a GET request for the list of subscribed subjects, parsed as DataArticleList, paged by
 * start.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
* 订阅更多列表
*/
public class SpecialFollowListTask extends APIGetTask<DataArticleList> {
    @Override
    public void onSetupParams(Object... params) {
        // Index 0 is start. An empty or null array sends no start.
        if (params != null && params.length > 0) {
            put("start", params[0]);
        }
    }

    public SpecialFollowListTask(ApiCallback<DataArticleList> apiCallback) {
        super(apiCallback);
    }

    @Override
    public String getApi() {
        return "/api/favorite/subject_subscription_list";
    }

}
