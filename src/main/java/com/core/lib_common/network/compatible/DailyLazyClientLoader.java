/*
 * Supplies the OkHttpClient builder the network library uses. The builder adds
 * DailyHeaderInterceptor, retries on connection failure, sets fixed timeouts, takes its SSL
 * settings from SSLSocketManager and uses an on-disk response cache.
 */
package com.core.lib_common.network.compatible;

import androidx.annotation.NonNull;

import com.core.network.ApiManager;
import com.core.network.okhttp.SSLSocketManager;
import com.core.network.option.LazyClientLoader;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * @describe 日报网络请求客户端延迟初始化实现
 */
public class DailyLazyClientLoader implements LazyClientLoader {

    public final static String CACHE_FILENAME = "HttpCache";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the cache size limit.
     */
    public final static int CACHE_MAX_SIZE = 10 * 1024 * 1024;

    private static Cache getCache() {
        // Each call creates a new Cache over the same HttpCache folder under the app cache
        // directory.
        File dir = new File(ApiManager.getContext().getCacheDir(), CACHE_FILENAME);
        return new Cache(dir, CACHE_MAX_SIZE);
    }

    @NonNull
    @Override
    public OkHttpClient.Builder newBuilder() {
        SSLSocketManager sslSocketManager = new SSLSocketManager();
        // Connect times out after 5 seconds, and read and write after 20 seconds each.
        return new OkHttpClient.Builder()
                .addInterceptor(new DailyHeaderInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketManager.getSSLSocketFactory(), sslSocketManager.getX509TrustManager())
                .hostnameVerifier(sslSocketManager.getHostnameVerifier())
                .cache(getCache());
    }
}
