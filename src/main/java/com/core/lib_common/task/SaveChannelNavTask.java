/*
 * Builds a POST request that saves the user's channel navigation choices and expects no response
 * body.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

/**
 * @Describe 保存修改后的频道信息到接口
 */
public class SaveChannelNavTask extends APIPostTask<Void> {

    @Override
    public void onSetupParams(Object... params) {
        // Needs three params, in this order: selected ids, unselected ids, navigation version.
        put("selected_ids", params[0]);
        put("unselected_ids", params[1]);
        put("nav_version", params[2]);
    }

    public SaveChannelNavTask(LoadCallback<Void> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/app_nav/update_by_user";
    }
}
