/*
 * Shows two tabbed pages in a ViewPager2 linked to a TabLayout, filled from resource data
 * requested through `SunnyViewModel`. The first `loadData` creates a `LoadViewHolder` that shows
 * loading. State changes later switch that holder to failed or finished, and retry runs `loadData`
 * again. When data arrives, the pager adapter is filled and the tab passed in the intent is
 * selected. A touch interceptor turns off pager swiping while a gesture is mostly vertical.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.view.MotionEvent
import android.view.View
import com.core.lib_common.bean.sunny.SunnyResourceData
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.utils.StatusBarUtil
import com.core.lib_common.utils.WidgetUtils
import com.core.utils.StateLayoutEnum
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvirex.daily.module_home.databinding.ActivityYglzNewsBinding
import com.cyvirex.daily.module_home.ui.adapter.sunny.SunnyTabAdapter
import com.cyvirex.daily.module_home.viewmodel.SunnyViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import kotlin.math.abs

class YglzNewsActivity : BaseUIActivity<ActivityYglzNewsBinding, SunnyViewModel>(),
    LoadViewHolder.OnRetryListener {
    /**
     * Read from the `SELECT_TAB` extra and applied only after the data loads; `Bundle.getInt`
     * gives 0 when the key is absent.
     */
    var selectedTab: Int = 0
    lateinit var mPagerAdapter: SunnyTabAdapter

    override fun initView(binding: ActivityYglzNewsBinding) {
        //透明状态栏
        StatusBarUtil.makeStatusBarTransparent(this)
        intent.extras?.apply {
            selectedTab = getInt(SELECT_TAB)
        }
        mPagerAdapter = SunnyTabAdapter(this)
        binding.vpList.adapter = mPagerAdapter
        // The mediator indexes `tabTitle` by position, so the pager adapter must not supply more
        // than two pages.
        val tabTitle = mutableListOf<String>("阳光帮办", "记者调查")
        TabLayoutMediator(binding.tab, binding.vpList) { tab, position ->
            tab.setText(tabTitle[position])
        }.attach()
        WidgetUtils.clearTabLayoutLongPress(binding.tab)
        binding.ivTopBarBack.setOnClickListener { onBackClick(it) }
        // Records where the gesture starts and turns off pager swiping once the movement is more
        // vertical than horizontal, until the finger lifts. For example, a down at (100,100) and a
        // move to (110,160) give xMove 10 < yMove 60, so swiping is disabled.
        binding.dispatchView.setDispatchTouchInterface {
            when (it.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Up or cancel clears the start point and turns swiping back on for the next
                    // gesture.
                    downY = 0f
                    downX = 0f
                    binding.vpList.setUserInputEnabled(true)
                }
                MotionEvent.ACTION_DOWN -> {
                    downY = it.y
                    downX = it.x
                }
                MotionEvent.ACTION_MOVE -> {
                    val xMove = abs(it.x - downX)
                    val yMove = abs(it.y - downY)
                    if (xMove < yMove) {
                        binding.vpList.setUserInputEnabled(false)
                    }
                }
            }

        }
    }

    override fun isShowTopBar(): Boolean {
        return false
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    var loadViewHolder: LoadViewHolder? = null

    /**
     * Guards creation, so only one `LoadViewHolder` exists; retries reuse it.
     */
    var firstLoad = true

    var downX: Float = 0f
    var downY: Float = 0f;

    companion object {
        const val SELECT_TAB = "select_tab"
    }

    override fun onStateChanged(state: StateLayoutEnum) {
        super.onStateChanged(state)
        if (state == StateLayoutEnum.ERROR) {
            // Shows the failure view, whose retry calls back into `onRetry`.
            loadViewHolder?.showFailed(300404)
        } else if (state == StateLayoutEnum.COMPLETE) {
            loadViewHolder?.finishLoad()
        }
    }

    override fun loadData() {
        if (firstLoad) {
            loadViewHolder = LoadViewHolder(binding.view, binding.root)
            loadViewHolder?.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
            loadViewHolder?.setOnRetryListener(this)
            loadViewHolder?.showLoading()
            firstLoad = false
        }
        // Every call, first load or retry, requests the resource data again.
        viewModel.requestResource()
    }

    override fun observeState() {
        super.observeState()
        viewModel.resourceData().observe(this) {
            onDataLoaded(it)
        }

    }

    private fun onDataLoaded(it: SunnyResourceData) {
        binding.vpList.visibility = View.VISIBLE
        mPagerAdapter.setData(it.nav_list)
        // Selected after `setData`, so the page exists; each new emission selects the initial tab
        // again.
        binding.vpList.setCurrentItem(selectedTab)
    }

    override fun onRetry() {
        // `firstLoad` is already false here, so only the request is repeated.
        loadData()
    }

}
