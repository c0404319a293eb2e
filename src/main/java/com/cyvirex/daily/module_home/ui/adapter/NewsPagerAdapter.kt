package com.cyvirex.daily.module_home.ui.adapter

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.lib_common.db.bean.NavData
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment

/**
 * One page per channel: the channel's news list. A channel keeps its page (item id from its link)
 * when the channel list changes.
 */
class NewsPagerAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    val data: MutableList<NavData> = ArrayList()

    fun setData(channels: List<NavData>?) {
        data.clear()
        channels?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun createFragment(position: Int): Fragment = NewsFragment.newInstance(data[position])

    override fun getItemId(position: Int) = key(data[position])

    override fun containsItem(itemId: Long) = data.any { key(it) == itemId }

    /** The page of the channel at position, null until it has been shown. */
    fun getFragment(position: Int): Fragment? {
        if (position !in data.indices) return null
        return host.childFragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    /** Passes a result on to the channel pages alive now. */
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        for (fragment in host.childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, intent)
        }
    }

    private fun key(nav: NavData) = "${nav.link}|${nav.name}".hashCode().toLong()
}
