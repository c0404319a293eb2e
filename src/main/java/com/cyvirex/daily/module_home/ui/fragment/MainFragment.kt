/*
 * Hosts a three-page screen: a ViewPager2 with swiping turned off, whose pages change through the
 * bottom navigation or selectTab, under a header of search bar, left logo and right hot icon that
 * is shown only on the first page. MainViewModel delivers a ResourceBiz and a HeaderRightHotIcon
 * through LiveData. bindResource stores the resource, loads the appbar background and runs the
 * update check. bindHeaderIcons needs that stored resource to choose white or black icon variants.
 * A local broadcast receiver registered in initViews raises a flag that onResume turns into a
 * search bar refresh, and onDestroyView unregisters it.
 */
package com.cyvirex.daily.module_home.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.daily.news.update.UpdateManager
import cn.daily.news.update.UpdateType
import cn.daily.news.update.model.VersionBean
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.HeaderRightHotIcon
import com.core.lib_common.utils.RedPacketManager
import com.core.lib_common.utils.WidgetUtils
import com.core.lib_common.utils.nav.Nav
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.FragmentMainBinding
import com.cyvirex.daily.module_home.ui.adapter.MainViewPagerAdapter
import com.cyvirex.daily.module_home.ui.fragment.yglz.SunPoliticsFragment
import com.cyvirex.daily.module_home.viewmodel.HomeViewModel
import com.cyvirex.daily.module_home.viewmodel.MainViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.zjrb.core.common.glide.GlideLoader
import com.zjrb.core.utils.AppContextHolder

/**
 * Declared open, as are getTabFragment and selectTab, so a subclass can change how pages are
 * looked up and selected.
 */
open class MainFragment : BaseUIFragment<FragmentMainBinding, MainViewModel>() {

    /**
     * The activityViewModels delegate scopes HomeViewModel to the host activity, so the same
     * instance is shared with other fragments there; getHomeViewModel resolves it lazily.
     */
    private val homeViewModelLazy = activityViewModels<HomeViewModel>()

    /**
     * Set by bindResource and read by bindHeaderIcons and applyHeaderTint, so header icons stay
     * undrawn until a resource has arrived.
     */
    var resourceBiz: ResourceBiz? = null
    /**
     * Kept for the right icon's click handler, which navigates only when the link is non-empty.
     */
    var headerRightHotIcon: HeaderRightHotIcon? = null

    /**
     * Page index, 0 home, 1 sun tab, 2 me; a tap on the tab that is already current triggers a
     * refresh on pages 0 and 1.
     */
    var currentTab = 0
    /**
     * Raised by the background broadcast and cleared on every onResume.
     */
    var isSearchRefreshPending = false
    var backgroundReceiver: BroadcastReceiver? = null
    /**
     * Starts at -2, and after the first applyHeaderTint that gets past its checks it holds the
     * last value passed, such as -1 from another tab tap.
     */
    private var navFontColorMode = -2

