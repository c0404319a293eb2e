/*
 * Posts the switch value under recommend_switch to APIManager.endpoint.UPDATE_RECOMMEND_SWITCH.
 * The value is sent as given and is not checked here to be "1" or "0", and the reply carries no
 * body.
 */
package com.core.lib_common.task.usercenter;

import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * The personalised recommendation switch: exe("1" on | "0" off).
 */
public class UpdateRecommendSwitchTask extends APIPostTask<Void> {

    public UpdateRecommendSwitchTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.UPDATE_RECOMMEND_SWITCH;
    }

    @Override
    public void onSetupParams(Object... params) {
        put("recommend_switch", params[0]);
    }
}
