/*
 * Builds its own OkHttp client and Retrofit instance for a feedback service, then submits user
 * feedback through them. The init block sets up the client with interceptors, a cache, long
 * timeouts and custom SSL. It then wraps the client in Retrofit with an RxJava2 call adapter and a
 * FastJson converter. addFeedBack builds a JSON body, and its flow calls SjwApi through create. On
 * failure it normalises the response code, shows a toast and throws ApiException; otherwise it
 * emits the payload.
 */
package com.core.lib_common.repo

import com.core.SettingManager
import com.core.lib_common.R
import com.core.lib_common.bean.sjw.SjwFeedBackData
import com.core.lib_common.network.SjwApi
import com.core.lib_common.network.retrofit.BaseResponse
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.lib_common.network.retrofit.interceptor.RequestOfflineInterceptor
import com.core.lib_common.network.retrofit.interceptor.ResponseInterceptor
import com.core.lib_common.network.retrofit.interceptor.YGLZRequestInterceptor
import com.core.lib_common.network.retrofit.interceptor.provideCache
import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import com.core.lib_common.network.retrofit.utils.SSLContextUtils
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.zjrb.core.utils.AppContextHolder
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit

class SjwRepo : BaseDataRepository(){
    var okHttpClient: OkHttpClient
    var isRelease: Boolean //是否是线上环境
    var retrofit: Retrofit
    companion object{
        const val SJW_BASE = "https://feedback-host.example"
        const val SJW_BASE_TEST = "https://feedback-host.example"//测试
    }

    init {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        // Application interceptors run in the order added, so the logger sees the request before
        // the others change it.
        builder.addInterceptor(RetrofitManager.logger)
        builder.addInterceptor(YGLZRequestInterceptor())
        builder.addInterceptor(ResponseInterceptor())
        builder.addInterceptor(RequestOfflineInterceptor(RetrofitManager.networkConnectivity))
        // Each timeout is 10 * 60 * 1000 = 600000 ms, which is ten minutes.
        builder.cache(provideCache())
            .connectTimeout((10 * 60 * 1000).toLong(), TimeUnit.MILLISECONDS)
            .readTimeout((10 * 60 * 1000).toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout((10 * 60 * 1000).toLong(), TimeUnit.MILLISECONDS)
        // OkHttp does not retry a failed connection itself, so the failure reaches addFeedBack.
        builder.retryOnConnectionFailure(false)
        // The !! operators throw NullPointerException during construction if no factory or trust
        // manager is returned.
        val sslParams = SSLContextUtils.getSslSocketFactory()!!
        builder.sslSocketFactory(
            sslParams.sSLSocketFactory!!,
            sslParams.trustManager!!
        )
        okHttpClient = builder.build()

        isRelease =
            SettingManager.get().getHost() == AppContextHolder.getString(R.string.env_host_online)

        retrofit = Retrofit.Builder()
            .baseUrl(SJW_BASE)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()
    }

    fun <S> create(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    /**
     * Reified overload, so callers can write create<SjwApi>(). Each call asks Retrofit for a new
     * service proxy.
     */
    inline fun <reified T> create(): T {
        return create(T::class.java)
    }

    @Throws(JSONException::class)
    suspend fun addFeedBack(content: String?, link: String?, numStars: Int): Flow<SjwFeedBackData>? {
        // The body is built when addFeedBack is called, not when the flow is collected. A null
        // content or link leaves that key out of the JSON.
        val json = JSONObject()
        json.put("BoardID", "67")
        json.put("SiteID", "122")
        json.put("Content", content)
        json.put("Title", link)
        json.put("Prop1", numStars)
        val body: RequestBody =
            json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return flow {
            val service = create<SjwApi>()
            val apiResult: BaseResponse<SjwFeedBackData>
            try {
                apiResult = service.submitFeedBack(body)
                // A nonzero statusCode overrides code and msg, so statusCode 404 gives code 404.
                if (apiResult.statusCode != 0) {
                    apiResult.code = apiResult.statusCode
                    apiResult.msg = apiResult.message
                }
                // Codes 0 and 200 count as success. The six listed codes reach showToast
                // unchanged; any other code, such as 502, becomes 1000.
                if (apiResult.code != 0 && apiResult.code != 200) {
                    showToast(openToast, when (apiResult.code) {
                        401 -> 401
                        403 -> 403
                        404 -> 404
                        408 -> 408
                        500 -> 500
                        503 -> 503
                        else -> 1000
                    })
                    throw ApiException(apiResult.code, apiResult.msg ?: "")
                }
            } catch (e: IOException) {
                showToast(openToast, 1002)
                throw ApiException(1002, ErrorMapper().getErrorString(1002))
            }
            emit(apiResult.data)
        }.flowOn(ioDispatcher)
    }
}
