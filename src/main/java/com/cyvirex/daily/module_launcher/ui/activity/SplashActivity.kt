/*
 * Runs the launch screen. onCreate in the base class calls handleStartupRedirect, which drops
 * duplicate launcher starts, captures deep-link data into extras and shows the privacy dialog on
 * first start before anything else runs. Once past that, initContent either jumps straight to the
 * main screen or sets up the start-page pager, then asks SplashViewModel for header resources and
 * start pages. LiveData results feed the pager and the circle progress, and every exit path
 * (countdown end, tap, last page, load error or empty) goes through navigateToMain, which forwards
 * extras to "/launcher/main".
 */
package com.cyvirex.daily.module_launcher.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.daily.news.analytics.Analytics
import com.core.SettingManager
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.AppStartList
import com.core.lib_common.bean.init.HeadResourceInstance
import com.core.lib_common.bean.init.HeaderResource
import com.core.lib_common.ui.widget.CircleProgress
import com.core.lib_common.ui.widget.dialog.PrivacyDialog
import com.core.lib_common.utils.HomeRequestPreLoad
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.utils.AnalyticUtil
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_launcher.R
import com.cyvirex.daily.module_launcher.StartupInitializer
import com.cyvirex.daily.module_launcher.databinding.ActivitySplashBinding
import com.cyvirex.daily.module_launcher.ui.adapter.SplashPagerAdapter
import com.cyvirex.daily.module_launcher.viewmodel.SplashViewModel
import com.zjrb.core.utils.ActivityStackManager
import com.zjrb.core.utils.AppContextHolder
import com.zjrb.core.utils.AppUtils
import org.json.JSONObject

class SplashActivity : SplashBaseActivity<ActivitySplashBinding>(), CircleProgress.OnCircleProgressListener {

    lateinit var mViewModel: SplashViewModel
    var pagerAdapter: SplashPagerAdapter? = null
    /**
     * Counts privacy refusals in this activity instance; the third one exits the whole app.
     */
    private var disagreeCount = 0
    /**
     * Forwarded to the main screen; replaced by the intent's deep-link data in
     * handleStartupRedirect before any navigation can happen.
     */
    private var extras = Bundle()

    private fun mergeQueryParams(appLink: String, uri: Uri): String {
        if (TextUtils.isEmpty(appLink)) return ""
        val queryParameterNames = try {
            uri.queryParameterNames
        } catch (e: Exception) {
            null
        } ?: return ""
        val uriBuilder = Uri.parse(appLink).buildUpon()
        queryParameterNames.forEach { key ->
            if (!TextUtils.equals(key, URL_KEY)) uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
        }
        return uriBuilder.build().toString()
    }

    override fun bindViews(binding: ActivitySplashBinding) = Unit

