/*
 * Asks the channel_list endpoint by GET for one channel's articles. The same task loads the first
 * page and, given a start value, the next ones.
 */
package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * A channel's articles from the API: exe(channelId, start) (start = last sort_number for more).
 */
public class ChannelListTask extends APIGetTask<DataArticleList> {

    public ChannelListTask(ApiCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/article/channel_list";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("channel_id", params[0]);
        // Start is sent only when a second, non-null argument exists, so exe(channelId) and
        // exe(channelId, null) both ask for the first page.
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }
}
