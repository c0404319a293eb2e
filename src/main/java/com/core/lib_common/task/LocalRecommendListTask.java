/*
 * Builds a GET request for the articles of one channel recommendation, parsed as
 * LocalRecommendBean.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.articlelist.LocalRecommendBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

public class LocalRecommendListTask extends APIGetTask<LocalRecommendBean> {

    public LocalRecommendListTask(LoadCallback<LocalRecommendBean> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/channel_recommend/article_list";
    }

    @Override
    public void onSetupParams(Object... params) {
        // params[0] is the recommendation id and is required.
        put("recommend_id", params[0]);
    }
}
