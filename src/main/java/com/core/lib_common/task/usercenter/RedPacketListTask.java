/*
 * Requests the account's packet list by GET from APIManager.endpoint.RED_PACKET_LIST with no
 * parameters of its own; the reply is parsed into RedPacketListBean, and exe arguments are
 * ignored.
 */
package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.RedPacketListBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * The account's welfare packets.
 */
public class RedPacketListTask extends APIGetTask<RedPacketListBean> {

    public RedPacketListTask(ApiCallback<RedPacketListBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.RED_PACKET_LIST;
    }

    @Override
    public void onSetupParams(Object... params) {
    }
}
