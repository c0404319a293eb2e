/*
 * Downloads a URL's body as text through the shared Api service on the IO dispatcher, in a cold
 * flow that emits the body once.
 */
package com.core.lib_common.repo

import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownLoadRepo : BaseDataRepository() {

    suspend fun getData(url: String?): Flow<String>? {
        // Append a timestamp so the download bypasses any cache
        val newUrl = if (url == null) url else {
            if (url.contains("?")) {
                url + "&" + "t=${Date().time}"
            } else {
                url + "?" + "t=${Date().time}"
            }
        }
        return flow {
            val api = retrofitManager.create(Api::class.java)
            emit(api.downloadFile(newUrl).string())
        }.flowOn(ioDispatcher)
    }
}