    /**
     * When the activity is not the root of its task and was started as MAIN/LAUNCHER, the app is
     * already open underneath, so this copy finishes and returns true to stop startup.
     */
    private fun finishDuplicateLauncher(): Boolean {
        if (!isTaskRoot) {
            val intent = getIntent()
            val intentAction = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intentAction) {
                finish()
                return true
            }
        }
        return false
    }

    private fun setDebugMode(mode: Boolean) = Unit

    /**
     * Swiping is turned off, so pages change only through onNext. This activity is registered as
     * the progress listener, which routes countdown end and taps to navigateToMain.
     */
    private fun initViewPager() {
        binding.splashVp.isUserInputEnabled = false
        binding.splashVp.offscreenPageLimit = 3
        pagerAdapter = SplashPagerAdapter(this)
        binding.splashVp.adapter = pagerAdapter
        binding.splashCircleProgress.setOnCircleProgressListener(this)
    }

    /**
     * True when READ_PHONE_STATE has not been granted.
     */
    private fun lacksPhoneStatePermission() = arrayOf(Manifest.permission.READ_PHONE_STATE).any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }

    private fun buildExtrasFromIntent(): Bundle {
        val target = Bundle()
        val intent = getIntent()
        if (intent?.data != null) {
            val data = intent.data
            val appLink = data!!.getQueryParameter(URL_KEY)
            val scheme = data.scheme
            if (TextUtils.equals(getString(R.string.mw_scheme), scheme) && !SettingManager.get().isFirstStart) {
                AnalyticUtil.appStartStyle(this, "2")
            }
            if (TextUtils.isEmpty(appLink) && !SettingManager.get().isFirstStart) {
                AnalyticUtil.appStartStyle(this, "0")
            }
            // A missing url parameter is stored as an empty string, never as null.
            target.putString(URL_KEY, if (TextUtils.isEmpty(appLink)) "" else appLink)
            target.putString(FULL_URI_KEY, data.toString())
        }
        return target
    }

    /**
     * super.initContent attaches the view, registers the observers and starts loadData before the
     * pager exists. If start-page data arrives that early, showStartPages returns at its
     * null-adapter check.
     */
    override fun initContent() {
        super.initContent()
        if (mViewModel.shouldSkipStartPage()) {
            navigateToMain()
        } else {
            initViewPager()
        }
        uploadLoginInfo()
    }

    /**
     * Starts the home preload even when pages are skipped. An empty or missing page list ends the
     * splash at once.
     */
    private fun showStartPages(appStartList: AppStartList?) {
        HomeRequestPreLoad.getInstance().preload()
        if (mViewModel.shouldSkipStartPage()) return
        if (appStartList?.getApp_start_page_list() == null || appStartList.getApp_start_page_list().isEmpty()) {
            onProgressFinish()
            return
        }
        val adapter = pagerAdapter ?: return
        adapter.setData(appStartList.getApp_start_page_list())
    }

    override fun showProgressView() {
        binding.splashCircleProgress.visibility = View.VISIBLE
    }

    /**
     * Needs initViewPager to have run first, or pagerAdapter!! throws. With several pages, the
     * countdown is skipped and onNext ends the splash. Asking again for the same duration does not
     * restart a countdown that is already running.
     */
    override fun showProgress(duration: Long) {
        if (pagerAdapter!!.itemCount > 1) return
        if (binding.splashCircleProgress.getDuration() == duration) return
        showProgressView()
        binding.splashCircleProgress.setDuration(duration)
        binding.splashCircleProgress.start()
    }

    fun cancelProgress() = binding.splashCircleProgress.cancel()

    override fun onProgressFinish() = navigateToMain()

    override fun onProgressClick(view: View?) = navigateToMain()

    /**
     * Cancels the countdown first, so it cannot fire a second navigation after this one.
     */
    fun navigateToMain() {
        cancelProgress()
        Nav.with(this).setExtras(extras).toPath("/launcher/main")
        finish()
    }

    fun initApp() {
        setDebugMode(AppContextHolder.isDebug())
        StartupInitializer.init(this)
    }

    /**
     * A failed or empty load shows the progress view and then leaves for the main screen instead
     * of waiting.
     */
    override fun onStateChanged(state: StateLayoutEnum) {
        if (state == StateLayoutEnum.ERROR || state == StateLayoutEnum.EMPTY) {
            showProgressView()
            onProgressFinish()
        }
    }

    /**
     * Null emissions are ignored by all three observers.
     */
    override fun observeViewModel() = with(mViewModel) {
        stateViewLD.observe(this@SplashActivity, Observer { if (it != null) onStateChanged(it) })
        resourceLiveData.observe(this@SplashActivity, Observer { if (it != null) applyHeaderResource(it) })
        liveData.observe(this@SplashActivity, Observer { if (it != null) showStartPages(it) })
    }

    /**
     * Both feature names write into the same HeaderResource and store it again. When both are
     * listed, the stored object carries both style flags plus the shared background, font colour
     * and font URL.
     */
    private fun applyHeaderResource(resourceBiz: ResourceBiz?) {
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size > 0) {
            val resource = HeaderResource()
            resourceBiz.feature_list.forEach {
                if (TextUtils.equals("black_white_style", it.name)) {
                    resource.headerBackgroundUrl = resourceBiz.background_url
                    resource.nav_font_color = resourceBiz.nav_font_color
                    resource.zhe_font_url = resourceBiz.zhe_font_url
                    resource.isWhiteBlackStyle = it.enabled
                    HeadResourceInstance.setHeaderResource(resource)
                }
                if (TextUtils.equals("list_black_white_style", it.name)) {
                    resource.headerBackgroundUrl = resourceBiz.background_url
                    resource.nav_font_color = resourceBiz.nav_font_color
                    resource.zhe_font_url = resourceBiz.zhe_font_url
                    resource.isBlackWhiteListStyle = it.enabled
                    HeadResourceInstance.setHeaderResource(resource)
                }
            }
        }
    }

    /**
     * Runs once per install for a logged-in user on a later start. The flag is set before sending,
     * so a failed send is not retried. Null or empty id and phone are sent as "".
     */
    private fun uploadLoginInfo() {
        if (SettingManager.get().isFirstStart) return
        if (!SettingManager.get().isUploadLoginInfo && UserBiz.get().isLoginUser && UserBiz.get().getAccount() != null) {
            try {
                val buriedData = JSONObject()
                var accountID: String = UserBiz.get().accountID
                accountID = if (TextUtils.isEmpty(accountID)) "" else accountID
                buriedData.put("userID", accountID)
                var mobilePhone: String = UserBiz.get().getAccount().getMobile()
                mobilePhone = if (TextUtils.isEmpty(mobilePhone)) "" else mobilePhone
                buriedData.put("mobilePhone", mobilePhone)
                SettingManager.get().setUploadLoginInfo()
                Analytics.AnalyticsBuilder(this, null, null, false).setJsonData(buriedData).build().send()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Header resources always load. Start pages load only when the view model does not skip them.
     */
    override fun loadData() = with(mViewModel) {
        loadResource()
        if (!shouldSkipStartPage()) {
            loadStartPages()
        }
    }

    /**
     * Example: with 3 pages, onNext at item 2 goes to main, and at item 0 or 1 it posts a move to
     * the next item. With a single page it does nothing, and the countdown ends the splash.
     */
    override fun onNext() {
        val currentItem = binding.splashVp.currentItem
        val adapter = binding.splashVp.adapter!!
        if (currentItem >= adapter.itemCount - 1) {
            if (binding.splashVp.adapter!!.itemCount > 1) navigateToMain()
            return
        }
        binding.splashVp.post { binding.splashVp.setCurrentItem(currentItem + 1) }
    }

    /**
     * Returns true on every path, so the base onCreate never calls initContent itself. Content
     * starts only through continueStartup, which runs either here or after privacy consent.
     */
    override fun handleStartupRedirect(): Boolean {
        if (finishDuplicateLauncher()) return true
        mViewModel = SplashViewModel()
        extras = buildExtrasFromIntent()
        // Nothing else starts until the user agrees. Agreeing clears the first-start state, builds
        // the content, then runs StartupInitializer.
        if (SettingManager.get().isFirstStart) {
            PrivacyDialog()
                .setCallback(object : PrivacyDialog.Callback {
                    override fun onAgree() {
                        SettingManager.get().setFirstStartState()
                        continueStartup()
                        initApp()
                    }

                    override fun onDisAgree() {
                        disagreeCount++
                        if (disagreeCount >= 3) {
                            ActivityStackManager.getInstance().exitApp()
                        }
                    }
                })
                .showDialog(supportFragmentManager)
            return true
        }
        // If that package is running with a MainActivity on the stack, the old MainActivity is
        // closed and a new one is opened with this launch's extras.
        if (AppUtils.isAppRunning("com.pelvovan.fzbnews")) {
            if (ActivityStackManager.getInstance().hasActivity(MainActivity::class.java)) {
                ActivityStackManager.getInstance().finishActivity(MainActivity::class.java)
                navigateToMain()
                finish()
                return true
            }
        }
        return continueStartup()
    }

    private fun continueStartup(): Boolean {
        initContent()
        return true
    }

    /**
     * Bundle keys shared by the query parsing and the extras passed to the main screen.
     */
    companion object {
        const val FULL_URI_KEY = "full_uri"
        const val URL_KEY = "url"
    }
}
