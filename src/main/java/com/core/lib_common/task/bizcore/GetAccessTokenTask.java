/*
 * Looks up an access token by GET to APIManager.endpoint.GET_ACCESS_TOKEN, sending the first exe
 * argument as session_id; the reply is parsed into AccessTokenBean.
 */
package com.core.lib_common.task.bizcore;

import com.core.lib_common.bean.bizcore.AccessTokenBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * The sign-in SDK's access token of a session: exe(sessionId).
 */
public class GetAccessTokenTask extends APIGetTask<AccessTokenBean> {

    public GetAccessTokenTask(ApiCallback<AccessTokenBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.GET_ACCESS_TOKEN;
    }

    @Override
    public void onSetupParams(Object... params) {
        // The session id is required: exe() with no arguments fails at params[0].
        put("session_id", params[0]);
    }
}
