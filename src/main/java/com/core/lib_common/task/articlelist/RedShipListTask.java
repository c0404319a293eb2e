/*
 * Loads the red-boat channel page in one GET with no parameters of its own; the whole reply is
 * parsed into DataRedShipListBean, and any exe arguments are ignored.
 */
package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.articlelist.DataRedShipListBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * The red-ship channel: its categories, focus pictures and articles.
 */
public class RedShipListTask extends APIGetTask<DataRedShipListBean> {

    public RedShipListTask(ApiCallback<DataRedShipListBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/red_boat/channel_list";
    }

    @Override
    public void onSetupParams(Object... params) {
    }
}
