/*
 * Loads one recommended article for a jump id and publishes it through LiveData. Callers set
 * loadViewHolder and jumpId, then call loadContentRecommend, and observe contentRecommendLiveData
 * for the article, or null on error.
 */
package com.cyvirex.daily.module_news.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.core.lib_common.bean.player.ArticleWrapperBean
import com.core.lib_common.network.compatible.AbsCallback
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.task.ContentRecommendTask
import com.core.lib_common.viewmodel.BaseViewModel

class ContentRecommendNewsViewModel : BaseViewModel() {

    companion object {
        const val JUMP_ID = "jumpId"
    }

    var loadViewHolder: LoadViewHolder? = null
    var jumpId: String? = null

    /**
     * Created on first access, so observers and the callback share one instance; a null value
     * means the request failed and is not the same as having no data yet.
     */
    val contentRecommendLiveData: MutableLiveData<ArticleWrapperBean?> by lazy {
        MutableLiveData()
    }

    /**
     * 请求推荐内容，失败时发送 null
     */
    fun loadContentRecommend() {
        // The task is tagged with this view model and bound to loadViewHolder, which may be null,
        // before exe runs with jumpId, so both fields must be set before this call.
        ContentRecommendTask(object : AbsCallback<ArticleWrapperBean>() {
            override fun onSuccess(data: ArticleWrapperBean) {
                contentRecommendLiveData.value = data
            }

            override fun onError(errMsg: String?, errCode: Int) {
                contentRecommendLiveData.value = null
            }
        }).setTag(this).bindLoadViewHolder(loadViewHolder).exe(jumpId)
    }
}
