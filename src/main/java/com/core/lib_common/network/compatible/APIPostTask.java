/*
 * Task base that fixes the request type to ApiType.POST_FORM for the given callback.
 */
package com.core.lib_common.network.compatible;

import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;

/**
 * @describe 网络请求任务，请求方式POST
 */
public abstract class APIPostTask<T> extends APIBaseTask<T> {
    public APIPostTask(ApiCallback<T> callback) {
        super(callback, ApiType.POST_FORM);
    }
}
