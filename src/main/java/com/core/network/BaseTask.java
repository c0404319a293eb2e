/*
 * Builds and sends one HTTP request for each exe call and routes its outcome back to the caller.
 * exe lets a subclass veto, has onSetupParams fill the params from the arguments, posts onStart
 * and onBefore to the main thread, and enqueues a request built from getApi, the url hook and the
 * api type. Cancelled failures go to the agent's onCancel, other failures to the
 * ExceptionTransform, and responses to ParseResponse together with the task itself. The
 * AgentCallback bundles the callback, loading page, tag and shortest time.
 */
package com.core.network;

import android.os.Handler;
import android.os.Looper;

import com.core.network.api.ApiCall;
import com.core.network.api.ApiLoadingPage;
import com.core.network.api.ApiTask;
import com.core.network.api.ApiType;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.AgentCallback;
import com.core.network.callback.ApiCallback;
import com.core.network.callback.ApiProCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request: subclasses name the api and put the params from the exe arguments. The answer goes
 * through the configured ParseResponse, and the callback gets it on the main thread.
 */
public abstract class BaseTask implements ApiTask {

    private final ApiCallback callback;
    private final ApiType apiType;
    /**
     * A LinkedHashMap keeps insertion order, so query, form and multipart fields go out in the
     * order they were put; a repeated key keeps its first position but takes the latest value.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    /**
     * Field name to local file path; only the multipart branch sends these.
     */
    private final Map<String, String> files = new LinkedHashMap<>();
    private Object tag;
    private ApiLoadingPage loadingPage;
    private CachePolicy cachePolicy;
    private long shortestMs;
    /**
     * Arguments of the last exe that got past the veto, kept for retryExe.
     */
    private Object[] transfer;

    public BaseTask(ApiCallback callback, ApiType apiType) {
        this.callback = callback;
        this.apiType = apiType;
    }

    public abstract String getApi();

    /**
     * Puts the params of the request from the arguments given to exe.
     */
    public abstract void onSetupParams(Object... params);

    @Override
    public ApiCallback getCallback() {
        return callback;
    }

    public BaseTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseTask setLoadingPage(ApiLoadingPage loadingPage) {
        this.loadingPage = loadingPage;
        // The page also gets a reference back to this task.
        if (loadingPage != null) loadingPage.setApiTask(this);
        return this;
    }

    public BaseTask setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    /**
     * The result is held back until at least this long after exe.
     */
    public BaseTask setShortestMs(long shortestMs) {
        this.shortestMs = shortestMs;
        return this;
    }

    /**
     * Null values are left out of the request.
     */
    public BaseTask put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * A file part of an upload, read from the local path.
     */
    public BaseTask putFile(String key, String path) {
        files.put(key, path);
        return this;
    }

    /**
     * Returning true stops exe before anything is sent.
     */
    protected boolean onInterruptExe(Object... transfer) {
        return false;
    }

    public ApiCall exe(Object... transfer) {
        // A veto returns null, so callers must allow for a null ApiCall; transfer is not saved in
        // that case.
        if (onInterruptExe(transfer)) return null;
        this.transfer = transfer;
        // Params are added on top of those already in the map, so a second exe keeps earlier keys
        // unless it overwrites them.
        onSetupParams(transfer);
        final AgentCallback<Object> agent = new AgentCallback<>(callback, loadingPage, tag, shortestMs);
        // The post only queues work on the main thread while the request is enqueued right below,
        // so onStart and onBefore can run after the network call has begun.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadingPage != null) loadingPage.onStart();
            if (callback instanceof ApiProCallback) ((ApiProCallback) callback).onBefore();
        });
        Call call = ApiManager.getOkHttpClient().newCall(buildRequest());
        ApiCall apiCall = new ApiCall(call);
        agent.setCall(apiCall);
        // Untagged calls are not registered, so ApiCallManager cannot cancel them.
        if (tag != null) ApiCallManager.get().addCall(tag, apiCall);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports to the agent's onCancel rather than going through the
                // exception hook.
                if (call.isCanceled()) {
                    agent.onCancel();
                } else {
                    ApiManager.getApiConfig().getExceptionTransform().onExceptionTransform(e, agent);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ApiManager.getApiConfig().getParseResponse().onParseResponse(response, agent, BaseTask.this);
                } finally {
                    // Closed in finally so the response is released even if parsing throws.
                    response.close();
                }
            }
        });
        return apiCall;
    }

    /**
     * Sends the task again with the arguments of its last exe (after login or a new session).
     */
    public ApiCall retryExe() {
        // Before any exe, transfer is null and an empty argument array is used; otherwise
        // onSetupParams runs again with the saved arguments.
        return exe(transfer != null ? transfer : new Object[0]);
    }

    private Request buildRequest() {
        String api = getApi();
        String url = ApiManager.getApiConfig().getUrlTransform() != null
                ? ApiManager.getApiConfig().getUrlTransform().onUrlTransform(api) : api;
        Request.Builder builder = new Request.Builder();
        if (apiType == ApiType.GET) {
            // HttpUrl.get throws for a url that is not http or https.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Values are turned into text with String.valueOf, e.g. put("page", 2) adds page=2
                // to the query.
                if (e.getValue() != null) urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(urlBuilder.build()).get();
        } else if (apiType == ApiType.POST_FORM) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(url).post(form.build());
        } else {
            // Any api type other than GET and POST_FORM is sent as multipart, the only branch that
            // sends files.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            for (Map.Entry<String, String> e : files.entrySet()) {
                File file = new File(e.getValue());
                // The type is guessed from the file name, e.g. a.png gives image/png; an unknown
                // extension falls back to application/octet-stream below.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file,
                        MediaType.parse(type != null ? type : "application/octet-stream")));
            }
            builder.url(url).post(multipart.build());
        }
        // The header is set only when both the policy object and its string are present.
        if (cachePolicy != null && cachePolicy.getPolicy() != null) {
            builder.header("Cache-Control", cachePolicy.getPolicy());
        }
        return builder.build();
    }
}
