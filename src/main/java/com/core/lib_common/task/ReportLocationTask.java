/*
 * Builds a POST request that saves a location value and expects no response body.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

/**
* 上传定位/上传用户选择地址
*/
public class ReportLocationTask extends APIPostTask<Void> {

    public ReportLocationTask(LoadCallback<Void> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/area/location_save";
    }

    @Override
    public void onSetupParams(Object... params) {
        // params[0] is the location value and is required.
        put("location", params[0]);
    }
}
