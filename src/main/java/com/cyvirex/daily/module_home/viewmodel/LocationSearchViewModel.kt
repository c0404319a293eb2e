/*
 * Runs location keyword searches through LocationSearchRepo and publishes the results together
 * with loading, error and complete states. The page and city arguments of search default to the
 * mutable fields, so a caller can set those once and then pass only keywords.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.AmapSearchResp
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.repo.LocationSearchRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LocationSearchViewModel : BaseRepoViewModel<LocationSearchRepo>() {

    override fun getRepo(): LocationSearchRepo {
        return LocationSearchRepo()
    }

    /**
     * These are the defaults that search reads when no explicit page or city is passed; search
     * itself never changes them.
     */
    var page = 0
    val liveData = MutableLiveData<AmapSearchResp>()
    var city = "石家庄市"

    fun search(keywords: String?, page: Int = this.page, city: String = this.city) {
        viewModelScope.launch {
            // LOADING is posted before the request and is then replaced by ERROR or COMPLETE.
            stateViewLD.postValue(StateLayoutEnum.LOADING)
            mRepo.doSearch(keywords, page, city)
                .catch {
                    stateViewLD.postValue(StateLayoutEnum.ERROR)
                }.collect { result ->
                    stateViewLD.postValue(StateLayoutEnum.COMPLETE)
                    liveData.postValue(result)
                }
        }
    }
}
