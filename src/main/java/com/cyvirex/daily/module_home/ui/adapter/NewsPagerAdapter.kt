package com.cyvirex.daily.module_home.ui.adapter

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.lib_common.db.bean.NavData
import com.cyvirex.daily.module_home.ui.fragment.hebei.HebeiFragment
import com.cyvirex.daily.module_home.ui.fragment.news.LiveListFragment
import com.cyvirex.daily.module_home.ui.fragment.news.LocalFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment
import com.cyvirex.daily.module_home.ui.fragment.news.RedShipFragment
import com.cyvirex.daily.module_news.ui.fragment.search.SubscriptionFragment

/**
 * One page per channel, of the kind its alias names. A channel keeps its page (item id from its
 * link) when the channel list changes.
 */
class NewsPagerAdapter private constructor(private val fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    constructor(host: Fragment) : this(host.childFragmentManager, host.lifecycle)

    /** The pages of an activity (the sunny "more" page). */
    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)

    val data: MutableList<NavData> = ArrayList()

    fun setData(channels: List<NavData>?) {
        data.clear()
        channels?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    /** The page kind follows the channel's alias; a plain channel is a news list. */
    override fun createFragment(position: Int): Fragment {
        val nav = data[position]
        return when (nav.alias) {
            "local" -> LocalFragment.newInstance(nav)
            "live" -> LiveListFragment.newInstanceDefault(nav)
            "redship" -> RedShipFragment.newInstance(nav)
            "hebei" -> HebeiFragment.newInstance()
            "subscription" -> SubscriptionFragment()
            else -> NewsFragment.newInstance(nav)
        }
    }

    override fun getItemId(position: Int) = key(data[position])

    override fun containsItem(itemId: Long) = data.any { key(it) == itemId }

    /** The page of the channel at position, null until it has been shown. */
    fun getFragment(position: Int): Fragment? {
        if (position !in data.indices) return null
        return fm.findFragmentByTag("f" + getItemId(position))
    }

    /** Passes a result on to the channel pages alive now. */
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        for (fragment in fm.fragments) {
            fragment.onActivityResult(requestCode, resultCode, intent)
        }
    }

    private fun key(nav: NavData) = "${nav.link}|${nav.name}".hashCode().toLong()
}
