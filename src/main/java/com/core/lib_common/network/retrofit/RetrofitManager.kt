package com.core.lib_common.network.retrofit

import android.util.Log
import com.core.lib_common.network.DailyUrlTransform
import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory
import com.core.network.ApiManager
import com.core.utils.network.NetworkStateClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit services on the app's base host, over the task client (same session header,
 * timeouts, cache and TLS) plus the request log.
 */
object RetrofitManager {

    /** Logs each request with its HTTP status. */
    val logger = Interceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d("RetrofitManager", "${request.method} ${request.url} -> ${response.code}")
        response
    }

    /** Whether the device has a network now. */
    val networkConnectivity: () -> Boolean = { NetworkStateClient.isConnected() }

    private val client: OkHttpClient by lazy {
        ApiManager.getOkHttpClient().newBuilder().addInterceptor(logger).build()
    }

    fun <S> create(service: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(DailyUrlTransform().onUrlTransform("/"))
            .client(client)
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()
            .create(service)
    }
}
