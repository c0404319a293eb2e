package com.core.network.callback;

/**
 * Also told when the task starts and after its result.
 */
public interface ApiProCallback<T> extends ApiCallback<T> {
    void onBefore();

    void onAfter();
}
