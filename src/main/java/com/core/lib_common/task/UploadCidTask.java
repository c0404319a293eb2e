/*
 * Builds a POST request that uploads a client id and expects no response body.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

public class UploadCidTask extends APIPostTask<Void> {

    public UploadCidTask(LoadCallback<Void> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/account/client_id";
    }

    @Override
    public void onSetupParams(Object... params) {
        // params[0] is the client id and is required.
        put("client_id", params[0]);
    }
}
