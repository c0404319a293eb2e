/*
 * Posts each parse result to the main thread no earlier than a time fixed at construction, telling
 * the loading page first and then the callback, and reports cancel instead when the call was
 * cancelled. setCall must be made before the post runs, or the cancel check and the removal from
 * ApiCallManager are skipped. An ApiProCallback gets onAfter after every outcome.
 */
package com.core.network.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.core.network.ApiCallManager;
import com.core.network.api.ApiCall;
import com.core.network.api.ApiLoadingPage;

/**
 * Stands between the parser (OkHttp thread) and the caller: every result is posted to the main
 * looper, no sooner than shortestMs after the task started. A cancelled call is reported as
 * cancel, whatever result comes.
 */
public class AgentCallback<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ApiCallback<T> callback;
    private final ApiLoadingPage loadingPage;
    private final Object tag;
    private final long deliverAt;
    private ApiCall call;

    public AgentCallback(ApiCallback<T> callback, ApiLoadingPage loadingPage, Object tag, long shortestMs) {
        this.callback = callback;
        this.loadingPage = loadingPage;
        this.tag = tag;
        // With shortestMs 500, a result parsed at 200 ms shows at 500 ms, and one parsed at 800 ms
        // shows at once, since postAtTime runs past times immediately.
        this.deliverAt = SystemClock.uptimeMillis() + shortestMs;
    }

    public void setCall(ApiCall call) {
        this.call = call;
    }

    public void onSuccess(final T data) {
        deliver(() -> {
            if (loadingPage != null) loadingPage.onSuccess(data);
            if (callback != null) callback.onSuccess(data);
        });
    }

    public void onError(final int errorCode, final String message) {
        deliver(() -> {
            if (loadingPage != null) loadingPage.onError(message, errorCode);
            if (callback != null) callback.onError(message, errorCode);
        });
    }

    public void onCancel() {
        deliver(null);
    }

    private void deliver(final Runnable result) {
        MAIN.postAtTime(() -> {
            if (tag != null && call != null) ApiCallManager.get().removeCall(tag, call);
            // A cancelled call wins over any success or error parsed after the cancel, and
            // deliver(null) from onCancel always lands here.
            if (result == null || (call != null && call.isCanceled())) {
                if (loadingPage != null) loadingPage.onCancel();
                if (callback != null) callback.onCancel();
            } else {
                result.run();
            }
            if (callback instanceof ApiProCallback) ((ApiProCallback) callback).onAfter();
        }, deliverAt);
    }
}
