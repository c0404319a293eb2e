/*
 * Fetches the local channel's city list by a GET with no parameters of its own; onSetupParams is
 * empty, so any arguments passed to exe are ignored.
 */
package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.bizcore.DataAreaList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * The cities of the local channel.
 */
public class CityListTask extends APIGetTask<DataAreaList> {

    public CityListTask(ApiCallback<DataAreaList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/local/city_list";
    }

    @Override
    public void onSetupParams(Object... params) {
    }
}
