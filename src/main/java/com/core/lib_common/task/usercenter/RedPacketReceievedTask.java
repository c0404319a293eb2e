/*
 * Claims a single packet by POST to APIManager.endpoint.RED_PACKET_RECEIVE, sending the first exe
 * argument as red_packet_id; the reply is parsed into RedPacketReceviedBean. The id is required,
 * so exe() with no arguments fails.
 */
package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.RedPacketReceviedBean;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * Receives one packet: exe(redPacketId).
 */
public class RedPacketReceievedTask extends APIPostTask<RedPacketReceviedBean> {

    public RedPacketReceievedTask(ApiCallback<RedPacketReceviedBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.RED_PACKET_RECEIVE;
    }

    @Override
    public void onSetupParams(Object... params) {
        put("red_packet_id", params[0]);
    }
}
