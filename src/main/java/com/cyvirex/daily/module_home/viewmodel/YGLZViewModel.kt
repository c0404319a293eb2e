package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.yglz.YGLZTokenData
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.cyvirex.daily.module_home.repo.YGLZRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class YGLZViewModel : BaseRepoViewModel<YGLZRepo>() {

    private val tokenLiveData = MutableLiveData<YGLZTokenData?>()

    override fun getRepo(): YGLZRepo = YGLZRepo()

    fun getTokenLiveData(): LiveData<YGLZTokenData?> = tokenLiveData

    /**
     * Fetches a fresh sunny-politics token for the logged-in user; nothing when logged out.
     * Failures are dropped.
     */
    fun loadData() {
        val account = UserBiz.get().account ?: return
        viewModelScope.launch {
            mRepo.getToken(account.token)
                .catch { }
                .collect { tokenLiveData.value = it }
        }
    }
}
