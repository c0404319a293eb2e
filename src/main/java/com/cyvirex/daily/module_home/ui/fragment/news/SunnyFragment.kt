/*
 * Shows a paged news list with an optional header banner, pull-to-refresh, a load-more footer and
 * a full-screen loading/retry view. Initial load, retry and refresh all call mViewModel.loadData.
 * Load-more calls it with a cursor taken from the last loaded page. Each page arrives through
 * mViewModel.liveData. The observer uses the shared flags firstPage and hasMore to decide whether
 * to rebuild the list and how to set the footer. Taps either hand the list's audio articles to the
 * player and open the article, or route video items to a vertical player, in-place playback or the
 * article.
 */
package com.cyvirex.daily.module_home.ui.fragment.news

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.bean.sunny.SunnyNewsData
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_player.audio.AudioPlayer
import com.core.lib_player.short_video.vertical.SingleVerticalFullScreenActivity
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.FragmentSunnyBinding
import com.cyvirex.daily.module_home.ui.adapter.holder.SunnyHeadBannerHolder
import com.cyvirex.daily.module_home.ui.adapter.sunny.SunnyListAdapter
import com.cyvirex.daily.module_home.viewmodel.SunnyViewModel
import com.cyvirex.daily.module_news.ui.fragment.BaseAudioUIFragment
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder
import com.cyvirex.daily.module_news.ui.widget.divider.NewsSpaceDivider
import com.cyvirex.daily.module_news.utils.ArticleNavigator
import com.zjrb.core.load.LoadCallback
import com.zjrb.core.load.PagingLoader
import com.zjrb.core.recycleView.EmptyPageHolder
import com.zjrb.core.recycleView.FooterLoadMore
import com.zjrb.core.recycleView.LoadMoreStatus
import com.zjrb.core.utils.click.ClickTracker
import com.zjrb.core.recycleView.listener.OnItemClickListener
import com.core.lib_common.callback.ScrollAwareCallback
import kotlinx.coroutines.launch

