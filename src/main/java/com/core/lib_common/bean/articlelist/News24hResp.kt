/*
 * Holds a hot-news list with its banner, link and has_more flag.
 */
package com.core.lib_common.bean.articlelist

data class News24hResp(
    val banner_image_url: String?,
    val has_more: Boolean?,
    val hot_news: List<HotNewData?>?,
    val url: String?
)
