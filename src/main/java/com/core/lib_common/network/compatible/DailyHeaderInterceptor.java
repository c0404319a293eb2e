/*
 * OkHttp interceptor that reads the current session id for each request and adds it as a header.
 */
package com.core.lib_common.network.compatible;

import androidx.annotation.NonNull;

import com.core.lib_common.UserBiz;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session id (X-SESSION-ID) with every request once a session exists.
 */
public class DailyHeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String sessionId = UserBiz.get().getSessionId();
        // With no session the request goes on unchanged; header() replaces any X-SESSION-ID
        // already present rather than adding a second one.
        if (sessionId != null) {
            request = request.newBuilder().header("X-SESSION-ID", sessionId).build();
        }
        return chain.proceed(request);
    }
}
