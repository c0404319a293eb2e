/*
 * Carries one article record as the list responses deliver it; every field is nullable and
 * hitCount stays a String.
 */
package com.core.lib_common.bean.articlelist

data class NewsData(
    val articleId: Long?,
    val title: String?,
    val publishDate: String?,
    val hitCount: String?,
    val url: String?,
    val link: String?,
    val content: String?,
    val attribute: String?,
    val img: String?,
    val source: String?,
    val logoFile: String?, //图片
    val name: String?,
    val summary:String?,
    val audio: String?,

)
