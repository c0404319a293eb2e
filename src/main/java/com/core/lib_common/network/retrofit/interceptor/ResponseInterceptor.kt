package com.core.lib_common.network.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets GET answers that say nothing about caching be stored, so the offline interceptor can
 * serve them later (each is checked again while online).
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (chain.request().method == "GET" && response.header("Cache-Control") == null) {
            return response.newBuilder().header("Cache-Control", "public, max-age=0").build()
        }
        return response
    }
}
