/*
 * Fetches the user-centre configuration by a GET to user_center_config with no parameters; the
 * reply is parsed into UserCenterConfig, and any exe arguments are ignored.
 */
package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * The user-centre settings of the caller.
 */
public class UserCenterConfigTask extends APIGetTask<UserCenterConfig> {

    public UserCenterConfigTask(ApiCallback<UserCenterConfig> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/account/user_center_config";
    }

    @Override
    public void onSetupParams(Object... params) {
    }
}
