/*
 * Fetches a page of vertical-video items for a link through DownLoadRepo and publishes the result
 * as a VerticalVideoBean on one shared LiveData. getVideoList launches a coroutine in
 * viewModelScope, collects the repository's string flow, parses each string as a NewsListResponse
 * and maps each NewsData into an ArticleBean. On an error or an empty body it posts a bean with
 * isHas_more false and an empty list, so observers still get an answer for that link.
 */
package com.core.lib_common.viewmodel.player

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.core.lib_common.bean.articlelist.NewsData
import com.core.lib_common.bean.articlelist.NewsListResponse
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.bean.player.VerticalVideoBean
import com.core.lib_common.repo.DownLoadRepo
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.JsonUtils
import com.core.utils.L
import com.core.utils.network.APIManager

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoListViewModel : BaseRepoViewModel<DownLoadRepo>() {

    override fun getRepo(): DownLoadRepo {
        return DownLoadRepo()
    }


    /**
     * Shared by every call, so each posted bean carries reqUrl to show which link it answers.
     */
    val liveData = MutableLiveData<VerticalVideoBean>()
    /**
     * Returns liveData at once; the value arrives later, when the launched coroutine posts it.
     */
    fun getVideoList(link: String, isFirst: Boolean): MutableLiveData<VerticalVideoBean> {
        viewModelScope.launch {
            // If getData returns null, the safe calls skip both catch and collect, so nothing is
            // posted.
            mRepo.getData(link)
                ?.catch { cause -> L.e("newsLInk: weeeeee" + link)
                    val bean = VerticalVideoBean()
                    bean.reqUrl = link
                    bean.isHas_more = false
                    bean.article_list = ArrayList()
                    liveData.postValue(bean)
                }
                ?.collect { s ->
                    if (!TextUtils.isEmpty(s)) {
                        val bean = VerticalVideoBean()
                        bean.reqUrl = link
                        // Set true for any non-empty body, even when parsing fails or the list is
                        // empty; paging stops only through the empty-body or error branches.
                        bean.isHas_more = true
                        val newsListResponse = JsonUtils.parseObject(s, NewsListResponse::class.java)
                        if(newsListResponse!=null) {
                            bean.nextPageUrl = newsListResponse.nextPageUrl
                            // Null entries are dropped; if listData itself is null, article_list
                            // is left unset on the bean.
                            val listData: List<NewsData>? = newsListResponse.listData?.filterNotNull()

                            if (listData != null) {
                                val articleList = mutableListOf<ArticleBean>()
                                for (data in listData) {
                                    val articleBean = ArticleBean()
                                    // Fallback id is "0" joined with a random double in [0, 1000),
                                    // e.g. "0512.34..."; it is replaced when articleId exists.
                                    articleBean.id = ("0" + Math.random() * 1000)
                                    if (data.articleId != null) {
                                        articleBean.id = "" + data.articleId
                                    }
                                    if (data.title != null) {
                                        articleBean.list_title = data.title
                                    }
                                    articleBean.url = APIManager.getWebPointUrl() + "/news.html"
                                    articleBean.web_link = data.link
                                    articleBean.publishDate = data.publishDate
                                    articleBean.audio_url = data.audio
                                    val url = data.url
                                    if (url != null) {
                                        // A url ending in "mp4" (e.g. "clip.mp4") marks the item
                                        // as video: video_url is set, the page switches to the
                                        // vertical video page and doc_type becomes 9. Other items
                                        // keep news.html.
                                        if (url.endsWith("mp4")) {
                                            articleBean.video_url = data.url
                                            articleBean.url = APIManager.getWebPointUrl() + "/video.html?isVertical=1"
                                            articleBean.doc_type = 9
                                        }
                                    }
                                    // list_pics is set every time: it holds img when present and
                                    // is empty otherwise.
                                    val listPics = mutableListOf<String?>()
                                    val img = data.img
                                    if (img != null) {
                                        listPics.add(img)
                                    }
                                    articleBean.list_pics = listPics
                                    articleList.add(articleBean)
                                }
                                bean.article_list = articleList
                            }
                        }
                        // Also posted when parsing returned null, leaving a bean with only reqUrl
                        // and isHas_more set.
                        liveData.postValue(bean)
                        L.e("getVideoList:$link $bean")
                    } else {
                        // An empty or null string ends paging the same way the error path does.
                        val bean = VerticalVideoBean()
                        bean.reqUrl = link
                        bean.isHas_more = false
                        bean.article_list = ArrayList()
                        liveData.postValue(bean)
                    }

                }
        }


        return liveData
    }


}