    /**
     * The fragment itself holds no list, so null is returned.
     */
    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun FragmentMainBinding.initViews() {
        // Top padding equals the status bar height, so the appbar content sits below the status
        // bar.
        binding.appbar.setPadding(
            binding.appbar.paddingLeft,
            AppContextHolder.getStatusBarHeight(),
            binding.appbar.paddingRight,
            binding.appbar.paddingBottom
        )

        setupViewPager()
        setupBottomNavigation()
        binding.searchBar.setOnClickListener {
            Nav.with(context).toPath("/news/SearchActivity")
        }

        binding.homeTopRightIcon.setOnClickListener {
            // 点击跳转链接
            headerRightHotIcon?.let {
                if (it.link.isNotEmpty()) Nav.with(context).to(it.link)
            }
        }

        // The receiver only raises a flag; the actual search bar refresh waits until onResume.
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                isSearchRefreshPending = true
            }
        }
        // The same instance is kept in backgroundReceiver so onDestroyView can unregister exactly
        // what was registered here.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                receiver,
                IntentFilter(requireActivity().getString(R.string.action_enter_the_background))
            )
        backgroundReceiver = receiver

        viewModel.refreshYglzToken()
    }

    /**
     * 给“阳光理政”tab处理返回按键
     */
    fun isSunTabBackHandled(): Boolean {
        // Returns the sun page's goBackIfPossible result on page 1 and false on any other page,
        // letting the caller fall back to its own back handling.
        return if (currentTab == 1) {
            val sunFragment = getTabFragment(1) as SunPoliticsFragment
            sunFragment.goBackIfPossible()
        } else {
            false
        }
    }

    override fun observeState() {
        super.observeState()
        // Null emissions are skipped in both observers, so stored data is never cleared by them.
        viewModel.liveData.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                bindResource(it1)
            }
        }
        // If an icon arrives before any resource, bindHeaderIcons stores it but draws nothing
        // until a later icon emission.
        viewModel.hotIconLiveData.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                bindHeaderIcons(it1)
            }
        }

        // The shared colour fills viewColorBg, which onPageSelected shows only on page 0.
        getHomeViewModel().intLiveData.observe(viewLifecycleOwner) {
            binding.viewColorBg.setBackgroundColor(it)
        }
    }

    private fun setupBottomNavigation() {
        val colorStateList = AppCompatResources.getColorStateList(
            requireContext(),
            R.color.bottom_navigation_selector
        )
        binding.bottomNavigationView.itemTextColor = colorStateList
        binding.bottomNavigationView.itemIconTintList = null // 让图标使用原始颜色

        // Ids listed in the same order as the pager pages.
        val idList = mutableListOf<Int>()
        idList.add(R.id.nav_home)
        idList.add(R.id.nav_sunny)
        idList.add(R.id.nav_me)
        // 处理底部导航长按
        WidgetUtils.clearBottomNavigationLongPress(binding.bottomNavigationView, idList)

        // A tap on a non-home tab calls applyHeaderTint(-1) while the pager still shows the old
        // page. Coming from home, currentItem is 0, so with no background image the mode becomes
        // -1 and both icon tints are cleared. Coming from another tab, it returns at once.
        // Returning true lets the item show as selected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (item.itemId == R.id.nav_home) {
                // 点击首页
                val homeFragment = getTabFragment(0)
                if (homeFragment != null && homeFragment is HomeFragment) {
                } else {
                }
            } else {
                // 点击其他tab时更改顶部标题样式
                applyHeaderTint(-1)
            }

            when (item.itemId) {
                R.id.nav_home -> {
                    // A repeat tap on the current home tab asks HomeFragment to refresh. Every
                    // switch is made without animation.
                    if (currentTab == 0) {
                        val homeFragment = getTabFragment(0) as HomeFragment
                        homeFragment.notifyRefresh()
                    }
                    currentTab = 0
                    binding.viewpager2.setCurrentItem(0, false)
                }

                R.id.nav_sunny -> {
                    if (currentTab == 1) {
                        val fragment = getTabFragment(1) as SunPoliticsFragment
                        fragment.notifyRefresh()
                    }
                    currentTab = 1
                    binding.viewpager2.setCurrentItem(1, false)
                }

                // The me tab has no repeat-tap refresh.
                R.id.nav_me -> {
                    currentTab = 2
                    binding.viewpager2.setCurrentItem(2, false)
                }
            }
            true
        }
    }

    override fun loadData() {
        viewModel.loadResource()
    }

    private fun setupViewPager() {
        val adapter = MainViewPagerAdapter(this)
        binding.viewpager2.adapter = adapter
        // 设置预加载页面数
        binding.viewpager2.offscreenPageLimit = 1
        binding.viewpager2.isUserInputEnabled = false  // 禁止滑动

        // Keeps the bottom menu in step with the pager, including changes made by selectTab. Menu
        // item index must match page position.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 根据页面位置来设置底部导航栏的选中项
                binding.bottomNavigationView.menu.getItem(position).isChecked = true

                // 控制 Toolbar 显示/隐藏
                when (position) {
                    0 -> {
                        // 首页：显示 Toolbar
                        binding.toolbarContainer.setVisibility(View.VISIBLE)

                    }

                    1 -> {
                        // 阳光理政：隐藏 Toolbar
                        binding.toolbarContainer.setVisibility(View.GONE)
                    }

                    2 -> {
                        //用户中心：隐藏 Toolbar
                        binding.toolbarContainer.setVisibility(View.GONE)
                    }

                }
                // 只有在首页(position=0)时才显示背景色视图，其他页面隐藏
                binding.viewColorBg.visibility = if (position == 0) View.VISIBLE else View.GONE

            }
        })
    }

    /**
     * nav_font_color 0 picks img_white_url and any other value img_black_url. The left logo loads
     * zhe_font_url in both cases, with the bundled logo as placeholder or fallback. An empty icon
     * URL hides the right icon.
     */
    private fun bindHeaderIcons(data: HeaderRightHotIcon?) {
        if (data == null) return
        headerRightHotIcon = data

        val resourceData = resourceBiz
        if (resourceData == null) return


        if (resourceData.nav_font_color == 0) { //0白色，1黑色
            if (resourceData.zhe_font_url.isNotEmpty()) {
                GlideLoader.with(requireContext())
                    .load(resourceData.zhe_font_url)
                    .placeholder(R.mipmap.ic_header_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(binding.homeTopLeftIcon)
            } else {
                binding.homeTopLeftIcon.setImageResource(R.mipmap.ic_header_logo)
            }

            if (data.img_white_url.isNullOrEmpty()) {
                binding.homeTopRightIcon.visibility = View.GONE
            } else {
                binding.homeTopRightIcon.visibility = View.VISIBLE
                GlideLoader.with(requireContext())
                    .load(data.img_white_url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(binding.homeTopRightIcon)
            }
        } else {
            if (resourceData.zhe_font_url.isNotEmpty()) {
                GlideLoader.with(requireContext())
                    .load(resourceData.zhe_font_url)
                    .placeholder(R.mipmap.ic_header_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(binding.homeTopLeftIcon)
            } else {
                binding.homeTopLeftIcon.setImageResource(R.mipmap.ic_header_logo)
            }

            if (data.img_black_url.isNullOrEmpty()) {
                binding.homeTopRightIcon.visibility = View.GONE
            } else {
                binding.homeTopRightIcon.visibility = View.VISIBLE
                GlideLoader.with(requireContext())
                    .load(data.img_black_url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(binding.homeTopRightIcon)
            }
        }
    }

    private fun bindResource(data: ResourceBiz?) {
        // The resource is stored before any check, so the header and tint code read the newest
        // value.
        resourceBiz = data

        val resource = resourceBiz
        if (resource == null) return

        // With no URL, the previously loaded background image stays in place.
        if (!resource.background_url.isNullOrEmpty()) {
            GlideLoader.with(binding.appbar)
                .load(resource.background_url)
                .centerCrop()
                .into(binding.ivAppbarBg)
        }

        //检查更新
        if (resource.latest_version != null) {
            // Copies the fields of latest_version into the update library's VersionBean.
            val versionBean = VersionBean()
            versionBean.force_upgraded = resourceBiz!!.latest_version.force_upgraded
            versionBean.pkg_url = resourceBiz!!.latest_version.pkg_url
            versionBean.version = resourceBiz!!.latest_version.version
            versionBean.version_code = resourceBiz!!.latest_version.version_code
            versionBean.remark = resourceBiz!!.latest_version.remark
            // When an update is needed, the dialog is shown and the red packet check waits for the
            // cancel button through onUpdateDialogAction; otherwise the check runs at once.
            // Neither happens when latest_version is null.
            if (UpdateManager.isNeedUpdate(requireActivity() as AppCompatActivity, versionBean)) {
                UpdateManager.showUpdateDialog(requireActivity() as AppCompatActivity, versionBean)
                UpdateManager.setOnUpdateClickListener { updateType, id ->
                    onUpdateDialogAction(
                        updateType,
                        id
                    )
                }
            } else {
                RedPacketManager.getInstance().checkRedPacket();
            }
        }
    }

    private fun onUpdateDialogAction(updateType: UpdateType?, id: Int) {
        // Only the cancel button leads on to the red packet check; other ids do nothing.
        if (id == R.id.update_cancel) {
            RedPacketManager.getInstance().checkRedPacket()
        }
    }

    /**
     * The lookup relies on pages being tagged "f" plus position, as ViewPager2's
     * FragmentStateAdapter does with default item ids, so page 1 is "f1". Returns null before an
     * adapter is set or when that page has not yet been created.
     */
    open fun getTabFragment(position: Int): Fragment? {// 参数:0/1/2
        return if (binding.viewpager2.adapter != null) {
            // 通过 FragmentManager 查找指定位置的 Fragment
            childFragmentManager.findFragmentByTag("f$position")
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (backgroundReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(backgroundReceiver!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs at most once per background event, because the flag is cleared on every
        // resume.
        if (isSearchRefreshPending) {
            binding.searchBar.refresh()
        }
        isSearchRefreshPending = false
    }


    /**
     * 更新是否透明顶部导航栏文案颜色
     * @param navFontColor 0白色，1黑色
     */
    fun applyHeaderTint(navFontColor: Int) {
        // 没有切换到首页tab时，直接返回
        if (binding.viewpager2.currentItem != 0) return
        // 有透明背景url时，直接返回
        val data = resourceBiz
        // With a background image, the current tint is left as it is.
        val hasBackgroundImage = data != null && data.background_url?.isNotEmpty() == true
        if (hasBackgroundImage) return

        navFontColorMode = navFontColor

        // Example: navFontColor 0 on page 0 with no background image tints both icons white, while
        // 1 or -1 clears the tint so the loaded images show their own colours.
        if (navFontColorMode == 0) {
            // 白色模式：设为白色
            binding.homeTopLeftIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.homeTopRightIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            // 黑色模式：清除 tint
            binding.homeTopLeftIcon.imageTintList = null
            binding.homeTopRightIcon.imageTintList = null
        }
    }

    private fun getHomeViewModel(): HomeViewModel {
        // The first access creates or fetches the activity-scoped instance.
        return homeViewModelLazy.value
    }

    open fun selectTab(position: Int) {
        // This call animates the page change, unlike the bottom navigation, which switches without
        // animation.
        binding.viewpager2.setCurrentItem(position)
        // The pager callback updates the bottom menu check, but unlike the navigation listener
        // this path neither refreshes a tab nor calls applyHeaderTint.
        currentTab = position
    }
}
