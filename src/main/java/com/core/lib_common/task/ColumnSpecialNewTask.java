/*
 * Builds a GET request for the new choice list of columns, parsed as ColumnContentResponse. The
 * caller passes paging values by position.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.articlelist.ColumnContentResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * @describe 期刊页面
 */
public class ColumnSpecialNewTask extends APIGetTask<ColumnContentResponse> {
    @Override
    public void onSetupParams(Object... params) {
        // Index 0 is start and index 1 is size. A missing trailing value is not sent, and a null
        // array sends neither.
        if (params != null && params.length > 0) {
            put("start", params[0]);
        }
        if (params != null && params.length > 1) {
            put("size", params[1]);
        }
    }

    public ColumnSpecialNewTask(ApiCallback<ColumnContentResponse> apiCallback) {
        super(apiCallback);
    }

    @Override
    public String getApi() {
        return "/api/column/new_choice_list";
    }
}
