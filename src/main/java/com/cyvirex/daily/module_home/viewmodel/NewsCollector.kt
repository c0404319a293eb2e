/*
 * Turns each JSON string emitted by a repository flow into a DataArticleList and passes it to the
 * callback held by a NewsViewModel. The view model creates one NewsCollector per request, giving
 * it the request link and first-page flag. Recommended items become focus entries, and list or
 * child items become article entries. An empty string yields an empty response marked as having no
 * more pages.
 */
package com.cyvirex.daily.module_home.viewmodel

import android.text.TextUtils
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.bean.articlelist.NewsData
import com.core.lib_common.bean.articlelist.NewsListResponse
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.bean.bizcore.FocusBean
import com.core.utils.JsonUtils
import com.core.utils.L
import com.core.utils.network.APIManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every response it builds carries these constructor values; model is used only for its callback.
 */
class NewsCollector(
    private val newsLInk: String,
    private val isFirst: Boolean,
    private val model: NewsViewModel
) : FlowCollector<String> {

    override suspend fun emit(newsList: String) {
        // An empty string means the end of the list: the else branch reports no more pages and
        // empty lists.
        if (!TextUtils.isEmpty(newsList)) {
            val response = DataArticleList()
            response.reqUrl = newsLInk
            response.first = isFirst
            // More pages are assumed whenever text arrived, even if it fails to parse or holds no
            // items.
            response.isHas_more = true
            val data = JsonUtils.parseObject(newsList, NewsListResponse::class.java)
            // If parsing returns null, the response still reaches the callback, carrying only the
            // request link, page flag and more-pages flag.
            if (data != null) {
                var newsData: List<NewsData?>?
                response.nextPageUrl = data.nextPageUrl
                //第一部分：
                newsData = data.recommendlistData
                if (newsData != null) {
                    val focusList = java.util.ArrayList<FocusBean>()
                    newsData.filterNotNull().forEach { news ->
                        val focus = FocusBean()
                        // Without an article id, the focus id is a random whole number from 0 to
                        // 999, so two such items may share an id.
                        focus.id = (Math.random() * 1000).toLong()
                        if (news.articleId != null)
                            focus.id = news.articleId!!.toLong()
                        focus.title = news.title
                        focus.image_url = news.img
                        // Every entry points at the same news.html page on the web point host,
                        // while the item's own link goes in web_link.
                        focus.url = APIManager.getWebPointUrl() + "/news.html"
                        focus.description = news.attribute
                        focus.web_link = news.link
                        focus.publishDate = news.publishDate
                        focusList.add(focus)
                    }
                    response.focus_list = focusList
                }
                //第二部分
                newsData = data.listData
                if (newsData != null) {
                    val articleList = java.util.ArrayList<ArticleBean>()
                    newsData.filterNotNull().forEach { news ->
                        val article = ArticleBean()
                        // The fallback id is "0" followed by a random double, so 523.81… gives
                        // "0523.81…". A non-null articleId replaces it.
                        article.id = "0" + Math.random() * 1000
                        if (news.articleId != null)
                            article.id = news.articleId.toString()
                        if (news.title != null)
                            article.list_title = news.title
                        article.url = APIManager.getWebPointUrl() + "/news.html"
                        article.web_link = news.link
                        article.publishDate = news.publishDate
                        article.audio_url = news.audio
                        // A url ending in mp4 turns the entry into a video: url gains
                        // ?isVertical=1, doc_type becomes 9 and web_link is replaced by the
                        // request link.
                        if (news.url?.endsWith("mp4") == true) {
                            article.video_url = news.url
                            article.url = news.url + "?isVertical=1"
                            article.doc_type = 9
                            article.web_link = newsLInk
                        }


                        // list_pics always gets a list, which is empty when the item has no image.
                        val pic = java.util.ArrayList<String>()
                        news.img?.let { pic.add(it) }
                        article.list_pics = pic

                        articleList.add(article)
                    }
                    response.article_list = articleList
                }
                //部分
                newsData = data.children
                // Children are also mapped into article_list. When both listData and children are
                // present, this later assignment replaces the articles built from listData.
                if (newsData != null) {
                    val articleList = java.util.ArrayList<ArticleBean>()
                    newsData.filterNotNull().forEach { news ->
                        val article = ArticleBean()
                        article.id = "" + (Math.random() * 1000).toLong()
                        if (news.articleId != null)
                            article.id = news.articleId.toString()
                        if (news.name != null)
                            article.list_title = news.name
                        article.url = APIManager.getWebPointUrl() + "/news.html"
                        article.web_link = news.link
                        article.summary = news.summary

                        val pic = java.util.ArrayList<String>()
                        news.logoFile?.let { pic.add(it) }
                        article.list_pics = pic

                        articleList.add(article)
                    }
                    response.article_list = articleList
                }
            }
            // This runs once for each emitted non-empty string, including when parsing returned
            // null.
            model.callback.onLoaded(response)
            L.e("newsLInk:" + newsLInk + " " + response)
        } else {
            val response = DataArticleList()
            response.reqUrl = newsLInk
            response.first = isFirst
            // This has the same empty shape as the error path in NewsViewModel.loadNewsList, so
            // the receiver sees one form for the end of data.
            response.isHas_more = false
            response.focus_list = java.util.ArrayList()
            response.article_list = java.util.ArrayList()
            model.callback.onLoaded(response)
        }
    }
}
