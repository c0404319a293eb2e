/*
 * Shows a paged list of recommended columns and removes repeats across pages by column id. Each
 * page, whether first load, refresh or load-more, passes through prepareColumnData, which drops
 * columns without articles and then uses filterData and the shared recentColumnQueue to keep only
 * ids not seen since the list was last empty. Load-more asks the server for the page after the
 * sort_number of the last adapter item. Sharing sends the page URL and the first column's picture.
 */
package com.cyvirex.daily.module_home.ui.activity

import android.content.Intent
import android.view.View
import com.common.util.ClickTrackerUtils
import com.core.lib_common.bean.articlelist.ColumnContentResponse
import com.core.lib_common.bean.bizcore.ColumnBean
import com.core.lib_common.bean.bizcore.UmengShareBean
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA
import com.core.lib_common.task.ColumnSpecialTask
import com.core.lib_common.ui.widget.LimitQueueBase
import com.core.lib_common.utils.UmengShareUtils
import com.core.network.callback.ApiCallback
import com.zjrb.core.load.LoadCallback
import com.zjrb.core.recycleView.LoadMoreStatus

class RecommendColumnSpecialActivity : JContentRecommendColumnActivity() {
    /**
     * Created lazily in prepareColumnData; filterData dereferences it with !!, so
     * prepareColumnData must run before filterData is called.
     */
    private var recentColumnQueue: LimitQueueBase<ColumnBean>? = null

    /**
     * The intent is ignored; this screen needs no extras.
     */
    override fun onParseIntent(intent: Intent?) {}

    override fun prepareColumnData(`data`: ColumnContentResponse?) {
        if (`data` == null || `data`.column_choice_list == null) return
        if (`data`.column_choice_list.isEmpty()) return

        // 去除没有文章的栏目
        val it = `data`.column_choice_list.iterator()
        // Removing through the iterator lets the list shrink while it is walked without a
        // ConcurrentModificationException.
        while (it.hasNext()) {
            val next: ColumnBean = it.next()
            if (next.articles.isEmpty()) {
                it.remove()
            }
        }

        // The queue is created on first use and cleared when the list starts empty, so
        // deduplication spans the pages shown since the last refresh.
        if (recentColumnQueue == null) {
            recentColumnQueue = ColumnDedupQueue()
        } else if (mAdapter == null || mAdapter.getDataSize() == 0) {
            recentColumnQueue!!.clear()
        }

        // filterData never returns null here, so the !! holds; retainAll leaves only the columns
        // filterData kept, in their original order.
        `data`.column_choice_list.retainAll(filterData(`data`.column_choice_list)!!)
    }

    /**
     * 取列表最后一个item的sort_number
     */
    protected val lastSortNumber: Long
        /**
         * Serves as the load-more cursor: 0 when the adapter is null or empty, or when the last
         * item is not a ColumnBean.
         */
        protected get() {
            if (mAdapter != null) {
                val itemCount: Int = mAdapter.getDataSize()
                if (itemCount > 0) {
                    val data = mAdapter.getData(itemCount - 1)
                    if (data is ColumnBean) {
                        return data.sort_number
                    }
                }
            }
            return 0
        }

    /**
     * 存放最近60个column, 用于去重
     */
    class ColumnDedupQueue : LimitQueueBase<ColumnBean>(60) {
        /**
         * 检查此column是否已存在于queue中
         *
         * @return 已存在column返回true，否则将此column加入queue中并返回false
         */
        override fun hasElement(t: ColumnBean): Boolean {
            // Linear scan by id, so cost grows with queue size. A miss also records t, so a second
            // column with the same id later in the same page is reported as present and dropped.
            var i: Int = 0
            val n: Int = queue.size
            while (i < n) {
                val each: ColumnBean = queue.get(i)
                if (each.id == t.id) {
                    return true
                }
                i++
            }
            queue.add(t)
            return false
        }
    }

    /**
     * showLoad picks the mode: with it, a load view is bound and the shortest time is 0; without
     * it, no load view, 1000 is passed, and cancel or error only stop the pull-to-refresh header.
     */
    protected override fun loadColumnData(showLoad: Boolean, isRefresh: Boolean) {
        ColumnSpecialTask(object : ApiCallback<ColumnContentResponse?> {
            override fun onSuccess(data: ColumnContentResponse?) {
                mRefreshHeader?.isRefreshing = (false)
                // On refresh, old items are cleared before bindData so the new page does not
                // append to the stale list.
                if (isRefresh && mAdapter.getData() != null) mAdapter.getData()!!.clear()
                bindData(data, true)
            }

            override fun onCancel() {
                if (!showLoad) {
                    mRefreshHeader?.isRefreshing = (false)
                }
            }

            override fun onError(errMsg: String?, errCode: Int) {
                if (!showLoad) {
                    mRefreshHeader?.isRefreshing = (false)
                }
            }
        })
                .setTag(this)
                .setShortestTime(if (showLoad) 0 else 1000)
                .bindLoadViewHolder(if (showLoad) replaceLoad(recycler) else null)
                .exe()
    }

    override fun onLoadMore(callback: LoadCallback<ColumnContentResponse?>?) {
        // The last item's sort_number tells the server where the next page starts.
        ColumnSpecialTask(callback).exe(lastSortNumber)
    }

    override fun onLoadMoreSuccess(`data`: ColumnContentResponse?, loadMore: LoadMoreStatus?) {
        if (`data` != null && `data`.column_choice_list != null) {
            // Filters the response list in place, so only the remaining columns reach addData.
            prepareColumnData(`data`)
            mAdapter.addData(`data`.column_choice_list, true)
        }
    }

    override fun setupTitle(`data`: ColumnContentResponse?) {
        tvTitle.setText("栏目精选")
    }

    /**
     * Returns an empty list for null or empty input. Example: the queue holds id 5 and the input
     * ids are 5, 7, 7; the result is [7].
     */
    fun filterData(columnList: List<ColumnBean>?): List<ColumnBean>? {
        val newColumns: MutableList<ColumnBean> = ArrayList()
        if (columnList == null || columnList.size == 0) return newColumns

        // 1. filter data
        var i: Int = 0
        val m: Int = columnList.size
        while (i < m) {
            val each: ColumnBean = columnList.get(i)
            if (!recentColumnQueue!!.hasElement(each)) {
                newColumns.add(each)
            }
            ++i
        }

        // 2. save latest state
        var j: Int = 0
        val n: Int = newColumns.size
        while (j < n) {
            recentColumnQueue!!.offer(newColumns.get(j))
            ++j
        }
        return newColumns
    }

    protected override fun shareCurrentPage() {
        if (ClickTrackerUtils.isDoubleClick()) return
        // Share is skipped on a rapid second tap or when there is no adapter or share info.
        if (mAdapter == null || mShareInfo == null) return

        // Takes the image from the first adapter item when it exists and is a ColumnBean. A
        // missing or empty pic_url is sent as "".
        UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance()
                .setSingle(false)
                .setImgUri((mAdapter.getData()?.firstOrNull() as? ColumnBean)?.pic_url.orEmpty())
                .setCardPageType("卡片详情页")
                .setTitle("法制报精选栏目")
                .setTargetUrl(mShareInfo.url)) { _: View?, media: CUSTOM_SHARE_MEDIA? ->
            if (media === CUSTOM_SHARE_MEDIA.COPY_LINK) {
                UmengShareUtils.copyLink(mShareInfo.url)
            }
        }
    }
}
