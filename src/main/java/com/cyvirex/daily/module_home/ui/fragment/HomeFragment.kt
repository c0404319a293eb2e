/*
 * Hosts the home screen's channel tabs: a ViewPager2 driven by NewsPagerAdapter, with one child
 * fragment per channel, linked to a TabLayout through a TabLayoutMediator. When state observation
 * starts, it shows the preloaded channels from HomeRequestPreLoad at once, or a LoadViewHolder
 * loading overlay if there are none. processData then persists each nav response to ChannelCache
 * and rebinds the pager when needed. A result from the channel manager (request code 1000) can
 * rebuild the adapter and jump to a clicked channel. Focus-image colors for the current
 * DataArticleList position are pushed to the tab bar, the visible NewsFragment, the shared
 * HomeViewModel and the parent MainFragment's header.
 */
package com.cyvirex.daily.module_home.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.cache.ChannelCache
import com.core.lib_common.db.bean.NavData
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.utils.HomeRequestPreLoad
import com.core.lib_common.utils.RedPacketManager
import com.core.lib_common.utils.WidgetUtils
import com.core.lib_common.utils.nav.Nav
import com.core.utils.StateLayoutEnum
import com.core.utils.Viewpager2Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.MainFragmentHomeBinding
import com.cyvirex.daily.module_home.ui.adapter.NewsPagerAdapter
import com.cyvirex.daily.module_home.ui.fragment.hebei.HebeiFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsHomeSecFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsVideoFragment
import com.cyvirex.daily.module_home.ui.fragment.news.RecommendFragment
import com.cyvirex.daily.module_home.ui.widget.OverlayWidget
import com.cyvirex.daily.module_home.viewmodel.HomeViewModel
import com.cyvirex.daily.module_news.ui.fragment.search.SubscriptionFragment
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.orhanobut.logger.Logger
import com.zjrb.core.utils.AppContextHolder
import com.zjrb.core.utils.click.ClickTracker
import kotlin.math.abs
import com.core.lib_common.R as CoreR

/**
 * Implements OnRetryListener so the LoadViewHolder retry action reaches onRetry, which reloads
 * through loadData.
 */
