/*
 * Runs a keyword search over a message list and shows the results in pages. The search action on
 * the input resets `page` to 1, clears the adapter and asks the view model for page 1. Each
 * load-more increments `page` and asks for the next page. Every response from `msgListData`
 * reaches `showResults`, which uses the shared `page` to decide between replacing and appending.
 * An error state moves `page` back one step, so the failed page is asked for again next time.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.utils.nav.Nav
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityYglzMsgSearchBinding
import com.cyvirex.daily.module_home.ui.adapter.YglzListAdapter
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.widget.divider.NewsSpaceDivider
import com.zjrb.core.load.LoadCallback
import com.zjrb.core.load.PagingLoader
import com.zjrb.core.recycleView.EmptyPageHolder
import com.zjrb.core.recycleView.LoadMoreStatus
import com.zjrb.core.utils.AppContextHolder
import com.zjrb.core.recycleView.FooterLoadMore

class YglzMsgSearchActivity : BaseUIActivity<ActivityYglzMsgSearchBinding, YGLZViewModel>(),
    TextView.OnEditorActionListener {
    private lateinit var listAdapter: YglzListAdapter
    /**
     * Keeps the last submitted term, so load-more and pull-to-refresh query the same keyword.
     */
    var searchKeyword: String = ""
    /**
     * A 1-based counter shared by every request path; `showResults` reads it to choose replace or
     * append, so it must be set before each request.
     */
    var page: Int = 1

    override fun initView(binding: ActivityYglzMsgSearchBinding) {
        binding.rvResult.addItemDecoration(NewsSpaceDivider(14f, 14f))
        val adapter = YglzListAdapter(binding.rvResult, false, object : PagingLoader<List<YGLZMsgData?>?> {
            override fun onLoadMore(callback: LoadCallback<List<YGLZMsgData?>?>?) {
                // Incremented before the request; if the request fails, `onStateChanged`
                // decrements it. For example, a failed page 3 drops back to 2, so the next
                // load-more asks for 3 again.
                page++
                viewModel.loadMsgList(page, 10, searchKeyword = searchKeyword)
            }

            // Left empty because appended pages arrive through `showResults` instead.
            override fun onLoadMoreSuccess(data: List<YGLZMsgData?>?, loadMore: LoadMoreStatus?) {

            }
        })
        binding.rvResult.adapter = adapter
        adapter.setOnItemClickListener { view, position -> openDetail(adapter, view, position) }


        adapter.setEmptyView(
            EmptyPageHolder(
                binding.rvResult,
                EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容")
            ).itemView
        )

        this.listAdapter = adapter

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.etInput.setOnEditorActionListener(this)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Passes the tapped item's `mhId` and `msgId` as extras to the detail route.
     */
    private fun openDetail(adapter: YglzListAdapter, view: View, position: Int) {
        Nav.with(this).setExtras(Bundle().apply {
            putString("intent_mhid", adapter.datas[position].mhId)
            putString("intent_msgid", adapter.datas[position].msgId)
        }).toPath("/yglz/message/detail")
    }


    private fun onCancelClick(v: View?) {
        AppContextHolder.hideSoftInput(binding.etInput)
        finish()
    }

    override fun loadData() {
        // Observed once, so the results of searches, refreshes and load-mores all arrive here.
        viewModel.msgListData().observe(this) {
            it?.let { data -> showResults(data) }
        }
    }

    private fun showResults(data: List<YGLZMsgData?>) {
        binding.loading.visibility = View.GONE
        binding.animationLoading.stop()
        // Page 1, from a new search or a refresh, replaces the whole list; any later page is
        // appended through the adapter's load-more path.
        if (page == 1) {
            listAdapter.datas = data
            listAdapter.notifyDataSetChanged()
        } else {
            listAdapter.onLoadMoreSuccess(data, null)
        }
    }

    override fun onStateChanged(state: StateLayoutEnum) {
        super.onStateChanged(state)
        // Stops the pull-to-refresh indicator on every state change, not only on success.
        binding.refreshLayout.finishRefresh()
        if (state == StateLayoutEnum.ERROR) {
            // The `page > 1` guard keeps the counter from going below 1 when the first page fails.
            if (page > 1) page--
            listAdapter.onLoadMoreError()

            // Makes sure the adapter ends up holding an empty list rather than null or stale data
            // when nothing has loaded.
            if (listAdapter.datas == null || listAdapter.datas.isEmpty()) {
                listAdapter.datas = mutableListOf()
                listAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Returns true only when a blank search is consumed; any other action returns false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (v === binding.etInput && actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = binding.etInput.text.toString().trim()
            if (TextUtils.isEmpty(searchKeyword)) {
                return true
            }
            AppContextHolder.hideSoftInput(binding.etInput)
            page = 1
            binding.loading.visibility = View.VISIBLE
            binding.animationLoading.start()
            // Cancels the view model's current load job, if there is one, before the new search
            // starts at page 1.
            viewModel.loadJob()?.cancel()
            // Resets the footer to MORE, so load-more can fire again after an earlier search has
            // used up its pages.
            listAdapter.getLoadMore().setState(FooterLoadMore.MORE)
            listAdapter.datas = mutableListOf()
            listAdapter.setKeyword(searchKeyword)
            viewModel.loadMsgList(page, 10, searchKeyword = searchKeyword)
        }
        return false
    }

    /**
     * A refresh keeps the current keyword and restarts from page 1.
     */
    fun onRefresh() {
        viewModel.loadJob()?.cancel()
        page = 1
        viewModel.loadMsgList(page, 10, searchKeyword = searchKeyword)
    }
}
