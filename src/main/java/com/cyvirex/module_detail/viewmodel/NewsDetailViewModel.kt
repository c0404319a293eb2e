/*
 * Fetches article detail through DownLoadRepo in viewModelScope and exposes the result as one
 * shared MutableLiveData. The flow's strings go to NewsDetailCollector, which posts parsed beans.
 * Errors post null.
 */
package com.cyvirex.module_detail.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.repo.DownLoadRepo
import com.core.lib_common.viewmodel.BaseRepoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewsDetailViewModel : BaseRepoViewModel<DownLoadRepo>() {

    val liveData = MutableLiveData<ArticleBean>()

    /**
     * Returns the same liveData at once; the value arrives later from the coroutine, and repeated
     * calls share this one LiveData.
     */
    fun getNewsDetail(link: String): MutableLiveData<ArticleBean> {
        println("${Thread.currentThread().name} $link")
        viewModelScope.launch {
            println("${Thread.currentThread().name} 2")
            mRepo.getData(link)
                ?.catch {
                    it.localizedMessage?.let { it1 -> Log.e("NewsDetailViewModel", it1) }
                    liveData.postValue(null)
                }?.collect(NewsDetailCollector(this@NewsDetailViewModel))
        }
        return liveData
    }

    override fun getRepo(): DownLoadRepo {
        return DownLoadRepo()
    }
}
