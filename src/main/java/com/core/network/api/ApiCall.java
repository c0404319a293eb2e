/*
 * Wraps an OkHttp Call so callers can check whether it ran or was cancelled, and can cancel it,
 * without touching OkHttp.
 */
package com.core.network.api;

import okhttp3.Call;

/**
 * The running request of a task.
 */
public class ApiCall {
    private final Call call;

    public ApiCall(Call call) {
        this.call = call;
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    public boolean isExecuted() {
        return call.isExecuted();
    }

    public void cancel() {
        call.cancel();
    }
}
