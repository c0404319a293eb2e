package com.core.network.option;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * Makes the OkHttp client builder on first use, after ApiManager holds a context.
 */
public interface LazyClientLoader {
    @NonNull
    OkHttpClient.Builder newBuilder();
}
