/*
 * Builds the head of the sunny news list in code: a vertical layout with a 180dp banner of focus
 * articles over a 44dp row of channel buttons. bindData installs a new banner adapter over the
 * data's focus list, hides the banner when that list is null or empty, and rebuilds the channel
 * row from recommend_four_list. A tap on a focus page goes through open, which sends a doc_type 5
 * item to the special page and any other item to the article page. A channel tap opens the "more"
 * page with that channel's id.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.base.widget.banner.Banner
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.bean.sunny.SunnyNewsData
import com.core.lib_common.utils.nav.Nav
import com.cyvirex.daily.module_news.utils.ArticleNavigator
import com.zjrb.core.common.glide.GlideLoader
import com.zjrb.core.utils.UIUtils

/**
 * The head of the sunny news list: a banner of the focus items (a special topic opens its page,
 * an article its detail) and the four channels, each opening the "more" page at its tab.
 */
class SunnyHeadBannerHolder(parent: RecyclerView) {
    val itemView = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private val banner = Banner(parent.context)
    private val channels = LinearLayout(parent.context)

    init {
        itemView.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(180f))
        itemView.addView(channels, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(44f))
    }

    fun bindData(data: SunnyNewsData) {
        // A null focus list is treated as empty, so the adapter and the visibility test below need
        // no null checks.
        val focus = data.focus_list ?: emptyList()
        banner.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = focus.size

            override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = FrameLayout(group.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    addView(ImageView(group.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                    addView(TextView(group.context).apply {
                        setTextColor(Color.WHITE)
                        setBackgroundColor(0x66000000)
                        setPadding(UIUtils.dip2px(12f), UIUtils.dip2px(6f), UIUtils.dip2px(12f), UIUtils.dip2px(6f))
                    }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
                }
                return object : RecyclerView.ViewHolder(page) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The adapter holds the list of this bind, so a later bindData shows its items
                // only through the new adapter it installs.
                val article = focus[position]
                val page = holder.itemView as FrameLayout
                (page.getChildAt(1) as TextView).text = article.list_title
                GlideLoader.with(page).load(article.firstPic).into(page.getChildAt(0) as ImageView)
                page.setOnClickListener { open(it, article) }
            }
        })
        banner.visibility = if (focus.isEmpty()) View.GONE else View.VISIBLE
        // Auto-scroll is started even when the banner is hidden for having no items.
        banner.startAutoScroll()
        // The row is cleared first, so repeated binds do not add the buttons twice.
        channels.removeAllViews()
        // Each button has width 0 and weight 1, so the row splits evenly; for example, four
        // channels get a quarter each.
        data.recommend_four_list?.forEach { nav ->
            channels.addView(TextView(itemView.context).apply {
                text = nav.name
                gravity = Gravity.CENTER
                setOnClickListener {
                    // A null channel id is sent as -1 under "args_id".
                    Nav.with(context).setExtras(Bundle().apply { putLong("args_id", nav.id ?: -1) }).toPath("/sunny/more")
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    private fun open(view: View, article: ArticleBean) {
        // Items with doc_type 5 open the special page with their id as "args_id"; items of any
        // other type open as articles.
        if (article.doc_type == 5) {
            Nav.with(view.context).setExtras(Bundle().apply { putString("args_id", article.id) }).toPath("/hebei/special")
        } else {
            ArticleNavigator.openArticle(view.context, article)
        }
    }
}
