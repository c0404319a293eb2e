package com.cyvirex.daily.module_home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvirex.daily.module_home.ui.fragment.HomeFragment
import com.cyvirex.daily.module_home.ui.fragment.yglz.SunPoliticsFragment
import com.cyvirex.daily.module_usercenter.ui.fragment.UserCenterFragment

/**
 * The three bottom tabs: home, sunny politics, me. Item ids are the positions, so the pages are
 * tagged "f0", "f1", "f2".
 */
class MainViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> SunPoliticsFragment()
        else -> UserCenterFragment()
    }
}
