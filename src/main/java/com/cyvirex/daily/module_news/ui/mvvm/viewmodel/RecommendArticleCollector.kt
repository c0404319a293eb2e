/*
 * Posts each response emitted by the flow into News24hViewModel, setting the state layout to
 * COMPLETE first, so even a null response ends the loading state.
 */
package com.cyvirex.daily.module_news.ui.mvvm.viewmodel

import com.core.lib_common.bean.articlelist.News24hResp
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

class RecommendArticleCollector(private val model: News24hViewModel) :
    FlowCollector<News24hResp?> {
    override suspend fun emit(value: News24hResp?) {
        model.stateViewLD.value = StateLayoutEnum.COMPLETE
        model.news24hLiveData.value = value
    }
}
