/*
 * Builds a GET request for the upcoming live list, parsed as LiveForecastBean, with paging values
 * passed by position.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.articlelist.LiveForecastBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
* 直播预告
*/
public class LiveForecastListTask extends APIGetTask<LiveForecastBean> {
    @Override
    public void onSetupParams(Object... params) {
        // Index 0 is start. list_count at index 1 is sent only when present and non-null.
        if (params != null && params.length > 0) {
            put("start", params[0]);
        }
        if (params != null && params.length > 1 && params[1] != null) {
            put("list_count", params[1]);
        }
    }

    public LiveForecastListTask(ApiCallback<LiveForecastBean> apiCallback) {
        super(apiCallback);
    }

    @Override
    public String getApi() {
        return "/api/article/forecast_live_list";
    }

}
