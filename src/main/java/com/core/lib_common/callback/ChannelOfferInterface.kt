package com.core.lib_common.callback

import com.core.lib_common.bean.articlelist.DataArticleList
import com.zjrb.core.load.PagingLoader

/**
 * A channel list page as its adapter sees it: the channel it shows, and its next page on demand
 * (PagingLoader.onLoadMore, for the load-more footer).
 */
interface ChannelOfferInterface : PagingLoader<DataArticleList> {
    var mChannelId: String?
    var mChannelName: String?

    fun getChannelCode(): String?
}
