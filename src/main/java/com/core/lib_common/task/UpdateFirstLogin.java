/*
 * Builds a POST request to the first-login update endpoint with no parameters. It uses the raw
 * task type, so no response type is declared.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

public class UpdateFirstLogin extends APIPostTask {

    public UpdateFirstLogin(LoadCallback mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/account/update_first_login";
    }

    /**
     * Adds no parameters, so any params passed are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {

    }
}
