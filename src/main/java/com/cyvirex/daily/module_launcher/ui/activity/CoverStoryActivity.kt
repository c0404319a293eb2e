/*
 * Shows start pages from a SplashViewModel in a ViewPager2 that the user cannot swipe, alongside a
 * circular progress control, and closes the screen when the pages run out or the progress control
 * is tapped. bindViews creates the view model, initContent builds the pager and registers this
 * activity as the progress listener, observeViewModel passes loaded page lists to the adapter, and
 * loadData starts loading. Page lists that arrive before setupPager has created the adapter are
 * dropped, because applyStartList only reaches the adapter through a safe call.
 */
package com.cyvirex.daily.module_launcher.ui.activity

import android.view.View
import com.core.lib_common.bean.init.AppStartList
import com.core.lib_common.ui.widget.CircleProgress
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_launcher.databinding.ActivitySplashBinding
import com.cyvirex.daily.module_launcher.ui.adapter.SplashPagerAdapter
import com.cyvirex.daily.module_launcher.viewmodel.SplashViewModel

class CoverStoryActivity : SplashBaseActivity<ActivitySplashBinding>(), CircleProgress.OnCircleProgressListener {
    
    var pagerAdapter: SplashPagerAdapter? = null
    /**
     * Created in bindViews; observeViewModel and loadData read it, so they throw
     * UninitializedPropertyAccessException if they run before bindViews.
     */
    lateinit var mViewModel: SplashViewModel
    
    override fun bindViews(binding: ActivitySplashBinding) {
        mViewModel = SplashViewModel()
        binding.splashCircleProgress.visibility = View.VISIBLE
    }
    
    override fun observeViewModel() {
        mViewModel.stateViewLD.observe(this) { if (it != null) onStateChanged(it) }
        mViewModel.liveData.observe(this) { if (it != null) applyStartList(it) }
    }
    
    override fun initContent() {
        super.initContent()
        setupPager()
    }
    
    override fun onStateChanged(state: StateLayoutEnum) {
        // Only ERROR and EMPTY get a response; every other state is ignored. onProgressFinish has
        // an empty body here, so the visible effect is only showing the progress view.
        if (state == StateLayoutEnum.ERROR || state == StateLayoutEnum.EMPTY) {
            showProgressView()
            onProgressFinish()
        }
    }
    
    override fun loadData() {
        mViewModel.loadStartPages()
    }
    
    override fun onNext() {
        val currentPosition = binding.splashVp.currentItem
        // 未到最后一页时翻到下一页，否则在多页时结束
        if (currentPosition < binding.splashVp.adapter!!.itemCount - 1) {
            // Posting defers the page change until the pager's queued work runs. The position
            // captured above is used, not a value read later.
            binding.splashVp.post { binding.splashVp.setCurrentItem(currentPosition + 1) }
        } else if (binding.splashVp.adapter!!.itemCount > 1) {
            finishSplash()
        }
    }
    
    override fun showProgressView() {
        binding.splashCircleProgress.visibility = View.VISIBLE
    }
    
    override fun showProgress(duration: Long) {
    }
    
    override fun onProgressFinish() {
    }
    
    override fun onProgressClick(view: View?) {
        finishSplash()
    }
    
    private fun setupPager() {
        // Swiping is disabled, so only onNext moves the pages. The offscreen limit keeps up to
        // three pages built on each side of the current one.
        binding.splashVp.isUserInputEnabled = false
        binding.splashVp.offscreenPageLimit = 3
        pagerAdapter = SplashPagerAdapter(this)
        binding.splashVp.adapter = pagerAdapter
        // Once registered here, a tap on the progress control reaches onProgressClick and closes
        // the screen.
        binding.splashCircleProgress.setOnCircleProgressListener(this)
    }
    
    private fun applyStartList(appStartList: AppStartList?) {
        // A null list or an empty list goes to onProgressFinish, which does nothing in this class.
        // A non-empty list replaces the adapter data.
        if (appStartList?.app_start_page_list == null || appStartList.app_start_page_list!!.isEmpty()) {
            onProgressFinish()
        } else {
            pagerAdapter?.setData(appStartList.app_start_page_list!!)
        }
    }
    
    fun cancelProgress() {
        binding.splashCircleProgress.cancel()
    }
    
    fun finishSplash() {
        finish()
    }
}
