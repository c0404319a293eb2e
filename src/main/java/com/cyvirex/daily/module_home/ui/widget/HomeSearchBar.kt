/*
 * Builds a search header that inflates its layout, merges a resource-change stream with a
 * header-resource query, and fills a ViewFlipper with hot words. Each constructor inflates the
 * same layout, looks up the flipper and starts observeHeaderResource at once. The merged result is
 * stored in HeadResourceInstance before it reaches the view. Hot words are added only while
 * home_title_search_looper is true, and refresh clears the flipper and asks again.
 */
package com.cyvirex.daily.module_home.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout

import com.core.lib_common.bean.init.HeadResourceInstance
import com.core.lib_common.bean.init.HeaderResource
import com.core.lib_common.utils.InitializeResources
import com.core.lib_common.utils.QueryHeaderResource
import com.cyvirex.daily.module_home.R

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeSearchBar : ConstraintLayout {
    /**
     * Read when a result arrives, not when the request starts, so setting it after construction
     * still applies to a result that lands later.
     */
    var home_title_search_looper = false         // 是否轮播热词

    var root: ViewGroup? = null

    private var hotWordContainer: ViewFlipper? = null        // 热词flipper

    /**
     * Both are replaced with new instances on every observeHeaderResource call.
     */
    private var initializeResources: InitializeResources? = null     // 响应背景资源获取
    private var queryHeaderResource: QueryHeaderResource? = null     // 请求背景资源

    constructor(context: Context) : super(context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.home_header_search_layout, this, true)

        root = contentView.findViewById<ViewGroup>(R.id.root)
        hotWordContainer = contentView.findViewById<ViewFlipper>(R.id.hot_word_container)

        observeHeaderResource()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.home_header_search_layout, this, true)

        root = contentView.findViewById<ViewGroup>(R.id.root)
        hotWordContainer = contentView.findViewById<ViewFlipper>(R.id.hot_word_container)

        observeHeaderResource()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.home_header_search_layout, this, true)

        root = contentView.findViewById<ViewGroup>(R.id.root)
        hotWordContainer = contentView.findViewById<ViewFlipper>(R.id.hot_word_container)

        observeHeaderResource()
    }

    private fun resetHotWordFlipper() {
        // In carousel mode the flipper is left alone; otherwise it is cut down to one hot-word
        // item, with no text set here, and flipping stops.
        if (home_title_search_looper) return

        hotWordContainer!!.removeAllViews()
        hotWordContainer!!.addView(
            LayoutInflater.from(context).inflate(
                R.layout.header_hot_word_item,
                hotWordContainer,
                false
            ) as TextView
        )
        hotWordContainer!!.isAutoStart = false
        hotWordContainer!!.stopFlipping()
    }

    /**
     * Reads the header resource again; the hot words shown so far are dropped first.
     */
    fun refresh() {
        // showHotWords only inserts and never removes, so without this a second result would add
        // its words next to the old ones.
        hotWordContainer?.removeAllViews()
        observeHeaderResource()
    }

    fun observeHeaderResource() {
        initializeResources = InitializeResources()
        queryHeaderResource = QueryHeaderResource()

        // zip emits only after both streams have produced a value, pairing them in order, so a
        // stream that never emits means nothing is shown. Errors go to the empty handler and are
        // dropped.
        Flowable.zip(
            initializeResources!!.onResourceChange(),
            queryHeaderResource!!.query()
        ) { resourceBiz, headerResource ->
            /******* 拆包响应数据，转换成view所需的数据  *******/
            if (resourceBiz != null) {
                headerResource.headerBackgroundUrl = resourceBiz.background_url
                headerResource.nav_font_color = resourceBiz.nav_font_color
                headerResource.zhe_font_url = resourceBiz.zhe_font_url
                if (resourceBiz.feature_list != null && resourceBiz.feature_list.size > 0) {
                    // If several features share a name, the last one in the list sets the flag.
                    for (bean in resourceBiz.feature_list) {
                        if (TextUtils.equals("black_white_style", bean.name)) {
                            headerResource.isWhiteBlackStyle = bean.enabled
                        }
                        if (TextUtils.equals("list_black_white_style", bean.name)) {
                            headerResource.isBlackWhiteListStyle = bean.enabled
                        }
                    }
                }
            }
            // Stored even when resourceBiz is null, in which case only the query's own fields are
            // set.
            HeadResourceInstance.setHeaderResource(headerResource)

            headerResource
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({ headerResource ->
            /************************* 处理头部逻辑 *************************/
            showHotWords(this, headerResource)
        }, { })
    }

    companion object {
        /**
         * Does nothing unless carousel mode is on and the list has at least one word. Example:
         * ["a","b","c"] gives three items at indexes 0, 1 and 2.
         */
        private fun showHotWords(homeSearchBar: HomeSearchBar, resource: HeaderResource?) {
            /* 显示轮播的热词 */
            if (homeSearchBar.home_title_search_looper && resource?.hot_word_list != null && resource.hot_word_list.size > 0) {
                // 取列表大小值
                val size = resource.hot_word_list.size
                var i: Int = 0
                while (i < size) {
                    // 绑定布局
                    val view = LayoutInflater.from(homeSearchBar.context).inflate(
                        R.layout.header_hot_word_item,
                        homeSearchBar.hotWordContainer,
                        false
                    ) as TextView
                    view.text = resource.hot_word_list[i]
                    // 加入翻转器
                    homeSearchBar.hotWordContainer?.addView(view, i)
                    // ViewFlipper's interval is in milliseconds, so each word stays for four
                    // seconds.
                    homeSearchBar.hotWordContainer?.flipInterval = 4000   // 再设置interval

                    i++
                }
            }
        }
    }
}
