/*
 * Base splash activity that inflates its ViewBinding by reflection, registers itself with
 * ActivityStackManager and fixes the startup order. onCreate lets a subclass redirect first, and
 * if it doesn't, initContent runs the abstract hooks in a set sequence: view, pre-init, bind,
 * observe, load.
 */
package com.cyvirex.daily.module_launcher.ui.activity

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.aliya.compat.CompatHelper
import com.core.utils.BindingReflex
import com.core.utils.StateLayoutEnum
import com.core.utils.autosize.AutoSizeCompat
import com.zjrb.core.utils.ActivityStackManager
import kotlin.LazyThreadSafetyMode

/**
 * 封装ViewBinding
 * */
abstract class SplashBaseActivity<VB : ViewBinding> : FragmentActivity() {
    /**
     * Built on first access by reflection over the subclass's VB type. It has no locking, so it
     * must be read on the main thread only.
     */
    protected val binding: VB by lazy(LazyThreadSafetyMode.NONE) {
        BindingReflex.reflexViewBinding(javaClass, layoutInflater)
    }

    /**
     * Density is converted only on the main thread. Calls from other threads get the resources
     * unchanged.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    /**
     * CompatHelper runs before super.onCreate. handleStartupRedirect returning true means the
     * subclass has taken over, so initContent is skipped here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CompatHelper.setUp(this, 1, false)
        super.onCreate(savedInstanceState)
        if (!handleStartupRedirect()) {
            initContent()
        }
        ActivityStackManager.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        ActivityStackManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /**
     * The order matters: observers are registered before loadData, so results posted by the load
     * reach them.
     */
    open fun initContent() {
        setContentView(binding.root)
        onPreInit()
        bindViews(binding)
        observeViewModel()
        loadData()
    }

    abstract fun bindViews(binding: VB)

    /**
     * 显示进度条
     */
    abstract fun showProgressView()

    /**
     * 进度条倒计时
     */
    abstract fun showProgress(duration: Long)

    /**
     * 监听VM中数据变更
     */
    abstract fun observeViewModel()

    /**
     * VM预备加载数据
     */
    abstract fun loadData()

    /**
     * 切换到下一页
     */
    abstract fun onNext()

    /**
     * 进度倒计时完成
     */
    abstract fun onProgressFinish()

    /**
     * 监听StateLayout状态
     */
    abstract fun onStateChanged(state: StateLayoutEnum)

    /**
     * The default of false lets onCreate call initContent straight away.
     */
    protected open fun handleStartupRedirect(): Boolean {
        return false
    }

    open fun onPreInit() {}
}
