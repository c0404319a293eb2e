/*
 * Builds a POST request that subscribes to or unsubscribes from a column and expects no response
 * body.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

public class SubscribeColumnTask extends APIPostTask<Void> {

    @Override
    public void onSetupParams(Object... params) {
        // params[0] is the column id and params[1] is the subscribe flag; both are required.
        put("column_id", params[0]);
        put("do_subscribe", params[1]);
    }

    public SubscribeColumnTask(LoadCallback<Void> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/column/subscribe_action";
    }
}
