/*
 * Builds a GET request to the location endpoint with no parameters, parsed as DataLocation.
 */
package com.core.lib_common.task;

import com.core.lib_common.location.DataLocation;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

public class IPLocationTask extends APIGetTask<DataLocation> {

    public IPLocationTask(LoadCallback<DataLocation> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/area/location";
    }

    /**
     * Adds no parameters, so any params passed are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {

    }
}
