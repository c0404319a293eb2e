package com.cyvirex.daily.module_home.repo

import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeRepo : BaseDataRepository() {
    /**
     * The channel index (index.json) as raw text. Cold: every collect downloads again.
     */
    fun getNavData(url: String): Flow<String> {
        return flow {
            emit(retrofitManager.create(Api::class.java).downloadFile(url).string())
        }.flowOn(ioDispatcher)
    }
}
