/*
 * Downloads the URL on ioDispatcher and emits the entire response body as one string, without
 * error mapping.
 */
package com.cyvirex.daily.module_home.repo

import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewsRepo : BaseDataRepository() {
    suspend fun getNews(url : String?): Flow<String>{
        return flow {
            val api = retrofitManager.create(Api::class.java)
            val body = api.downloadFile(url)
            emit(body.string())
        }.flowOn(ioDispatcher)
    }
}
