/*
 * Turns each JSON string that the article flow emits into an ArticleBean and posts it to
 * NewsDetailViewModel.liveData. Every emission posts a bean, even when the string is empty and the
 * bean stays blank.
 */
package com.cyvirex.module_detail.viewmodel

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.utils.JsonUtils
import kotlinx.coroutines.flow.FlowCollector

class NewsDetailCollector(private val model: NewsDetailViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val bean = ArticleBean()
        if (!TextUtils.isEmpty(value)) {
            JsonUtils.parseObject(
                value, JSONObject::class.java
            )?.let {
                // A missing articleId gives an empty string, which then takes the random fallback
                // below.
                bean.id = it.getLong("articleId")?.toString() ?: ""
                if (TextUtils.isEmpty(bean.id)) {
                    // String concatenation with a Double: if Math.random() returns 0.4321, the id
                    // becomes "0432.1".
                    bean.id = "0" + Math.random() * 1000
                }
                bean.doc_title = it.getString("title")
                bean.timeline = it.getString("publishDate")
                bean.content = it.getString("content")
                // Source is always blank, whatever the JSON holds.
                bean.source = ""
                bean.url = it.getString("shareUrl")
                bean.web_img = it.getString("img")
                bean.audio_url = it.getString("audio")
                bean.video_url = it.getString("url")
                val img = it.getString("img")
                if (!TextUtils.isEmpty(img)) {
                    bean.list_pics = arrayListOf(img)
                }
                bean.summary = it.getString("summary")
            }
        }
        // postValue is safe off the main thread; if two values are posted before the main thread
        // handles them, only the later one is delivered.
        model.liveData.postValue(bean)
    }

}
