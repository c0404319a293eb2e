/*
 * Task base that fixes the request type to ApiType.GET for the given callback.
 */
package com.core.lib_common.network.compatible;

import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;

/**
 * @describe 网络请求任务，请求方式GET
 */
public abstract class APIGetTask<T> extends APIBaseTask<T> {

    public APIGetTask(ApiCallback<T> callback) {
        super(callback, ApiType.GET);
    }
}
