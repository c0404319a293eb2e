/*
 * Task base that fixes the request type to ApiType.POST_UPLOAD and takes a ProgressCallBack as its
 * callback.
 */
package com.core.lib_common.network.compatible;

import com.core.network.api.ApiType;

/**
 * @describe 网络请求任务，请求方式UPLOAD
 */
public abstract class APIUploadTask<T> extends APIBaseTask<T> {
    public APIUploadTask(ProgressCallBack<T> callback) {
        super(callback, ApiType.POST_UPLOAD);
    }
}
