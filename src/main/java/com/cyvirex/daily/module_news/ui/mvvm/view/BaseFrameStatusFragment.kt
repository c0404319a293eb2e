/*
 * Fragment version of the status-helper pattern. Here the helper is created in onViewCreated, not
 * at fragment creation. The replaceLoad overloads wrap a page view in a LoadViewHolder bound to
 * the fragment's container. notifyRefresh is an empty hook for subclasses.
 */
package com.cyvirex.daily.module_news.ui.mvvm.view

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.utils.status.ViewStatusHelper
import com.zjrb.core.base.BaseFragment

open class BaseFrameStatusFragment : BaseFragment() {

    private var statusHelper: ViewStatusHelper? = null

    /**
     * If the view was never created, statusHelper is still null and nothing is saved for it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        statusHelper?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusHelper = createStatusHelper()
        statusHelper?.onRestoreInstanceStatus(savedInstanceState)
    }

    protected open fun createStatusHelper(): ViewStatusHelper? = null

    fun replaceLoad(): LoadViewHolder? {
        // Uses the fragment's own root view, so it returns null before onCreateView has returned
        // or after the view is gone.
        return view?.let { LoadViewHolder(it, container) }
    }

    fun replaceLoad(pageView: View?): LoadViewHolder? {
        return pageView?.let { LoadViewHolder(it, container) }
    }

    /**
     * Same as the single-view overload, but it also applies the given loading type, which may be
     * null, to the new holder.
     */
    fun replaceLoad(pageView: View?, type: LoadViewHolder.LOADING_TYPE?): LoadViewHolder? {
        return pageView?.let { LoadViewHolder(it, container).also {loadViewHolder->
            loadViewHolder.setLoadingType(type)
        }}
    }

    fun replaceLoad(@IdRes id: Int): LoadViewHolder? {
        // Passes the lookup result to the View? overload, which returns null when that result is
        // null.
        return replaceLoad(findViewById(id))
    }

    open fun notifyRefresh() {
    }
}
