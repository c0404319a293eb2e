package com.core.lib_common.network.retrofit.interceptor

import com.zjrb.core.utils.AppContextHolder
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.File

/**
 * Without a network, answers from the cache only.
 */
class RequestOfflineInterceptor(private val networkConnectivity: () -> Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!networkConnectivity()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}

/**
 * 10 MB disk cache of the Retrofit clients, under cacheDir/RetrofitCache.
 */
fun provideCache(): Cache {
    return Cache(File(AppContextHolder.getContext().cacheDir, "RetrofitCache"), 10L * 1024 * 1024)
}
