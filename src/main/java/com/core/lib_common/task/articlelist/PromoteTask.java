package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.bizcore.PromoteResponse;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;

/**
 * Promotes ("打榜") a column in the column rank: exe(column id). Error 53003: not allowed now (the
 * message says why).
 */
public class PromoteTask extends APIPostTask<PromoteResponse> {

    public PromoteTask(ApiCallback<PromoteResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/column/promote";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("column_id", params[0]);
    }
}
