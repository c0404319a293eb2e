/*
 * Shows tabbed pages whose tab list comes from the view model and opens on the tab whose nav id
 * matches the id in the launching intent. loadData creates a loading overlay only once, then
 * requests the tabs. Retrying calls loadData again, which reuses that overlay. When tabs arrive,
 * the pager adapter is filled and the matching tab is selected. ERROR and COMPLETE states switch
 * the overlay to failed or finished.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.view.View
import com.core.lib_common.bean.sunny.SunnyDetailTabData
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.utils.WidgetUtils
import com.core.utils.StateLayoutEnum
import com.core.utils.Viewpager2Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvirex.daily.module_home.databinding.ActivitySunnyMoreBinding
import com.cyvirex.daily.module_home.ui.adapter.NewsPagerAdapter
import com.cyvirex.daily.module_home.viewmodel.SunnyViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity

class SunnyMoreActivity : BaseUIActivity<ActivitySunnyMoreBinding, SunnyViewModel>(),
    LoadViewHolder.OnRetryListener {

    private var tabIndex = 0
    var startX = 0f
    var startY = 0f
    var loadViewHolder: LoadViewHolder? = null
    lateinit var mPagerAdapter: NewsPagerAdapter
    /**
     * -1 when the intent has no extras. Bundle.getLong returns 0 if extras exist but lack ARGS_ID.
     */
    private var selectedNavId: Long = -1
    var needsLoad = true

    override fun onStateChanged(state: StateLayoutEnum) {
        super.onStateChanged(state)
        if (state == StateLayoutEnum.ERROR) {
            loadViewHolder?.showFailed(300404)
        } else if (state == StateLayoutEnum.COMPLETE) {
            loadViewHolder?.finishLoad()
        }
    }

    override fun ActivitySunnyMoreBinding.initViews() {
        selectedNavId = intent.extras?.getLong(ARGS_ID) ?: -1
        mPagerAdapter = NewsPagerAdapter(this@SunnyMoreActivity)
        vpList.setAdapter(mPagerAdapter)
        // Tab titles are read from the pager adapter's data by position, so a title reflects
        // whatever setData last stored.
        TabLayoutMediator(tab, vpList,
            { tab: TabLayout.Tab, i: Int -> tab.text = mPagerAdapter.data[i].name }).attach()
        ivTopBarBack.setOnClickListener { v: View? -> finish() }
        //长按限制
        WidgetUtils.clearTabLayoutLongPress(tab)
        Viewpager2Utils.resetViewPager2TouchSlop(vpList)
    }

    override fun observeState() {
        super.observeState()
        viewModel.tabLiveData.observe(this) { data: SunnyDetailTabData ->
            binding.vpList.visibility = View.VISIBLE
            mPagerAdapter.setData(data.getNav())
            val size = data.getNav().size
            // Example: with nav ids [5, 9, 12] and selectedNavId 9, tabIndex becomes 1. With no
            // match, tabIndex keeps its previous value, which starts at 0.
            for (i in 0 until size) {
                if ((data.getNav()[i].id == selectedNavId)) {
                    tabIndex = i
                    break
                }
            }
            // Posted so that the selection runs on a later main-thread pass, after the adapter
            // update above.
            binding.vpList.post { binding.vpList.setCurrentItem(tabIndex) }
        }
    }

    override fun loadData() {
        // needsLoad ensures the overlay is built and shown only on the first call. Later calls,
        // including retries, only request the tabs again.
        if (needsLoad) {
            loadViewHolder = LoadViewHolder(binding.view, binding.root)
            loadViewHolder!!.loadingType = LoadViewHolder.LOADING_TYPE.NEWS
            loadViewHolder?.setOnRetryListener(this)
            loadViewHolder?.showLoading()
            needsLoad = false
        }
        viewModel.loadTabs()
    }

    override fun isShowTopBar(): Boolean {
        return false
    }

    override fun onRetry() {
        loadData()
    }

    companion object {
        const val ARGS_ID = "args_id"
    }
}
