/*
 * Builds a GET request for the column detail of an article, parsed as ColumnContentResponse, with
 * up to three values passed by position.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.articlelist.ColumnContentResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * @describe 期刊中文页面
 */
public class ContentColumnTask extends APIGetTask<ColumnContentResponse> {
    @Override
    public void onSetupParams(Object... params) {
        // Index 0 is article_id, index 1 is size and index 2 is current. Each is sent only when
        // the array reaches that index.
        if (params != null && params.length > 0) {
            put("article_id", params[0]);
        }
        if (params != null && params.length > 1) {
            put("size", params[1]);
        }
        if (params != null && params.length > 2) {
            put("current", params[2]);
        }
    }

    public ContentColumnTask(ApiCallback<ColumnContentResponse> apiCallback) {
        super(apiCallback);
    }

    @Override
    public String getApi() {
        return "/api/article/content_column_detail";
    }
}
