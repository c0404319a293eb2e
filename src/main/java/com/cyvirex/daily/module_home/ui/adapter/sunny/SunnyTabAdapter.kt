package com.cyvirex.daily.module_home.ui.adapter.sunny

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.lib_common.db.bean.NavData
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment
import com.cyvirex.daily.module_home.ui.fragment.news.SunnyFragment

/**
 * The pages of the sunny news tabs: a tab of type sunny_scheme is the sunny news list, any other
 * the news list of its channel link.
 */
class SunnyTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val data: MutableList<NavData> = ArrayList()

    fun setData(tabs: List<NavData>?) {
        data.clear()
        tabs?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun createFragment(position: Int): Fragment =
        if (data[position].nav_type == "sunny_scheme") SunnyFragment.createInstance() else NewsFragment.newInstance(data[position])
}
