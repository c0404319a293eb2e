package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.AmapSearchResp
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.utils.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.net.URLEncoder

class LocationSearchRepo : BaseDataRepository() {
    /**
     * Places matching the keywords in the city (Amap-style place search; the placeholder host
     * api.example stands for the map service), page by page (20 a page).
     */
    fun doSearch(keywords: String?, page: Int, city: String): Flow<AmapSearchResp> {
        val url = "https://api.example/v3/place/text?offset=20&page=$page" +
                "&keywords=" + URLEncoder.encode(keywords ?: "", "UTF-8") +
                "&city=" + URLEncoder.encode(city, "UTF-8")
        return flow {
            val body = retrofitManager.create(Api::class.java).downloadFile(url).string()
            emit(JsonUtils.parseObject(body, AmapSearchResp::class.java))
        }.flowOn(ioDispatcher)
    }
}
