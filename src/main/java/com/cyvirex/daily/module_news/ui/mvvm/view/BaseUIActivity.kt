/*
 * Base activity that drives a fixed setup from a reflected ViewBinding and ViewModel. onCreate
 * calls setupLayout unless isManualSetup returns true. setupLayout sets the content view, runs
 * onBeforeInit, then initViews (which forwards to initView), registers the network listener,
 * observes state and loads data. Values posted to viewModel.stateViewLD reach onStateChanged.
 * Receivers registered through registerReceiver2 are remembered in receivers and unregistered in
 * onDestroy.
 */
package com.cyvirex.daily.module_news.ui.mvvm.view

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.core.lib_common.viewmodel.BaseViewModel
import com.core.utils.BindingReflex
import com.core.utils.StateLayoutEnum
import com.core.utils.autosize.AutoSizeCompat
import com.core.utils.network.AutoRegisterNetListener
import com.core.utils.network.NetworkStateChangeListener
import com.core.utils.network.NetworkTypeEnum
import com.zjrb.core.utils.i
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

abstract class BaseUIActivity<VB : ViewBinding, VM : BaseViewModel> : BaseFrameStatusActivity(),
    MvvmView<VB>, NetworkStateChangeListener {
    /**
     * Built on first access from the runtime class and layoutInflater. NONE skips synchronization,
     * so the first read must happen on one thread, as it does on the main thread in setupLayout.
     */
    protected val binding: VB by lazy(LazyThreadSafetyMode.NONE) { BindingReflex.reflexViewBinding(javaClass, layoutInflater) }

    protected val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) { BindingReflex.reflexViewModel(javaClass, this) }

    /**
     * The content view is set before initViews so views are attached. observeState runs before
     * loadData so the observer is registered before loading starts posting states. A subclass that
     * returns true from isManualSetup must call this itself.
     */
    open fun setupLayout() {
        setContentView(binding.root)
        onBeforeInit()
        binding.initViews()
        registerNetListener()
        observeState()
        loadData()
    }

    /**
     * 广播监听（建议使用LiveDataBus）
     */
    protected var receivers: MutableList<BroadcastReceiver>? = null

    /**
     * 提供一个方法 给子类或者本界面在其它地方需要注册广播时调用
     */
    open fun registerReceiver2(receiver: BroadcastReceiver, vararg actions: String) {
        // Builds one filter that matches all the given actions; with no actions, the receiver
        // matches nothing.
        val filter = IntentFilter()
        for (str in actions) {
            filter.addAction(str)
        }
        if (receivers == null) {
            receivers = ArrayList<BroadcastReceiver>()
        }
        // Registering the same receiver twice adds it to the list twice.
        receivers?.add(receiver)
        // Goes through LocalBroadcastManager, so only in-app local broadcasts reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    open fun unregisterReceivers() {
        // Does nothing if registerReceiver2 was never called.
        receivers?.let {
            for (receiver in it) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
            }
        }
    }

    /**
     * 适配密度
     */

    override fun getResources(): Resources {
        // 仅在主线程上适配密度
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Re-applies density conversion on every main-thread call. Calls from other threads
            // get the resources unadjusted.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    override fun observeState() {
        // Bound to the activity lifecycle. Null state values are dropped rather than passed to
        // onStateChanged.
        viewModel.stateViewLD.observe(this, Observer {
            it?.let {
                onStateChanged(it)
            }
        })
    }
     open fun onStateChanged(state: StateLayoutEnum) {}

    /** Pages that take the binding as a parameter override this instead of initViews. */
    open fun initView(binding: VB) {}

    /**
     * Connects the MvvmView extension to the initView hook, so subclasses can take the binding as
     * a plain parameter.
     */
    override fun VB.initViews() = initView(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isManualSetup().not()) {
            setupLayout()
        }
    }

     protected open fun isManualSetup() = false

    open fun onBeforeInit() {

    }
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, which means receivers stay live until the very end of
        // destruction.
        unregisterReceivers()
    }

    private fun registerNetListener(){
        // The lifecycle observer is given this activity as its NetworkStateChangeListener.
        lifecycle.addObserver(AutoRegisterNetListener(this))
    }

    /**
     * Only logs the change; subclasses override this to react.
     */
    override fun networkConnectChange(isConnected: Boolean) {
        (if (isConnected) "网络已连接" else "网络已断开").i()
    }

    override fun networkTypeChange(type: NetworkTypeEnum) {

    }

}
