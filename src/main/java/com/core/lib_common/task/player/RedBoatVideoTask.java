/*
 * Sends a GET request to a relative article-detail path and delivers an ArticleWrapperBean to the
 * LoadCallback.
 */
package com.core.lib_common.task.player;

import com.core.lib_common.bean.player.ArticleWrapperBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

public class RedBoatVideoTask extends APIGetTask<ArticleWrapperBean> {

    public RedBoatVideoTask(LoadCallback<ArticleWrapperBean> dataCallback) {
        super(dataCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // With null or empty params, no article_id is added and the request goes out without it.
        if (params != null && params.length > 0) {
            //文章id
            put("article_id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/red_boat/article_detail";
    }
}
