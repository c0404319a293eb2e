package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.DataCollectList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * The user's favorites (or, subDynamic, the articles of the subscribed columns): exe() the first
 * page, exe(start) the page after the rows shown.
 */
public class UserCollectListTask extends APIGetTask<DataCollectList> {

    private final boolean subDynamic;

    public UserCollectListTask(ApiCallback<DataCollectList> callback, boolean subDynamic) {
        super(callback);
        this.subDynamic = subDynamic;
    }

    @Override
    public String getApi() {
        return subDynamic ? APIManager.endpoint.SUB_DYMIC : APIManager.endpoint.COLLECT_LIST;
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params.length > 0) put("start", params[0]);
    }
}
