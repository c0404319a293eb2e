package com.core.lib_common.utils

import com.core.lib_common.cache.ChannelCache
import com.core.lib_common.db.bean.NavData
import com.core.lib_common.db.dao.ChannelDaoHelper
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.utils.JsonUtils
import com.core.utils.L
import com.core.utils.network.APIManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home channels ahead of the home page. preload() (at app start) takes the channels kept
 * from the last run, then fetches the channel index (ids = list index, the kept selection by id;
 * all selected on a first run), so the home page shows its tabs at once.
 */
class HomeRequestPreLoad private constructor() {

    /** The selected (tab) channels known so far, or null. Read on the main thread. */
    private var channels: List<NavData>? = null

    fun getCurrentChannelsData(): List<NavData>? = channels

    fun preload() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                val kept = ChannelDaoHelper().loadAll().sortedBy { it.sortKey }
                if (kept.isNotEmpty()) publish(kept)
                val text = RetrofitManager.create(Api::class.java)
                    .downloadFile(APIManager.getJwUrl("hbfzb_Json/index.json")).string()
                val fresh = JsonUtils.parseObject(text, Index::class.java)?.listData
                if (fresh.isNullOrEmpty()) return@launch
                fresh.forEachIndexed { i, nav ->
                    nav.id = i.toLong()
                    nav.selected = kept.firstOrNull { it.id == nav.id }?.selected ?: true
                }
                publish(fresh)
            } catch (e: Exception) {
                L.e("HomeRequestPreLoad: $e")
            }
        }
    }

    private suspend fun publish(list: List<NavData>) = withContext(Dispatchers.Main) {
        val cache = ChannelCache.get()
        cache.saveChannels(ArrayList(list))
        channels = cache.tabChannels
    }

    private class Index {
        var listData: List<NavData>? = null
    }

    companion object {
        private val instance = HomeRequestPreLoad()

        @JvmStatic
        fun getInstance() = instance
    }
}
