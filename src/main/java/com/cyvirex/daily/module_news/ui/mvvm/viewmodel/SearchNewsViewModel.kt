/*
 * Fetches search results for a link through DownLoadRepo and routes them to a fragment callback.
 * SearchNewsCollector parses and forwards the string flow, and a failure in the flow delivers an
 * empty SearchResponse instead.
 */
package com.cyvirex.daily.module_news.ui.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.search.SearchResponse
import com.core.lib_common.repo.DownLoadRepo
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.cyvirex.daily.module_news.ui.fragment.search.SearchResultFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SearchNewsViewModel : BaseRepoViewModel<DownLoadRepo>() {

    override fun getRepo(): DownLoadRepo {
        return DownLoadRepo()
    }

    fun getNewsList(link: String, dataLoadListener: SearchResultFragment.SearchResponseCallback) {
        viewModelScope.launch {
            // If getData returns null, the safe calls skip both catch and collect, and the
            // listener is never called.
            mRepo.getData(link)
                ?.catch {
                    // 出错时回调一个空结果
                    val response = SearchResponse()
                    dataLoadListener.onSearchResponse(response)
                }?.collect(SearchNewsCollector(dataLoadListener))
        }
    }
}
