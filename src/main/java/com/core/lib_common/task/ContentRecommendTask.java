package com.core.lib_common.task;

import com.core.lib_common.bean.player.ArticleWrapperBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * The article a recommend widget jumps to (with its widget): exe(jumpId).
 */
public class ContentRecommendTask extends APIGetTask<ArticleWrapperBean> {

    public ContentRecommendTask(ApiCallback<ArticleWrapperBean> apiCallback) {
        super(apiCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/article/detail";
    }
}
