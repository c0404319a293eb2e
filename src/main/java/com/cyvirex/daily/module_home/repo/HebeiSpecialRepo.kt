package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.articlelist.HebeiSpecialDetailResponse
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.state.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.http.GET
import retrofit2.http.Query

interface HebeiSpecialApi {
    /** A special topic with its articles; the whole envelope is the response. */
    @GET("/api/hebei/special_detail")
    suspend fun detail(@Query("id") id: String?): HebeiSpecialDetailResponse
}

class HebeiSpecialRepo : BaseDataRepository() {

    /** The topic; a code other than 0 ends the flow with ApiException. */
    fun loadDetail(id: String?): Flow<HebeiSpecialDetailResponse> = flow {
        val res = retrofitManager.create(HebeiSpecialApi::class.java).detail(id)
        if (res.code != 0) throw ApiException(res.code, res.msg ?: "")
        emit(res)
    }.flowOn(ioDispatcher)
}