open class HomeFragment : BaseUIFragment<MainFragmentHomeBinding, HomeViewModel>(),
    LoadViewHolder.OnRetryListener {

    // Activity 作用域的 ViewModel
    private val homeViewModel: HomeViewModel by activityViewModels()

    // Overlay 控件
    private var overlayWidget: OverlayWidget? = null

    // 红包浮窗回调后置为 true
    private var floatWindowChecked = false

    // 是否为推荐频道模式（由 setArguments 控制，默认 false）
    private var isRecommendMode = false

    // 无缓存频道时，仅首次进入显示加载状态
    var loadingPending = true

    // 加载/错误状态覆盖层
    var loadViewHolder: LoadViewHolder? = null

    private var touchStartX = 0f
    private var touchStartY = 0f

    // 当前页面统一字色：-1 表示尚未应用过状态，保证首次调用一定执行
    var currentFontColor = -1

    // Pager adapter——每个频道一个 Fragment
    lateinit var mPagerAdapter: NewsPagerAdapter

    open var pendingTabIndex = -1

    /**
     * Kept so that every rebind detaches the previous mediator before a new one is attached to the
     * same tabs and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    // Tab 指示条 drawable 懒加载
    private val tabIndicator by lazy {
        // Lazy because requireContext only works once the fragment is attached; applyTabColors
        // compares this exact drawable instance with the tab's current indicator to decide whether
        // restyling can be skipped.
        ContextCompat.getDrawable(requireContext(), CoreR.drawable.tab_underline)
    }

    private val tabIndicatorWhite by lazy {
        ContextCompat.getDrawable(requireContext(), CoreR.drawable.tab_underline_white)
    }

    /**
     * The also block stores binding and rootContainer for the base class and returns the root
     * straight out of onCreateView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        MainFragmentHomeBinding.inflate(inflater).also { b ->
            binding = b
            rootContainer = binding.root
            return binding.root
        }
    }

    /**
     * Runs as an extension of the binding, so stubOverlay, viewPager and ivPlus resolve against
     * it; the adapter is attached empty here and filled later by setData.
     */
    override fun MainFragmentHomeBinding.initViews() {
        // Overlay 回调触发重新请求
        overlayWidget = OverlayWidget(stubOverlay, this@HomeFragment) { viewModel.refresh() }

        // Pager adapter：每个频道一个 Fragment
        mPagerAdapter = NewsPagerAdapter(this@HomeFragment)
        viewPager.adapter = mPagerAdapter

        // 频道管理入口
        ivPlus.setOnClickListener {
            // The double-click guard keeps a fast repeated tap from opening the channel manager
            // twice.
            if (!ClickTracker.isDoubleClick()) {
                // Request code 1000 is the value onActivityResult matches as
                // REQUEST_CHANNEL_MANAGE.
                Nav.with(requireContext()).toPath("/news/ManageChannelActivity", 1000)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.widgetView.setLocalFloat(false)   // 先关闭强制本地显示
                binding.widgetView.checkFloatWindow()     // 再检查红包浮窗
            }
        })

        // This listener is cleared in onDestroyView, so the manager does not call back into a
        // destroyed binding.
        RedPacketManager.getInstance().setListener {
            binding.widgetView.checkFloatWindow()
            floatWindowChecked = true
        }

        // 调整 ViewPager2 的触摸滑动阈值
        Viewpager2Utils.resetViewPager2TouchSlop(binding.viewPager)
    }

    override fun observeState() {
        super.observeState()
        val channels = HomeRequestPreLoad.getInstance().getCurrentChannelsData()
        if (!channels.isNullOrEmpty()) {
            // 有首启缓存时直接展示 Tab 栏
            binding.appbar.visibility = View.VISIBLE
            // The old mediator is detached first so only one mediator drives the tabs.
            tabMediator?.detach()
            // The mediator is attached before setData; its label lambda reads adapter data by
            // position, so the tabs are filled once the adapter reports its new items.
            TabLayoutMediator(binding.tabs, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
                tab.text = mPagerAdapter.data[position].name
            }.also { tabMediator = it }.attach()
            binding.tabs.requestLayout()
            // 清除 TabLayout 的长按提示
            WidgetUtils.clearTabLayoutLongPress(binding.tabs)
            mPagerAdapter.setData(channels)
            // 缓存数据直接展示时也结束加载状态
            loadViewHolder?.finishLoad()
        } else if (loadingPending) {
            // 无缓存频道时首次进入显示加载状态
            loadViewHolder = LoadViewHolder(binding.loadView, binding.root).apply {
                setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
                setOnRetryListener(this@HomeFragment)
                showLoading()
            }
            loadingPending = false
        }

        // 观察导航接口返回
        viewModel.liveData.observe(viewLifecycleOwner) {
            // Null responses are dropped here, so processData only runs on real data.
            if (it != null) processData(it)
        }
    }

    /**
     * With lazy loading, the base class calls loadData, which triggers viewModel.refresh; onRetry
     * reuses the same path.
     */
    override fun shouldLoadLazily(): Boolean = true
    override fun loadData() = viewModel.refresh()

    override fun getRecyclerView(): RecyclerView? = null

    override fun onRetry() = loadData()

    override fun onDestroyView() {
        RedPacketManager.getInstance().setListener(null)
        super.onDestroyView()
    }

    /** 读取是否为推荐模式 */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle leaves the previous mode unchanged.
        if (args != null) isRecommendMode = args.getBoolean(ARG_RECOMMEND)
    }

    /**
     * 处理导航接口返回：缓存频道，频道为空或数量变化时重新绑定 ViewPager 与 Tab
     */
    private fun processData(response: NavListResponse?) {
        // launchWhenCreated suspends the block until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            // A null or empty nav list does nothing, which keeps the current tabs and the loading
            // state.
            if (response != null && response.nav != null && response.nav.isNotEmpty()) {
                binding.appbar.visibility = View.VISIBLE
                // 持久化导航数据与频道
                ChannelCache.get().saveData(response)
                ChannelCache.get().saveChannels(response.nav)
                val channels = ChannelCache.get().getTabChannels()
                // Falls back to the raw response when the cache yields null or an empty list; for
                // example, if getTabChannels returns [], the pager uses response.nav.
                val finalChannels = channels?.takeIf { it.isNotEmpty() } ?: response.nav
                // Rebinds only when the count differs: 8 cached tabs against 8 returned channels
                // keeps the existing adapter even if the names changed.
                if (mPagerAdapter.data.isNullOrEmpty() ||
                    mPagerAdapter.data.size != finalChannels.size
                ) {
                    mPagerAdapter.setData(finalChannels)
                    tabMediator?.detach()
                    TabLayoutMediator(binding.tabs, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
                        tab.text = mPagerAdapter.data[position].name
                    }.also { tabMediator = it }.attach()
                    WidgetUtils.clearTabLayoutLongPress(binding.tabs)
                }
                // Every non-empty response moves the pager back to tab 0.
                selectFirstTab()
            }
        }
    }

    /** 切换到第一个 Tab */
    open fun selectFirstTab() = binding.viewPager.setCurrentItem(0)

    /** 根据频道 id 切换到对应的 Tab */
    open fun selectChannelById(id: String) {
        // Before initViews has created the adapter this does nothing; ids are compared as strings
        // and the first match wins.
        if (::mPagerAdapter.isInitialized) {
            for ((i, navData) in mPagerAdapter.data.withIndex()) {
                if (navData.id.toString() == id) {
                    binding.viewPager.setCurrentItem(i)
                    break
                }
            }
            return
        }
    }

    // 当前可见的子 Fragment
    val currentFragment: Fragment?
        get() = mPagerAdapter.getFragment(binding.viewPager.currentItem)

    override fun notifyRefresh() {
        if(!::mPagerAdapter.isInitialized) return
        val position = binding.viewPager.currentItem
        // Picks the refresh call by the visible child's type; any other fragment type is ignored.
        when (val fragment = mPagerAdapter.getFragment(position)) {
            is NewsFragment -> fragment.refreshAndScrollTop()
            is HebeiFragment -> fragment.scrollToTopAndRefresh()
            is RecommendFragment -> fragment.refreshRecommend()
            is NewsVideoFragment -> fragment.refreshVideo()
            is NewsHomeSecFragment -> fragment.refreshChannel()
            is SubscriptionFragment -> fragment.onRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 转发给 pager 中的子 Fragment
        if (::mPagerAdapter.isInitialized) mPagerAdapter.dispatchActivityResult(requestCode, resultCode, data)
        val REQUEST_CHANNEL_MANAGE = 1000
        val CHANNEL_CHANGED = "channel_changed"  // 是否发生过变更
        val CHANNEL_CLICK_ID = "channel_click_id"// 列表点击时的 id
        // Only a successful result with data for the request code used by ivPlus is handled.
        if (requestCode == REQUEST_CHANNEL_MANAGE && resultCode == Activity.RESULT_OK && data != null) {
            val hasChanged = data.getBooleanExtra(CHANNEL_CHANGED, false)
            // Captured before any rebuild, so the animation choice below compares against the page
            // that was showing.
            val selectedIndex = binding.viewPager.currentItem
            // 频道有变更时按缓存重建 ViewPager 与 Tab
            if (hasChanged) {
                val cache = ChannelCache.get()
                // The rebuilt adapter starts empty and is filled after the new mediator is
                // attached.
                mPagerAdapter = NewsPagerAdapter(this)
                binding.viewPager.adapter = mPagerAdapter
                // 重建完成后关联 Tab 与 ViewPager
                tabMediator?.detach()
                TabLayoutMediator(binding.tabs, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
                    tab.text = mPagerAdapter.data[position].name
                }.also { tabMediator = it }.attach()
                // 清除 TabLayout 的长按提示
                WidgetUtils.clearTabLayoutLongPress(binding.tabs)
                mPagerAdapter.setData(cache.getTabChannels())
                // 保存频道到数据库
                ChannelCache.save2db(cache.allChannels)
            }
            // 点击列表的某个频道，切换到该频道对应的tab
            val channelId = data.getLongExtra(CHANNEL_CLICK_ID, Long.MIN_VALUE)
            if (Long.MIN_VALUE != channelId && ::mPagerAdapter.isInitialized) {
                val channels = ChannelCache.get().getTabChannels()

                val index = findChannelIndex(channelId, channels)
                // The index is checked against the list of the adapter that is now attached, which
                // may have just been rebuilt.
                if (index in 0..mPagerAdapter.data.size) {
                    // Posted 100 ms later, after the rebuild. The switch animates only for a
                    // neighbouring page: from 3 to 4 it scrolls smoothly, from 3 to 7 it jumps.
                    Handler().postDelayed({
                        binding.viewPager.setCurrentItem(index, abs(selectedIndex - index) == 1)
                    }, 100)
                }
            }
        }
    }

    /** 按栏目 id 查找频道下标，找不到返回 -1 */
    open fun findChannelIndex(channelId: Long, channels: List<NavData>?) =
        channels?.indices?.firstOrNull { channelId == channels[it].id } ?: -1

    /**
     * 根据焦点图当前位置的配置，更新 Tab、当前子页面及导航栏的配色
     */
    open fun applyFocusStyle(mDataArticleList: DataArticleList?, mPosition: Int) {
        // The three values are read for the same position, then applied in order: tab bar, visible
        // child, the activity-scoped LiveData and finally the parent header.
        val fontColor = getFocusFontColor(mDataArticleList, mPosition, true)
        val navFontColor = getFocusNavFontColor(mDataArticleList, mPosition, true)
        val bgColor = getFocusBgColor(mDataArticleList, mPosition)
        Logger.d("fontColor:$fontColor\nnavFontColor:$navFontColor\ncolor:$bgColor")
        applyTabColors(fontColor, bgColor)
        updateCurrentFragmentStyle(fontColor, bgColor)
        // Publishes the background color through the activity-scoped view model, so other
        // observers of intLiveData receive it.
        homeViewModel.intLiveData.value = bgColor

        (parentFragment as? MainFragment)?.applyHeaderTint(navFontColor)
    }


    override fun onStateChanged(state: StateLayoutEnum) {
        super.onStateChanged(state)
        when (state) {
            StateLayoutEnum.ERROR -> loadViewHolder?.showFailed(300404)
            StateLayoutEnum.COMPLETE -> loadViewHolder?.finishLoad()
            else -> {}
        }
    }

    /**
     * The app bar background is applied on every call, even when the text styling is skipped
     * below.
     */
    open fun applyTabColors(fontColor: Int, bgColor: Int) {
        binding.appbar.setBackgroundColor(bgColor)
        // 状态未变时跳过
        if (currentFontColor == fontColor && tabIndicator == binding.tabs.tabSelectedIndicator) return
        // 1 selects dark text with the dark indicator and tint; any other value selects white.
        if (fontColor == 1) {
            binding.tabs.setTabTextColors(
                Color.parseColor("#7b7b7b"),
                requireContext().getColor(R.color._000000_7a7b7d)
            )
            binding.tabs.setSelectedTabIndicator(tabIndicator)
            binding.ivPlus.imageTintList = ColorStateList.valueOf(Color.parseColor("#353535"))
        } else {
            binding.tabs.setTabTextColors(Color.WHITE, Color.WHITE)
            binding.tabs.setSelectedTabIndicator(tabIndicatorWhite)
            binding.ivPlus.imageTintList = ColorStateList.valueOf(Color.WHITE)
        }
        currentFontColor = fontColor
    }

    /**
     * 焦点图当前位置的字色，仅当前子页面为 NewsFragment 时取焦点图配置，否则为 1
     */
    open fun getFocusFontColor(
        mDataArticleList: DataArticleList?, position: Int, sureAlpha: Boolean
    ): Int {
        // Stays 1 when the list is null, the position is out of range or the visible page is not a
        // NewsFragment.
        var fontColor = 1
        if (mDataArticleList != null && mDataArticleList.focus_list != null && position >= 0 && position < mDataArticleList.focus_list.size) {
            val focusBean = mDataArticleList.focus_list[position]
            fontColor = if (mPagerAdapter.getFragment(binding.viewPager.currentItem) is NewsFragment) {
                focusBean.font_color
            } else {
                1
            }
        }
        return fontColor
    }

    /**
     * 获取导航栏文字颜色，未配置（-1）时使用焦点图字色
     */
    open fun getFocusNavFontColor(
        mDataArticleList: DataArticleList?, position: Int, sureAlpha: Boolean
    ): Int {
        var fontColor = 1
        if (mDataArticleList != null && mDataArticleList.focus_list != null
            && position in mDataArticleList.focus_list.indices) {
            fontColor = if (mPagerAdapter.getFragment(binding.viewPager.currentItem) is NewsFragment) {
                val mFocusBean = mDataArticleList.focus_list[position]
                val navFontColor = mFocusBean.nav_font_color
                // -1 means no nav color is set, so the focus font color is used instead.
                if (navFontColor == -1) {
                    getFocusFontColor(mDataArticleList, position, sureAlpha)
                } else {
                    navFontColor
                }
            } else {
                1
            }
        }
        return fontColor
    }

    /**
     * 焦点图当前位置的背景色，默认白色
     */
    open fun getFocusBgColor(mDataArticleList: DataArticleList?, mPosition: Int): Int {
        // White is the default; an empty or unparsable color_code leaves it in place.
        var color = AppContextHolder.getContext().getColor(R.color.white)
        if(mDataArticleList != null && mDataArticleList.focus_list != null
            && mPosition in mDataArticleList.focus_list.indices){
            if (mPagerAdapter.getFragment(binding.viewPager.currentItem) is NewsFragment) {
                val focusBean = mDataArticleList.focus_list[mPosition]
                val colorCode = focusBean.color_code
                if (!TextUtils.isEmpty(colorCode)) {
                    try {
                        // Color.parseColor throws IllegalArgumentException for an unknown format,
                        // which the catch absorbs.
                        color = Color.parseColor(colorCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return color
    }

    /**
     * 为当前 NewsFragment 的刷新头和推荐文字列表 holder 设置背景色与字色
     */
    open fun updateCurrentFragmentStyle(fontColor: Int, bgColor: Int) {
        // Nothing happens when the adapter has no fragment for the current position.
        val currentFragment = mPagerAdapter.getFragment(binding.viewPager.currentItem) ?: return
        if (currentFragment is NewsFragment) {
            currentFragment.refreshHeader?.apply {
                // The header switches to light mode only when fontColor is 0, the white-text
                // style.
                setLightMode(fontColor == 0)
                setItemBg(bgColor)
            }
            // A missing adapter or recommend-text holder ends the styling after the header.
            val adapter = currentFragment.adapter ?: return
            val holder = adapter.getRecommendNewsTextListHolder() ?: return
            holder.itemView.setBackgroundColor(bgColor)
            val container = holder.itemView.findViewById<View>(R.id.container)!!
            // The rounded background and light text apply only with white text and the holder at
            // adapter position 1; in every other case, for example the holder at position 2, the
            // container gets the plain color resource and dark text.
            if(fontColor == 0 && holder.adapterPosition == 1){
                container.setBackgroundResource(R.drawable.module_list_recomment_news_text_list_holder_bg)
                holder.updateTextColors(true)
            }else{
                container.setBackgroundResource(R.color._00000000_ffffff)
                holder.updateTextColors(false)
            }
        }
    }

    companion object {
        // 推荐模式参数 key
        const val ARG_RECOMMEND = "recommend"

        const val RECOMMEND_TITLE = "推荐"

        /**
         * Creates the fragment without arguments, so isRecommendMode stays false.
         */
        fun createFragment(): HomeFragment = HomeFragment()
    }
}
