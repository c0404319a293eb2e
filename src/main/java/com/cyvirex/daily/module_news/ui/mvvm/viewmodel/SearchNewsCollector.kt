/*
 * Turns a raw JSON string from the search flow into a SearchResponse of ArticleBean items and
 * passes it to the fragment callback. Each list entry becomes a bean whose url is the fixed news
 * page, while relative link and image paths are prefixed with the matching APIManager host. A null
 * or empty string returns without calling the listener at all.
 */
package com.cyvirex.daily.module_news.ui.mvvm.viewmodel

import android.text.TextUtils
import com.core.lib_common.bean.articlelist.NewsListResponse
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.bean.search.SearchResponse
import com.core.utils.JsonUtils
import com.core.utils.network.APIManager
import com.cyvirex.daily.module_news.ui.fragment.search.SearchResultFragment
import kotlinx.coroutines.flow.FlowCollector

class SearchNewsCollector(private val dataLoadListener: SearchResultFragment.SearchResponseCallback) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            val response = SearchResponse()
            val newsListResponse: NewsListResponse? =
                JsonUtils.parseObject(value, NewsListResponse::class.java)
            // If parsing yields null or listData is null, the listener still receives a
            // SearchResponse whose article_list was never set.
            if (newsListResponse != null) {
                val data = newsListResponse.listData
                if (data != null) {
                    val articles: MutableList<ArticleBean> = ArrayList()
                    var articleBean: ArticleBean
                    var imgs: MutableList<String>
                    // Null entries are skipped, so articles can hold fewer items than listData.
                    for (newsData in data.filterNotNull()) {
                        articleBean = ArticleBean()
                        articleBean.list_title = (newsData.title)
                        articleBean.url = (APIManager.getWebPointUrl() + "/news.html")
                        // 相对链接补全为完整地址
                        if (!TextUtils.isEmpty(newsData.url)) {
                            // For a url of "/a/1.html", web_link becomes the JSON host followed by
                            // "/a/1.html"; any value starting with "http", "https" included, is
                            // kept unchanged.
                            if (!newsData.url!!.startsWith("http")) {
                                articleBean.web_link = (APIManager.getBaseJsonHost() + newsData.url)
                            } else {
                                articleBean.web_link = (newsData.url)
                            }
                        } else {
                            // A null or empty url is copied as is.
                            articleBean.web_link = (newsData.url)
                        }
                        imgs = ArrayList()
                        // A null img adds nothing, but an empty img fails the first check, takes
                        // the else branch and adds an empty string, giving a one-item list.
                        if (newsData.img != null) {
                            if (!TextUtils.isEmpty(newsData.img)
                                && !newsData.img!!.startsWith("http")
                            ) {
                                imgs.add(APIManager.getBaseFileHost() + newsData.img)
                            } else {
                                imgs.add(newsData.img!!)
                            }
                        }
                        // list_pics is set for every article, even when it is empty.
                        articleBean.list_pics = (imgs)
                        articles.add(articleBean)
                    }
                    response.article_list = (articles)
                }
            }
            dataLoadListener.onSearchResponse(response)
        }
    }
}
