/*
 * Fragment base that creates its ViewBinding in onCreateView and keeps the root in rootContainer
 * when it is a ViewGroup. onViewCreated then runs initViews and observeState. It calls loadData
 * right away unless shouldLoadLazily returns true; in that case loading waits for onResume. With
 * lazy loading, the first resume after a view is created loads, and later resumes skip until the
 * view is recreated.
 */
package com.cyvirex.daily.module_news.ui.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.core.lib_common.viewmodel.BaseViewModel
import com.core.utils.BindingReflex
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_news.ui.fragment.list.AbsAutoPlayVideoFragment
import kotlin.LazyThreadSafetyMode

abstract class BaseUIFragment<VB : ViewBinding, VM : BaseViewModel> : AbsAutoPlayVideoFragment(),
    MvvmView<VB> {

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    open lateinit var binding: VB  // 延迟初始化，使用 lateinit

    protected var rootContainer: ViewGroup? = null  // 缓存的 View

    /**
     * True means a lazy load is still pending for the current view.
     */
    open var isDataLoaded = false  // 是否待加载数据

    protected val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) { BindingReflex.reflexViewModel(javaClass, this) }

    override fun observeState() {
        // Uses viewLifecycleOwner, so each recreated view gets a fresh observer and old ones do
        // not pile up.
        viewModel.stateViewLD.observe(viewLifecycleOwner, Observer {
            it?.let {
                onStateChanged(it)
            }
        })
    }

    open fun onStateChanged(state: StateLayoutEnum) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 使用反射创建 ViewBinding 实例，并将其赋值给 lateinit 变量
        binding = BindingReflex.reflexViewBinding(javaClass, layoutInflater)
        // rootContainer stays null when the root is a plain View.
        if (binding.root is ViewGroup) {
            rootContainer = binding.root as ViewGroup
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // 如果是懒加载并且页面可见时，加载数据
        if (shouldLoadLazily()) {
            loadDataIfNeeded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDataLoaded = true
        binding.initViews()  // 调用子类实现的初始化方法

        observeState()

        if (!shouldLoadLazily()) {
            loadData()
        }  // 调用子类实现的数据加载方法
    }

    /**
     * 判断是否需要懒加载数据
     */
    open fun shouldLoadLazily(): Boolean {
        return false  // 默认不进行懒加载
    }

    private fun loadDataIfNeeded() {
        if (isDataLoaded) {
            loadData()
            // Example: onViewCreated sets the flag true, the first onResume loads and clears it,
            // and a second onResume finds it false and skips loading.
            isDataLoaded = false  // 数据加载后设置为 false，避免重复加载
        }
    }

}
