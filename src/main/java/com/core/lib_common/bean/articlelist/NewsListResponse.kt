/*
 * Wraps one article page: three NewsData lists plus previous and next page URLs.
 */
package com.core.lib_common.bean.articlelist

data class NewsListResponse(
    val recommendlistData: List<NewsData?>?,
    val listData: List<NewsData?>?,
    val children: List<NewsData?>?,
    val prevPageUrl: String?,
    val nextPageUrl: String?,
    val pageIndex: String?,
    val currentPageIndex: String?,
    val pageTotal: String?
)
