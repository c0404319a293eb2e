package com.cyvirex.daily.module_news.ui.mvvm.repository

import com.core.lib_common.bean.articlelist.News24hResp
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.BaseResponse
import com.core.lib_common.network.retrofit.state.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The 24-hour hot news, page by page.
 */
class News24hRepo : BaseDataRepository() {

    private interface News24hApi {
        @GET("/api/article/hot_24h")
        suspend fun getRecommendArticle(@Query("sort_number") sortNumber: String?): BaseResponse<News24hResp>
    }

    /**
     * The page after sortNumber (null: the first). A code other than 0 or 200 ends the flow with
     * ApiException.
     */
    fun getRecommendArticle(sortNumber: String?): Flow<News24hResp?> = flow {
        val data = retrofitManager.create(News24hApi::class.java).getRecommendArticle(sortNumber)
        if (data.code != 0 && data.code != 200) throw ApiException(data.code, data.msg ?: "")
        emit(data.data)
    }.flowOn(ioDispatcher)
}
