package com.core.lib_common.network

import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.AppStartList
import com.core.lib_common.bean.init.HeaderRightHotIcon
import com.core.lib_common.network.retrofit.BaseResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The app's Retrofit service on the base host (RetrofitManager).
 */
interface Api {

    /** Raw body of any URL (the CMS JSON feeds, files). */
    @GET
    suspend fun downloadFile(@Url url: String?): ResponseBody

    /** Site resources: feature flags, colours, latest version. */
    @GET("/api/app/init")
    suspend fun init(): BaseResponse<ResourceBiz>

    /** The hot icon of the home header. */
    @GET("/api/app/hot_recommend")
    suspend fun initHotRecommend(): BaseResponse<HeaderRightHotIcon>

    /** The splash screen's start pages. */
    @GET("/api/app/start_page_list")
    suspend fun startPageList(): BaseResponse<AppStartList>
}
