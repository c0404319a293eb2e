/*
 * The application entry point sets up services only in the main process on API 28 and above, or in
 * every process below that. Core components are set up synchronously: context holder, MMKV,
 * networking, channel, UI helpers and the WebView directory. On non-first starts they are followed
 * by crash reporting. The database, Glide, Umeng preinit and the startup initializer run later on
 * an IO coroutine, and the push debug logger is attached last.
 */
package com.pelvovan.fzbnews

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.multidex.MultiDex
import cn.daily.news.update.UpdateManager
import com.core.SettingManager
import com.core.base.BaseApplication
import com.core.glide.GlideMode
import com.core.lib_common.db.DatabaseLoader
import com.core.lib_common.network.DailyExceptionTransformImpl
import com.core.lib_common.network.DailyUrlTransform
import com.core.lib_common.network.compatible.DailyParseResponse
import com.core.lib_player.audio.SideFloatHelper
import com.core.network.ApiConfig
import com.core.network.ApiManager
import com.core.utils.AppUtils
import com.core.utils.SPHelper
import com.core.utils.ToastUtils
import com.core.utils.autosize.AutoSize
import com.core.utils.network.NetworkStateClient
import com.cyvirex.daily.module_launcher.AppActivityLifecycleCallbacks
import com.cyvirex.daily.module_launcher.LazyClientLoader
import com.cyvirex.daily.module_launcher.StartupInitializer
import com.cyvirex.daily.module_launcher.ThirdPartyInitializer
import com.igexin.sdk.PushManager
import com.meituan.android.walle.WalleChannelReader
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.zjrb.core.utils.AppContextHolder
import com.zjrb.core.utils.ChannelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HBRBApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
        // Application.getProcessName exists only from API 28, so older versions cannot filter by
        // process here.
        if (SDK_INT >= Build.VERSION_CODES.P) {
            // 主进程初始化
            if (Application.getProcessName() == packageName) {
                initServices(this@HBRBApplication)
            }
        } else {
            initServices(this@HBRBApplication)
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs in attachBaseContext so that secondary dex files load before any
        // code in onCreate needs them.
        MultiDex.install(this)
    }


    @RequiresApi(Build.VERSION_CODES.P)
    fun setWebViewProcessSuffix() {
        try {
            // 为了避免多进程使用同一目录导致冲突，进行区分初始化
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = AppUtils.getProcessName(Process.myPid())
                // Only a non-main process with a non-empty name gets a suffix. It then uses its
                // own WebView data directory and does not share the main process's directory. The
                // suffix must be set before that process creates any WebView.
                if (applicationContext.packageName != processName && !TextUtils.isEmpty(
                        processName
                    )
                ) WebView.setDataDirectorySuffix(
                    processName
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The order matters: the core components must be ready before the async work and the push
     * logger that use them.
     */
    private fun initServices(application: Application) {

        // 1. 核心服务初始化
        initCoreComponents(application)

        // 2. 第三方SDK延迟初始化
        initDependencies(application)

        // 3. 推送调试日志回调
        PushManager.getInstance().setDebugLogger(application) { s -> logPushDebug(s) }

    }

    private fun logPushDebug(message: String?) {
        message!!
    }

    private fun initCoreComponents(app: Application) {

        AppContextHolder.init(app)
        SPHelper.initMMKV(app)
        ApiManager.init(
            app,
            ApiConfig.newBuilder().parseResponse(DailyParseResponse())
                .urlTransform(DailyUrlTransform()).exceptionTransform(
                    DailyExceptionTransformImpl()
                ).lazyClientLoader(LazyClientLoader())
        )

        // The context comes from AppContextHolder, so AppContextHolder.init must already have run
        // above.
        val channel = WalleChannelReader.getChannel(AppContextHolder.getContext())
        // A null or empty channel falls back to "bianfeng".
        AppUtils.setChannel(if (TextUtils.isEmpty(channel)) "bianfeng" else channel)
        AutoSize.checkAndInit(app)
        UpdateManager.init(app)
        ToastUtils.init(app)

        // Both apply blocks run in order on app: network state is registered first, then
        // EmojiCompat starts with app as its context.
        app.apply {
            registerNetworkState()
        }.apply {
            EmojiCompat.init(BundledEmojiCompatConfig(this)) // 表情兼容
        }

        SideFloatHelper.init(app)
        // WebView 多进程处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setWebViewProcessSuffix()
        }

        // 非首次启动时初始化
        if (!SettingManager.get().isFirstStart) {
            applyDebugMode(AppContextHolder.isDebug())
            initCrashReport()
        }
    }

    private fun initCrashReport() {
        ThirdPartyInitializer.getInstance().init(this)

        val processName = AppUtils.getProcessName(Process.myPid())
        val strategy = CrashReport.UserStrategy(this)
        // Crash reports upload from this process only when it is the main process or its name
        // cannot be found.
        strategy.setUploadProcess(processName == null || processName == packageName)
        CrashReport.initCrashReport(
            this
            , getString(R.string.BUGLY_APPID)
            , AppContextHolder.isDebug()
            , strategy
        )
        CrashReport.setUserId(AppUtils.getUniquePsuedoID())
    }

    private fun applyDebugMode(debug: Boolean) {
    }

    /**
     * Scans the running app processes for this pid; it returns null when the list is null or no
     * entry matches.
     */
    private val currentProcessName: String?
        get() {
            val pid = Process.myPid()
            val manager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (processInfo in manager.runningAppProcesses ?: return null) {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
            return null
        }

    /**
     * The work is launched on Dispatchers.IO in mCoroutineScope, so it may finish after onCreate
     * has returned. Its steps run one after another in the order written.
     */
    private fun initDependencies(context: Context) {

        // 异步任务
        mCoroutineScope.launch(Dispatchers.IO) {
            // 1. 数据库初始化
            DatabaseLoader.init(AppContextHolder.getContext())
            // 2:异步加载 GlideMode
            GlideMode.setProvincialTraffic(SettingManager.get().isProvincialTraffic)

            // 友盟预初始化
            UMConfigure.preInit(
                BaseApplication.context, AppContextHolder.getString(
                    R.string.umeng_appkey
                ), ChannelUtils.getChannel()
            )

            // 非首次启动才执行初始化
            if (!SettingManager.get().isFirstStart) {
                // This runs only after the database, Glide and Umeng preinit steps above have
                // completed.
                StartupInitializer.init(this@HBRBApplication)
            }
        }
    }

    private fun registerNetworkState() {
        NetworkStateClient.register()
    }

}
