/*
 * Loads one special topic's detail through the repo and publishes two LiveData: the page state in
 * stateViewLD and the detail response. Each call sets LOADING, then collects the repo flow. A
 * failure ends in ERROR with a null detail, and each emitted response first picks EMPTY or
 * COMPLETE and is then posted.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.articlelist.HebeiSpecialDetailResponse
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.repo.HebeiSpecialRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * A special topic page: LOADING, then COMPLETE, EMPTY (no articles) or ERROR; a failure posts a
 * null detail.
 */
class HebeiSpecialViewModel : BaseRepoViewModel<HebeiSpecialRepo>() {
    private val detailLiveData = MutableLiveData<HebeiSpecialDetailResponse?>()

    override fun getRepo() = HebeiSpecialRepo()

    fun getDetailLiveData(): LiveData<HebeiSpecialDetailResponse?> = detailLiveData

    fun loadDetail(id: String?) {
        // LOADING is set synchronously before the coroutine starts the request.
        stateViewLD.value = StateLayoutEnum.LOADING
        viewModelScope.launch {
            mRepo.loadDetail(id)
                .catch {
                    stateViewLD.value = StateLayoutEnum.ERROR
                    detailLiveData.value = null
                }.collect {
                    val articles = it.getData()?.articles
                    // A null data object, a null list and an empty list all count as EMPTY. The
                    // response is still posted in every case.
                    stateViewLD.value = if (articles.isNullOrEmpty()) StateLayoutEnum.EMPTY else StateLayoutEnum.COMPLETE
                    // The state is set before the detail, so an observer of the detail already
                    // sees EMPTY or COMPLETE.
                    detailLiveData.value = it
                }
        }
    }
}
