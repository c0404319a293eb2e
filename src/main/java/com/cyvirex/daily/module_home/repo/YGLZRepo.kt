/*
 * Talks to the sunny-politics service. YglzApi declares the endpoints, and YGLZRepo builds a
 * Retrofit client for them on the service's own host. The shared call helper turns each suspend
 * request into a cold Flow that emits the response's data once. All seven data methods go through
 * call, while the access token comes from YgzfTokenTask wrapped in a callbackFlow. Every collect
 * of a returned flow sends its request again.
 */
package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.yglz.YGLZCityData
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.bean.yglz.YGLZTokenData
import com.core.lib_common.bean.yglz.YGLZUploadImgResp
import com.core.lib_common.bean.yglz.YGLZUploadVideoResp
import com.core.lib_common.network.compatible.APIExpandCallBack
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.BaseResponse
import com.core.lib_common.network.retrofit.interceptor.YGLZRequestInterceptor
import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import com.core.lib_common.task.ygzf.YgzfTokenTask
import com.core.network.ApiManager
import com.core.utils.JsonUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.io.File
import java.io.IOException

/**
 * The sunny-politics service (its own host; requests carry the sunny-politics access token).
 */
interface YglzApi {
    @GET("/api/yglz/city_list")
    suspend fun cityList(): BaseResponse<List<YGLZCityData>>

    @GET("/api/yglz/district_list")
    suspend fun districtList(@Query("regionCode") regionCode: String?): BaseResponse<List<YGLZCityData>>

    @Multipart
    @POST("/api/yglz/upload_image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResponse<YGLZUploadImgResp>

    @Multipart
    @POST("/api/yglz/upload_video")
    suspend fun uploadVideo(@Part file: MultipartBody.Part): BaseResponse<YGLZUploadVideoResp>

    @FormUrlEncoded
    @POST("/api/yglz/message/submit")
    suspend fun submitMessage(@FieldMap fields: Map<String, String>): BaseResponse<YGLZMsgData>

    @GET("/api/yglz/message/list")
    suspend fun msgList(@Query("page") page: Int, @Query("pageSize") pageSize: Int,
                        @Query("keyword") keyword: String?): BaseResponse<List<YGLZMsgData>>

    @GET("/api/yglz/message/detail")
    suspend fun msgDetail(@Query("msgId") msgId: String?): BaseResponse<YGLZMsgData>
}

/**
 * One request's data. Codes 0 and 200 are success; any other code toasts and ends the flow with
 * ApiException, a network failure with ApiException(1002).
 */
internal fun <T> BaseDataRepository.call(request: suspend () -> BaseResponse<T>): Flow<T?> = flow {
    // Only IOException is caught and turned into code 1002; any other exception from the request
    // reaches the collector unchanged.
    val res = try {
        request()
    } catch (e: IOException) {
        showToast(openToast, 1002)
        throw ApiException(1002, ErrorMapper().getErrorString(1002))
    }
    // Both 0 and 200 count as success. data may be null and is emitted as it is, which is why the
    // flow's type is T?.
    if (res.code != 0 && res.code != 200) {
        // Only the six listed codes are toasted as themselves; any other failing code is toasted
        // as 1000. Example: code 502 toasts as 1000, yet the ApiException still carries 502 and
        // the server's msg.
        showToast(openToast, if (res.code in listOf(401, 403, 404, 408, 500, 503)) res.code else 1000)
        throw ApiException(res.code, res.msg ?: "")
    }
    emit(res.data)
}.flowOn(ioDispatcher)

/**
 * Requests of the sunny-politics tab.
 */
class YGLZRepo : BaseDataRepository() {

    // Built on first use and then reused by this repo instance. It is a copy of the shared OkHttp
    // client with YGLZRequestInterceptor added, pointed at YGLZ_HOST and parsing with FastJson.
    // The client from ApiManager itself is not changed.
    private val api: YglzApi by lazy {
        Retrofit.Builder().baseUrl(YGLZ_HOST)
            .client(ApiManager.getOkHttpClient().newBuilder().addInterceptor(YGLZRequestInterceptor()).build())
            .addConverterFactory(FastJsonConverterFactory.create())
            .build().create(YglzApi::class.java)
    }

    /**
     * Swaps the account token for the sunny-politics access token (YgzfTokenTask). Emits once; a
     * failed request ends the flow with ApiException.
     */
    fun getToken(tokenSso: String?): Flow<YGLZTokenData?> = callbackFlow {
        // The callback closes the channel in every outcome, so the flow ends after at most one
        // value.
        val call = YgzfTokenTask(object : APIExpandCallBack<String>() {
            override fun onSuccess(data: String?) {
                trySend(JsonUtils.parseObject(data, YGLZTokenData::class.java))
                // Closing right after trySend lets collection complete once the parsed token
                // arrives. Without it, awaitClose would keep the collector waiting.
                close()
            }

            override fun onError(error: String?, errorCode: Int) {
                close(ApiException(errorCode, error ?: ""))
            }

            // Cancellation closes without an error, so the flow completes with no value emitted.
            override fun onCancel() {
                close()
            }
        }).exe(tokenSso)
        // Keeps the producer open until the callback closes it or the collector cancels. In either
        // case the task is cancelled if exe returned one.
        awaitClose { call?.cancel() }
    }

    fun cityList() = call { api.cityList() }

    fun districtList(regionCode: String?) = call { api.districtList(regionCode) }

    fun uploadImage(path: String) = call { api.uploadImage(part(path)) }

    fun uploadVideo(path: String) = call { api.uploadVideo(part(path)) }

    fun submitMessage(fields: Map<String, String>) = call { api.submitMessage(fields) }

    // A null keyword is left out of the query string, since Retrofit skips null @Query values.
    fun msgList(page: Int, pageSize: Int, keyword: String?) = call { api.msgList(page, pageSize, keyword) }

    fun msgDetail(msgId: String?) = call { api.msgDetail(msgId) }

    // Sends the file as the multipart field "file" under its own name with a generic binary type.
    // The file is read only when the body is written, so a missing file fails inside the request,
    // where call reports it as 1002.
    private fun part(path: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
    }

    companion object {
        const val YGLZ_HOST = "https://sunpolitics.example"
    }
}
