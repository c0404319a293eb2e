/*
 * Loads a news list for a link from a DownLoadRepo flow and reports each result through the
 * ListCallback given at construction.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.repo.DownLoadRepo
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.L
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewsViewModel(val callback: ListCallback) : BaseRepoViewModel<DownLoadRepo>() {
    override fun getRepo(): DownLoadRepo {
        return DownLoadRepo()
    }

    /**
     * 获取基本模块以下文章列表数据
     */
    val liveData = MutableLiveData<DataArticleList>()

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun loadNewsList(link: String, isFirst: Boolean) {
        viewModelScope.launch {
            // If getData returns null, the safe calls skip both catch and collect, and the
            // callback is never invoked.
            mRepo.getData(link)
                ?.catch {
                    L.e("newsLInk: weeeeee" + link)
                    val response = DataArticleList()
                    response.reqUrl = link
                    response.first = isFirst
                    response.isHas_more = false
                    response.focus_list = java.util.ArrayList()
                    response.article_list = java.util.ArrayList()
                    callback.onLoaded(response)
                }
                ?.collect(
                    NewsCollector(link, isFirst, this@NewsViewModel)
                )
        }
    }

    interface ListCallback {
        fun onLoaded(data: DataArticleList)
    }
}
