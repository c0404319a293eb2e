/*
 * Shows a special-topic detail page for an id passed in the launching intent, as one list with a
 * pull-to-refresh header and a detail header view above the articles. loadData asks the view model
 * for that id. The observer set up in observeState binds the header and replaces the article list.
 * A LoadViewHolder overlay reflects loading, error and empty states only until the first COMPLETE
 * state. After that, reloads show progress only through the refresh header. Pull-to-refresh and
 * the overlay's retry both call loadData.
 */
package com.cyvirex.daily.module_home.ui.activity.hebei

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.lib_common.bean.articlelist.HebeiSpecialDetailResponse
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.load.OnRefreshListener
import com.core.lib_common.load.RefreshHeader
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.toolsbar.holder.CommonTopBarHolder
import com.core.lib_player.short_video.vertical.LocalVerticalFullScreenActivity
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityHebeispecialBinding
import com.cyvirex.daily.module_home.viewmodel.HebeiSpecialViewModel
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.utils.ArticleNavigator
import com.cyvirex.module_detail.ui.holder.DetailHeaderHolder
import com.cyvirex.module_detail.utils.DetailAnalyticsHelper
import com.zjrb.core.load.LoadCallback
import com.zjrb.core.load.PagingLoader
import com.zjrb.core.recycleView.LoadMoreStatus
import com.zjrb.core.ui.divider.ListSpaceDivider
import com.zjrb.core.utils.click.ClickUtil
import com.zjrb.passport.util.PassportUtil

class HebeiSpecialActivity : BaseUIActivity<ActivityHebeispecialBinding, HebeiSpecialViewModel>(),
    PagingLoader<HebeiSpecialDetailResponse>, OnRefreshListener, LoadViewHolder.OnRetryListener {

    /**
     * 统一顶标
     */
    lateinit var mDetailTopBarHolder: CommonTopBarHolder
    private lateinit var refreshHeader:RefreshHeader
    private lateinit var headerView:DetailHeaderHolder
    /**
     * Stays empty when the intent has no ARGS_ID extra, and that empty value is still sent on
     * every load.
     */
    private var argsId: String = ""
    var adapter: NewsBaseAdapter? = null


    override fun ActivityHebeispecialBinding.initViews() {
        if(intent?.getStringExtra(ARGS_ID)!=null){
            argsId = intent?.getStringExtra(ARGS_ID)!!
        }
        rvList.layoutManager = LinearLayoutManager(this@HebeiSpecialActivity)
        refreshHeader = RefreshHeader(rvList, this@HebeiSpecialActivity)
        val divider = ListSpaceDivider(1.0, ContextCompat.getColor(this@HebeiSpecialActivity, R.color._f0f0f0), false)
        rvList.addItemDecoration(divider)
        adapter = NewsBaseAdapter(null)
        binding.rvList.adapter = adapter

        // The detail header is added before the refresh header is attached, and both are created
        // before any data arrives so that the first response can bind to them.
        headerView = DetailHeaderHolder(binding.rvList)
        adapter!!.addHeaderView(headerView.itemView)
        adapter!!.setHeaderRefresh(refreshHeader.itemView)

        // For ArticleBean items, a tap is ignored if it comes too soon after the last one.
        // Otherwise it is tracked, then either opens the vertical full-screen player with the
        // tapped item plus the adapter's whole data list, or opens the normal article page. Taps
        // on other item types do nothing.
        adapter!!.setOnItemClickListener { _, position ->
            //防止快速重复点击
            if (ClickUtil.isFastClick()) return@setOnItemClickListener
            val data = adapter!!.getData(position)
            if (data is ArticleBean) {
                DetailAnalyticsHelper.getInstance().track(data)
                if (data.shouldJumpToVerticalPage()) {
                    //竖版跳转
                    LocalVerticalFullScreenActivity.startActivity(
                        this@HebeiSpecialActivity,
                        data,
                        adapter!!.getData() as MutableList<ArticleBean?>?
                    )
                } else {
                    ArticleNavigator.openArticle(this@HebeiSpecialActivity, data)
                }
            }


        }
    }

    override fun observeState() {
        super.observeState()
        viewModel.getDetailLiveData().observe(this) { response: HebeiSpecialDetailResponse? ->
            refreshHeader.setRefreshing(false)

            if (response != null) {
                headerView.bind(response)
                // Replaces the whole list rather than appending, because this page has no paging.
                adapter!!.setData(response.getData()?.articles)
                adapter!!.notifyDataSetChanged()
            }
            // Runs for null responses too, in which case null is passed.
            PassportUtil.cachePicUrl(response?.getData()?.getPic_url())
        }
    }

    private var loadViewHolder: LoadViewHolder? = null
    /**
     * Gates onStateChanged. Once it is false, every later state, including errors on refresh,
     * leaves the overlay untouched.
     */
    private var firstLoad = true
    override fun onStateChanged(state: StateLayoutEnum) {
        if (firstLoad) {
            // ERROR or EMPTY arriving before any LOADING only makes the container visible, because
            // loadViewHolder is still null. Each LOADING seen while firstLoad is true builds a
            // fresh holder.
            when (state) {
                StateLayoutEnum.LOADING -> {
                    binding.loading.visibility = View.VISIBLE
                    loadViewHolder = LoadViewHolder(binding.loading, binding.clRoot)

                    loadViewHolder?.loadingType = LoadViewHolder.LOADING_TYPE.NEWS
                    loadViewHolder?.setOnRetryListener(this)
                    loadViewHolder?.showLoading()
                }
                StateLayoutEnum.ERROR -> {
                    binding.loading.visibility = View.VISIBLE
                    loadViewHolder?.showFailed(500)
                }
                StateLayoutEnum.EMPTY -> {
                    binding.loading.visibility = View.VISIBLE
                    loadViewHolder?.showFailed(10010)
                }
                StateLayoutEnum.COMPLETE -> {
                    binding.loading.visibility = View.GONE
                    loadViewHolder?.finishLoad()
                    // From here on, onStateChanged no longer changes the overlay.
                    firstLoad = false
                }
                else -> {}
            }
        }
    }

    override fun onRefresh() {
        loadData()
    }

    /**
     * The holder is kept in mDetailTopBarHolder, so this must run before anything reads that
     * field.
     */
    override fun onCreateTopBar(parent: ViewGroup?): View? {
        mDetailTopBarHolder = CommonTopBarHolder(parent, this)
        return mDetailTopBarHolder.view
    }

    private fun isArticlesEmpty(data: HebeiSpecialDetailResponse?): Boolean {
        return data?.getData()?.articles?.size == 0
    }

    override fun onLoadMoreSuccess(data: HebeiSpecialDetailResponse?, loadMore: LoadMoreStatus?) {

    }

    override fun loadData() {
        // The result comes back asynchronously through the LiveData observer registered in
        // observeState, not through a return value.
        viewModel.loadDetail(argsId)
    }

    override fun onLoadMore(callback: LoadCallback<HebeiSpecialDetailResponse?>?) {

    }

    override fun onRetry() {
        // Retry reloads the same argsId.
        loadData()
    }

    companion object {
        const val ARGS_ID = "args_id"
    }
}
