package com.core.network.callback;

/**
 * Result of a task, delivered on the main thread.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onError(String errMsg, int errCode);

    void onCancel();
}
