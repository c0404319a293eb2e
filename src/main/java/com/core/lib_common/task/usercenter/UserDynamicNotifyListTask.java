/*
 * Pages through notices by GET to APIManager.endpoint.USER_CENTER_DYNAMIC. When present, the first
 * exe argument is sent as start, so exe() loads the newest page.
 */
package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.DataDynamicNotifyList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * The message centre's notices; exe(start): the page before the day group start (null: newest).
 */
public class UserDynamicNotifyListTask extends APIGetTask<DataDynamicNotifyList> {

    public UserDynamicNotifyListTask(ApiCallback<DataDynamicNotifyList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USER_CENTER_DYNAMIC;
    }

    @Override
    public void onSetupParams(Object... params) {
        // Unlike tasks that skip null values, an explicit null here is still put as start.
        if (params.length > 0) put("start", params[0]);
    }
}
