package com.zjrb.core.load;

import com.core.network.callback.ApiCallback;

/**
 * Callback of a load (a task or a load-more page).
 */
public interface LoadCallback<T> extends ApiCallback<T> {
}
