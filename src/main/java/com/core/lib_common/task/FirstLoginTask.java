/*
 * Builds a GET request to the first-login endpoint, parsed as DataFirstLogin, with no parameters.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.bizcore.DataFirstLogin;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

public class FirstLoginTask extends APIGetTask<DataFirstLogin> {

    public FirstLoginTask(LoadCallback<DataFirstLogin> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/account/first_login";
    }

    /**
     * Adds no parameters, so any params passed are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {

    }
}
