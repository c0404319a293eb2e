/*
 * Contract for binding-based screens: view setup, state observation, data loading.
 */
package com.cyvirex.daily.module_news.ui.mvvm.view

import androidx.viewbinding.ViewBinding

interface MvvmView<VB : ViewBinding> {
    fun VB.initViews()
    fun observeState()
    fun loadData()
}
