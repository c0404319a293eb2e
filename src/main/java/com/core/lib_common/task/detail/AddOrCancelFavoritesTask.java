/*
 * Declares a POST task that yields BaseData; its constructor passes the callback to APIPostTask,
 * and its parameter setup adds nothing to the request.
 */
package com.core.lib_common.task.detail;

import com.core.base.bean.BaseData;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;

/**
 * @Describe 收藏或取消收藏
 */
public class AddOrCancelFavoritesTask extends APIPostTask<BaseData> {

    public AddOrCancelFavoritesTask(ApiCallback<BaseData> dataCallBack) {
        super(dataCallBack);
    }

    @Override
    public String getApi() {
        return null;
    }

    @Override
    public void onSetupParams(Object... params) {
    }
}