class SunnyFragment : BaseAudioUIFragment<FragmentSunnyBinding, SunnyViewModel>(), PagingLoader<SunnyNewsData>,
    OnItemClickListener, LoadViewHolder.OnRetryListener, ScrollAwareCallback {

    var loadViewHolder: LoadViewHolder? = null
    private var footerLoadMore: FooterLoadMore<SunnyNewsData>? = null
    private lateinit var adapter: SunnyListAdapter
    private var headBannerHolder: SunnyHeadBannerHolder? = null
    var hasMore = false
    var loadingMore = false
    var needsLoadView = true
    var firstPage = true

    /**
     * Every new instance gets this fixed bundle of channel type and audio flag, so createInstance
     * needs no parameters.
     */
    init {
        val bundle = Bundle()
        bundle.putString("channel_type","sunny_scheme")
        bundle.putBoolean("show_audio",true)
        arguments = bundle
    }



    override fun FragmentSunnyBinding.initView() {
        // Sets firstPage after loadData returns inside the coroutine, so the observer treats the
        // next delivered page as a fresh list.
        refreshLayout.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                mViewModel.loadData()
                firstPage = true
            }
        }

        setupAdapter()
        recycler.addItemDecoration(NewsSpaceDivider(14f, 14f))
    }


    /**
     * Runs from initView and again on each first page, so every refresh gets a fresh adapter,
     * empty view, footer and click listener; the previous header is dropped along with the old
     * adapter.
     */
    fun setupAdapter() {
        adapter = SunnyListAdapter(null)
        adapter.emptyView =
            EmptyPageHolder(
                mBinding.refreshLayout,
                EmptyPageHolder.Builder.create()
                    .content("暂无内容")
                    .resId(R.mipmap.module_detail_live_empty)
            ).itemView
        mBinding.recycler.adapter = adapter
        mBinding.recycler.layoutManager = LinearLayoutManager(requireContext())
        footerLoadMore = FooterLoadMore(mBinding.recycler, this)
        adapter.setFooterLoadMore(footerLoadMore!!.itemView)
        adapter.setOnItemClickListener(this)
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.liveData.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
            // firstPage starts true and is set true again by refresh; onLoadMore sets it false, so
            // later pages are only appended.
            if (firstPage) {
                adapter.data.clear()
                setupAdapter()
                firstPage = false
                // The banner is added only when focus_list or recommend_four_list has at least one
                // item.
                if (!it.focus_list.isNullOrEmpty() || !it.recommend_four_list.isNullOrEmpty()) {//有数据时才显示
                    headBannerHolder = SunnyHeadBannerHolder(mBinding.recycler).apply {
                        bindData(it)
                        adapter.addHeaderView(this.itemView)
                    }
                }
            }

            // has_more is nullable; null is treated like false, so the footer shows NO_MORE.
            hasMore = it.has_more == true
            if (it.has_more == true) {
                footerLoadMore?.setState(FooterLoadMore.MORE)
            } else {
                footerLoadMore?.setState(FooterLoadMore.NO_MORE)
            }
            adapter.addSunnyData(it)
        }
    }

    override fun onStateLayoutChanged(state: StateLayoutEnum) {
        super.onStateLayoutChanged(state)
        mBinding.refreshLayout.finishRefresh()
        // On ERROR the footer switches to FAILED and the full-screen view shows its failed state
        // with code 300404; on COMPLETE the loading view is dismissed.
        if (state == StateLayoutEnum.ERROR) {
            footerLoadMore?.setState(FooterLoadMore.FAILED)
            loadViewHolder?.showFailed(300404)
        } else if (state == StateLayoutEnum.COMPLETE) {
            loadViewHolder?.finishLoad()
        }
    }

    override fun initData() {
        // needsLoadView makes the loading view be built only once; onRetry calls initData again
        // and reuses it.
        if (needsLoadView) {
            loadViewHolder = LoadViewHolder(mBinding.view, mBinding.root)
                .apply { setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS) }
            loadViewHolder?.setOnRetryListener(this)
            loadViewHolder?.showLoading()
            needsLoadView = false
        }
        mViewModel.loadData()
    }

    override fun onLoadMore(callback: LoadCallback<SunnyNewsData>?) {
        firstPage = false
        if (hasMore) {
            // Uses the sort_number of the last channel_list item of the last loaded data as the
            // cursor; for example, a last item with sort_number 57 gives loadData(57). If there is
            // no data or the list is empty, the cursor is -1.
            mViewModel.loadData(mViewModel.getLastData()?.channel_list?.lastOrNull()?.sort_number?:-1)
        } else {
            footerLoadMore?.setState(FooterLoadMore.NO_MORE)
        }
    }

    override fun onLoadMoreSuccess(data: SunnyNewsData?, loadMore: LoadMoreStatus) {

    }

    override fun onVideoItemClick(
        itemView: View?,
        position: Int,
        playVideoHolder: PlayVideoHolder?,
        isClickSpread: Boolean
    ) {
        // position counts header rows, so with one banner header, position 3 maps to data index 2.
        val index = position - adapter.headerCount
        // In itemClickMode a video row behaves like a plain item and skips all video handling.
        if (itemClickMode) {
            onItemClick(itemView!!, index)
            return
        }
        val data = playVideoHolder!!.mData
        // Rows tagged "tag_recommend_video" open the single-video vertical page; other rows open
        // the vertical feed.
        if (data.shouldJumpToVerticalPage() || isClickSpread) {
            if (itemView!!.tag is String && TextUtils.equals("tag_recommend_video", itemView.tag.toString())) {
                // 推荐视频跳转到单个视频竖版页面
                SingleVerticalFullScreenActivity.startActivity(itemView.context, data)
            } else {
                openVerticalVideo(data)
            }
        } else if (playVideoHolder.canPlayInPlace()) {
            playVideoHolder.startPlay(true)
        } else { // 点击跳转操作至正文
            ArticleNavigator.openArticle(this, data)
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Repeated fast taps are ignored before any navigation or audio hand-off.
        if (ClickTracker.isDoubleClick()) return
        // The player is given the list's audio articles only when there is at least one; the
        // article opens either way.
        val articles = collectAudioArticles(adapter.data);
        if (articles != null && !articles.isEmpty()) {
            AudioPlayer.passAudioArticles(articles)
        }
        ArticleNavigator.openArticle(this, adapter.getData(position))
    }

    override fun onRetry() {
        initData()
    }

    override fun provideRecyclerView(): RecyclerView {
        return mBinding.recycler
    }

    override fun notifyRefresh() {
        super.notifyRefresh()
        // Scrolls to the top first; autoRefresh then fires the refresh listener set in initView.
        mBinding.recycler.scrollToPosition(0)
        mBinding.refreshLayout.autoRefresh()
    }


    companion object {
        @JvmStatic
        fun createInstance(): SunnyFragment {
            return SunnyFragment()
        }
    }

}
