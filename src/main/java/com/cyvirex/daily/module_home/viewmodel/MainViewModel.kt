/*
 * Loads startup resources and the header hot icon through MainRepo flows, and refreshes a token
 * through YGLZRepo. Results go to LiveData and SPHelper. Each request runs in viewModelScope. Flow
 * errors are caught and dropped, so a failed request leaves the LiveData and stored values
 * unchanged. loadResource starts loadHotRecommend itself, so callers only need loadResource.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.core.lib_common.UserBiz
import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.HeaderRightHotIcon
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.SPHelper
import com.cyvirex.daily.module_home.repo.MainRepo
import com.cyvirex.daily.module_home.repo.YGLZRepo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainViewModel : BaseRepoViewModel<MainRepo>() {

    /**
     * 初始化的资源数据
     */
    val liveData = MutableLiveData<ResourceBiz>()

    /**
     * 热点推荐
     */
    private val _hotIconLiveData = MutableLiveData<HeaderRightHotIcon>()

    /**
     * 热点推荐
     */
    val hotIconLiveData: MutableLiveData<HeaderRightHotIcon> get() = _hotIconLiveData

    val yglzRepo = YGLZRepo()

    override fun getRepo(): MainRepo = MainRepo()

    fun loadResource(){
        viewModelScope.launch {
            mainRepoOf(this@MainViewModel).initResource()
                .catch {

                }.collect { res ->
                    res?.let {
                        // A null result is not cached but is still posted to liveData below.
                        SPHelper.put("initialization_resources", it)
                    }
                    // This runs for every emitted resource, even a null one, so each emission
                    // starts its own hot-recommend request before liveData updates.
                    loadHotRecommend()
                    liveData.value = res
                }
        }
    }

    fun loadHotRecommend(){
        viewModelScope.launch {
            mainRepoOf(this@MainViewModel).initHotRecommend()
                .catch {

                }.collect { res ->
                    hotIconLiveData.value = res
                }
        }
    }

    //刷新阳光连政token
    fun refreshYglzToken(){

        // With no user or account, the stored token is reset to an empty string and no request is
        // made.
        if (UserBiz.get() != null && UserBiz.get().account != null){
            viewModelScope.launch {
                val tokenSso = UserBiz.get().account.token
                yglzRepo.getToken(
                    tokenSso)
                    .catch {

                    }.collect { res ->
                        res?.also {
                            // A null accessToken leaves any previously stored token in place.
                            if (it.accessToken != null){
                                SPHelper.put("key_yglz_token", it.accessToken!!)
                            }
                        }
                    }
            }
        }else{
            SPHelper.put("key_yglz_token", "")
        }
    }

    /**
     * mainRepoOf gives the loaders the view model's mRepo.
     */
    companion object{
        /**
         * 快速获取MainRepo
         */
        @JvmStatic
        fun mainRepoOf(viewModel: MainViewModel): MainRepo = viewModel.mRepo
    }
}
