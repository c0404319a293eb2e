package com.core.lib_common.network.retrofit.interceptor

import com.core.utils.SPHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the sunny-politics access token (stored as key_yglz_token) in the accessToken header.
 */
class YGLZRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SPHelper.getString("key_yglz_token", "")
        if (token.isNullOrEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("accessToken", token).build())
    }
}
