/*
 * Posts to subscribe_action with the column id and the do_subscribe flag from the first two exe
 * arguments, both required; the reply is parsed into SubscribeResponse and delivered to a
 * LoadCallback.
 */
package com.core.lib_common.task.player;

import com.core.lib_common.bean.detail.SubscribeResponse;
import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

/**
 * Subscribes (true) or unsubscribes (false) a column: exe(column_id, do_subscribe).
 */
public class ColumnSubscribeTask extends APIPostTask<SubscribeResponse> {

    public ColumnSubscribeTask(LoadCallback<SubscribeResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/column/subscribe_action";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("column_id", params[0]);
        put("do_subscribe", params[1]);
    }
}
