/*
 * Requests articles for a sort number from News24hRepo inside viewModelScope. Each emitted
 * response goes to RecommendArticleCollector, which marks the layout complete and posts the data;
 * a failure in the flow instead sets the state layout to ERROR.
 */
package com.cyvirex.daily.module_news.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.articlelist.News24hResp
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_news.ui.mvvm.repository.News24hRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class News24hViewModel : BaseRepoViewModel<News24hRepo>() {

    var sortNumber: String? = null

    val news24hLiveData: MutableLiveData<News24hResp?> by lazy {
        MutableLiveData()
    }

    fun getRecommendArticle(sortNumber: String?) {
        viewModelScope.launch {
            mRepo.getRecommendArticle(sortNumber)
                .catch {
                    stateViewLD.value = StateLayoutEnum.ERROR
                }.collect(RecommendArticleCollector(this@News24hViewModel))
        }
    }

    override fun getRepo(): News24hRepo {
        return News24hRepo()
    }
}
