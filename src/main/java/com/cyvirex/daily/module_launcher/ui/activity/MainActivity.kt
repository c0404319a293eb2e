/*
 * Hosts the MainFragment found at R.id.main_fragment and handles app-level entry work. During view
 * setup it records the start time, registers push handling and runs StartupInitializer. Incoming
 * data is routed to navigation or to a tab: URL and push extras in onResume, deep-link query and
 * path in onNewIntent. Each extra is removed after use so that later resumes with the same intent
 * do not repeat it. A local broadcast sets pendingHomeReset, which the next onResume consumes by
 * selecting tab 0. Back presses go to the fragment first, then exit needs a second press within
 * one second.
 */
package com.cyvirex.daily.module_launcher.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.core.SettingManager
import com.core.lib_common.push.Push
import com.core.lib_common.push.bean.PushBody
import com.core.lib_common.utils.nav.Nav
import com.core.lib_common.viewmodel.EmptyViewModel
import com.core.lib_player.utils.AnalyticUtil
import com.cyvirex.daily.module_home.ui.fragment.HomeFragment
import com.cyvirex.daily.module_home.ui.fragment.MainFragment
import com.cyvirex.daily.module_launcher.R
import com.cyvirex.daily.module_launcher.StartupInitializer
import com.cyvirex.daily.module_launcher.databinding.ActivityMainBinding
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.igexin.sdk.PushManager
import com.zjrb.core.utils.ToastUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MainActivity : BaseUIActivity<ActivityMainBinding, EmptyViewModel>() {
    val tag: String = "MainActivity"

    companion object{
        /**
         * Action matched by the local receiver; a sender must broadcast this exact string through
         * LocalBroadcastManager.
         */
        private const val RESET_HOMEPAGE_ACTION = "reset_homepage"
    }

    /**
     * Set by the receiver and cleared in onResume, so a home reset takes effect at the next resume
     * rather than on arrival.
     */
    private var pendingHomeReset = false
    /**
     * 0 or 1. It is 1 while the one-second window for a second back press is open.
     */
    private var exitPressCount = 0

    private val resetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pendingHomeReset = true
        }
    }

    override fun loadData() {
    }

    override fun ActivityMainBinding.initViews() {
        // The start time is recorded first, before push registration and StartupInitializer run.
        recordAppStartTime()
        initPushService()
        StartupInitializer.initialize(this@MainActivity)
    }

    override fun observeState() {
        super.observeState()
        // Registered here and unregistered in onDestroy. Without the unregister, the
        // LocalBroadcastManager singleton would keep holding this receiver, and through it the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            resetReceiver,
            IntentFilter(RESET_HOMEPAGE_ACTION)
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将结果分发给所有 Fragment
        run {
            // Walks the top-level fragments. dispatchActivityResult then descends into each
            // fragment's child fragments.
            var index = 0
            val size = supportFragmentManager.fragments.size
            while (index < size) {
                val fragment: Fragment = supportFragmentManager.fragments[index]
                dispatchActivityResult(fragment, requestCode, resultCode, data)
                index++
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resetReceiver)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the fragment consumed the back press, the double-press exit logic is skipped
            // entirely.
            if (handleBackInFragment()) {
                return true
            }
            // On the first press the count becomes 1, a tip is shown and a one-second RxJava timer
            // resets the count to 0. A second press before the reset falls through to
            // super.onKeyDown, which applies the default back handling.
            if (exitPressCount == 0) {
                exitPressCount++
                ToastUtils.show(this, R.string.exit_application_tip)
                Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe { exitPressCount = 0 }
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * 接收第三方唤起的 APP，分发消息
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onResume, which reads getIntent, see the new intent's
        // url, push_data and style extras.
        setIntent(intent)
        //第三方资源 type eg: recommend video
        val data = intent.data
        val mainFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment?

        if (data != null && mainFragment != null) {
            // For "recommend", tab 0 is cast to HomeFragment and its arguments are replaced by a
            // bundle with recommend=true.
            when (data.getQueryParameter("item")) {
                "recommend" -> {
                    val fragmentRecommend =
                        mainFragment.getTabFragment(0) as HomeFragment
                    val bundle = Bundle()
                    bundle.putBoolean("recommend", true)
                    fragmentRecommend.arguments = bundle
                }

                "video" -> {
                    mainFragment.getTabFragment(0)?.let {
                        val fragment = it as HomeFragment
                    }
                }
            }

            // The path chooses the tab: "sunny" is checked first and selects tab 1, otherwise
            // "user/center" selects tab 2. Example: the path "/sunny/list" selects tab 1.
            var type: String = data.getPath()!!
            if (type.contains("sunny")) {
                mainFragment.selectTab(1)
            } else if (type.contains("user/center")) {//分发到个人中心
                mainFragment.selectTab(2)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val intent = getIntent()
        //处理外部缓入Url数据
        handleUrlExtra(intent)
        handlePushIntent()
        // 处理 APP 信息统计
        run {
            val intent1 = getIntent()
            if (intent1.extras != null) {
                val extras = intent1.extras
                // Reports start style "1" and removes the extra, so it is counted once per intent.
                if (extras!!.containsKey("style")) {
                    AnalyticUtil.appStartStyle(this, "1")
                    intent1.removeExtra("style")
                }
            }
        }
        //重置首页
        if (pendingHomeReset) {
            // A missing fragment skips the tab change, but the flag is still cleared.
            val mainFragment = supportFragmentManager
                .findFragmentById(R.id.main_fragment) as MainFragment?
            mainFragment?.selectTab(0)
            pendingHomeReset = false
        }
    }

    /**
     * 处理外部链接
     */
    private fun handleUrlExtra(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            val url = extras.getString("url")
            // A missing or empty url is skipped, and the extra is removed only after navigation.
            if (!TextUtils.isEmpty(url)) {
                Nav.with(this).to(url)
                intent.removeExtra("url")
            }
        }
    }

    private fun handlePushIntent() {
        val intent = getIntent()
        // push_data is the PushBody (Parcelable) that PushClickReceiver puts, as Push.parsePushData reads it
        val body = intent.getParcelableExtra<PushBody>("push_data")
        if (body != null) {
            Push.dispatchIntent(this, body)
        }
        // Removed whether or not a body was present, so a push is dispatched at most once per
        // intent.
        intent.removeExtra("push_data")
    }

    private fun dispatchActivityResult(
        fragment: Fragment?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Delivers the result to the fragment, then recurses depth-first through its child
        // fragments, skipping null entries. A null fragment does nothing.
        fragment?.onActivityResult(requestCode, resultCode, data)
        fragment?.childFragmentManager?.let {
            for (f in it.fragments) {
                f?.let {
                    dispatchActivityResult(
                        f,
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        }
    }

    private fun initPushService() {
        // Reflection calls registerPushActivity on the PushManager instance, passing
        // KeepLiveActivity. Any failure, such as a missing method or denied access, is caught and
        // printed, and setup continues.
        try {
            val clazz: Class<*> = PushManager::class.java
            val method = clazz.getDeclaredMethod(
                "registerPushActivity",
                Context::class.java,
                Class::class.java
            )
            method.isAccessible = true
            method.invoke(PushManager.getInstance(), this.applicationContext, KeepLiveActivity::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Runs after the reflective registration whether or not it succeeded.
        Push.init(this.applicationContext)
        Push.parsePushData(this)
    }

    private fun recordAppStartTime() {
        // Shifts the stored values: the previous start time becomes lastStartAppTime, then the
        // current time becomes startAppTime. Example: a stored 1000 with a clock of 5000 gives
        // last=1000 and start=5000.
        val appStartTime = SettingManager.get().startAppTime
        SettingManager.get().lastStartAppTime = appStartTime
        SettingManager.get().startAppTime = System.currentTimeMillis()
    }

    private fun handleBackInFragment(): Boolean {
        val mainFragment = supportFragmentManager
            .findFragmentById(R.id.main_fragment) as MainFragment?
        if (mainFragment != null) {
            // A true result means the fragment handled back. Without a MainFragment the press is
            // not handled here.
            return mainFragment.isSunTabBackHandled()
        }
        return false
    }
}
