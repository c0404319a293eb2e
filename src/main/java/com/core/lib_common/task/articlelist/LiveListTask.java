/*
 * Fetches the live list by GET; its only parameter, channel_id, comes from the first exe argument
 * when one is given.
 */
package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * The live channel's list: exe(channelId) (may be null).
 */
public class LiveListTask extends APIGetTask<DataArticleList> {

    public LiveListTask(ApiCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/article/live_list";
    }

    @Override
    public void onSetupParams(Object... params) {
        // With no arguments no channel_id is sent, but a null first argument is still put as
        // given.
        if (params.length > 0) put("channel_id", params[0]);
    }
}
