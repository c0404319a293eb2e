package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.sunny.SunnyDetailTabData
import com.core.lib_common.bean.sunny.SunnyNewsData
import com.core.lib_common.bean.sunny.SunnyResourceData
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The sunny news on the app's base host.
 */
interface SunnyApi {
    /** A page of the sunny news list: the articles after the cursor (a sort_number; -1 first page). */
    @GET("/api/sunny/news_list")
    suspend fun newsList(@Query("start") start: Long): BaseResponse<SunnyNewsData>

    /** The channels of the "more" page. */
    @GET("/api/sunny/nav_list")
    suspend fun navList(): BaseResponse<SunnyDetailTabData>

    /** The tabs of the sunny news page. */
    @GET("/api/sunny/resource")
    suspend fun resource(): BaseResponse<SunnyResourceData>
}

class SunnyRepo : BaseDataRepository() {
    private val api by lazy { retrofitManager.create(SunnyApi::class.java) }

    fun newsList(start: Long) = call { api.newsList(start) }

    fun navList() = call { api.navList() }

    fun resource() = call { api.resource() }
}
