package com.core.lib_common.network.compatible;

import com.core.network.callback.ApiProCallback;
import com.zjrb.core.load.LoadCallback;

/**
 * Load callback that is also told before the task starts and after its result.
 */
public interface LoadingExpandCallBack<T> extends LoadCallback<T>, ApiProCallback<T> {
}
