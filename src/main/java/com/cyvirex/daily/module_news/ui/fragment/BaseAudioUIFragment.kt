package com.cyvirex.daily.module_news.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.viewmodel.BaseViewModel
import com.core.lib_player.short_video.vertical.SingleVerticalFullScreenActivity
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment

/**
 * View-model list page with audio rows, under the names its pages use: initView (views),
 * initObserver (observers), initData (first load), onStateLayoutChanged (load states) and
 * provideRecyclerView (the list).
 */
abstract class BaseAudioUIFragment<VB : ViewBinding, VM : BaseViewModel> : BaseUIFragment<VB, VM>() {

    protected val mBinding: VB get() = binding

    protected val mViewModel: VM get() = viewModel

    /** When set, a tap on a video row opens its article instead of playing. */
    protected val itemClickMode: Boolean get() = alwaysOpenDetail

    open fun VB.initView() {}

    /** Observes the load states; pages add their own observers after calling it. */
    open fun initObserver() {
        super.observeState()
    }

    open fun initData() {}

    open fun onStateLayoutChanged(state: StateLayoutEnum) {}

    abstract fun provideRecyclerView(): RecyclerView

    final override fun VB.initViews() = initView()

    final override fun observeState() = initObserver()

    final override fun loadData() = initData()

    override fun onStateChanged(state: StateLayoutEnum) = onStateLayoutChanged(state)

    override fun getRecyclerView(): RecyclerView = provideRecyclerView()

    /** The list's audio articles, handed to the player before an article opens. */
    protected fun collectAudioArticles(data: List<*>?): List<ArticleBean> = getAudioArticles(data)

    /** The vertical video page of the article. */
    protected fun openVerticalVideo(article: ArticleBean) {
        SingleVerticalFullScreenActivity.startActivity(requireContext(), article)
    }
}
