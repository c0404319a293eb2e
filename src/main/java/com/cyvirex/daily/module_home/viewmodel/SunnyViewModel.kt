package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.sunny.SunnyDetailTabData
import com.core.lib_common.bean.sunny.SunnyNewsData
import com.core.lib_common.bean.sunny.SunnyResourceData
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.repo.SunnyRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The sunny news: list pages (liveData), the "more" page's channels (tabLiveData) and the news
 * page's tabs (resourceData). Each request posts COMPLETE, or ERROR when it failed.
 */
class SunnyViewModel : BaseRepoViewModel<SunnyRepo>() {
    val liveData = MutableLiveData<SunnyNewsData>()
    val tabLiveData = MutableLiveData<SunnyDetailTabData>()
    private val resourceLiveData = MutableLiveData<SunnyResourceData>()
    private var lastData: SunnyNewsData? = null

    override fun getRepo() = SunnyRepo()

    fun resourceData(): LiveData<SunnyResourceData> = resourceLiveData

    /** The last page loaded, whose last article is the next page's cursor. */
    fun getLastData(): SunnyNewsData? = lastData

    /** A page of the list after the cursor sortNumber (-1: the first page). */
    fun loadData(sortNumber: Long = -1) = load(mRepo.newsList(sortNumber)) {
        lastData = it
        liveData.value = it
    }

    fun loadTabs() = load(mRepo.navList()) { tabLiveData.value = it }

    fun requestResource() = load(mRepo.resource()) { resourceLiveData.value = it }

    private fun <T> load(flow: Flow<T?>, onData: (T) -> Unit) {
        viewModelScope.launch {
            flow.catch { stateViewLD.value = StateLayoutEnum.ERROR }
                .collect {
                    stateViewLD.value = StateLayoutEnum.COMPLETE
                    if (it != null) onData(it)
                }
        }
    }
}
