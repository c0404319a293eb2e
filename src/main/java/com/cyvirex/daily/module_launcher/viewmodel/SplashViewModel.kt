package com.cyvirex.daily.module_launcher.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.SettingManager
import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.AppStartList
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseResponse
import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.lib_common.viewmodel.BaseViewModel
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Splash data: the site resources and the start pages.
 */
class SplashViewModel : BaseViewModel() {

    /** The start pages. */
    val liveData = MutableLiveData<AppStartList>()

    /** The site resources (header feature switches). */
    val resourceLiveData = MutableLiveData<ResourceBiz>()

    private val api by lazy { RetrofitManager.create(Api::class.java) }

    /** A failure posts nothing: the splash goes on without the resources. */
    fun loadResource() {
        viewModelScope.launch {
            request { api.init() }?.let { resourceLiveData.value = it }
        }
    }

    /** A failure sets the ERROR state, which sends the splash on to main. */
    fun loadStartPages() {
        viewModelScope.launch {
            val pages = request { api.startPageList() }
            if (pages == null) stateViewLD.value = StateLayoutEnum.ERROR else liveData.value = pages
        }
    }

    /** Start pages show at most once per SKIP_INTERVAL: soon after main last opened, go straight there. */
    fun shouldSkipStartPage(): Boolean {
        val lastStart = SettingManager.get().startAppTime
        return lastStart != 0L && System.currentTimeMillis() - lastStart < SKIP_INTERVAL
    }

    /** The envelope's data when its code is 0 or 200 (a non-zero statusCode counts first), else null. */
    private suspend fun <T> request(call: suspend () -> BaseResponse<T>): T? = try {
        val res = withContext(Dispatchers.IO) { call() }
        val code = if (res.statusCode != 0) res.statusCode else res.code
        if (code == 0 || code == 200) res.data else null
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val SKIP_INTERVAL = 10 * 60 * 1000L
    }
}
