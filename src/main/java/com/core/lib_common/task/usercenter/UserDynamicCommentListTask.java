package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.DataDynamicCommentList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * The comments the user wrote; exe(start): the page before the day group start (null: newest).
 */
public class UserDynamicCommentListTask extends APIGetTask<DataDynamicCommentList> {

    public UserDynamicCommentListTask(ApiCallback<DataDynamicCommentList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USER_CENTER_COMMENT;
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params.length > 0) put("start", params[0]);
    }
}
