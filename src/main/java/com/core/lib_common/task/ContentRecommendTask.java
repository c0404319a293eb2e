package com.core.lib_common.task;

import com.core.lib_common.bean.player.ArticleWrapperBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * A recommend widget (its first article carrying the widget and all its articles): exe(id).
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
        return "/api/recommend_widget/detail";
    }
}
