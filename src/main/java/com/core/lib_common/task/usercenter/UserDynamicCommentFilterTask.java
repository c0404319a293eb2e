package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.DataDynamicCommentList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * The user's comments of a day range or a month: exe(startDay|month, showLoading, endDay|0
 * [, start]), days and month as millisecond times; start pages as in UserDynamicCommentListTask.
 */
public class UserDynamicCommentFilterTask extends APIGetTask<DataDynamicCommentList> {

    public UserDynamicCommentFilterTask(ApiCallback<DataDynamicCommentList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USER_CENTER_COMMENT_FILTER;
    }

    @Override
    public void onSetupParams(Object... params) {
        long end = ((Number) params[2]).longValue();
        if (end == 0) {
            put("month", params[0]);
        } else {
            put("start_date", params[0]);
            put("end_date", end);
        }
        if (params.length > 3) put("start", params[3]);
    }
}
