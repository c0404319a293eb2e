package com.core.network.option;

import androidx.annotation.NonNull;

import com.core.network.api.ApiTask;
import com.core.network.callback.AgentCallback;

import okhttp3.Response;

/**
 * Turns an HTTP response into the task's result. Runs on the OkHttp thread; the agent hands the
 * result to the caller on the main thread.
 */
public interface ParseResponse {
    <T> void onParseResponse(@NonNull Response response, @NonNull AgentCallback<T> agent, @NonNull ApiTask apiTask);
}
