/*
 * Declares a suspend POST that sends a prebuilt body as feedback and unwraps the BaseResponse
 * envelope around SjwFeedBackData.
 */
package com.core.lib_common.network

import com.core.lib_common.bean.sjw.SjwFeedBackData
import com.core.lib_common.network.retrofit.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Feedback service on SjwRepo.SJW_BASE.
 */
interface SjwApi {

    @POST("/api/feedback/submit")
    suspend fun submitFeedBack(@Body body: RequestBody): BaseResponse<SjwFeedBackData>
}
