/*
 * Feeds a ViewPager2 with one NewsFragment per city. setData replaces the adapter's own copy of
 * the list and refreshes the pager, and a null list empties it. getFragment finds a page that
 * already exists by the tag ViewPager2 gives its fragments in the host's child fragment manager.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.core.lib_common.db.bean.CityBean;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per city of the local channel: the city's news list.
 */
public class LocalCityPagerAdapter extends FragmentStateAdapter {

    private final Fragment host;
    /**
     * The adapter's own copy, so callers changing their list do not affect the pages.
     */
    private final List<CityBean> cities = new ArrayList<>();

    public LocalCityPagerAdapter(Fragment host) {
        super(host);
        this.host = host;
    }

    public void setData(List<CityBean> areas) {
        cities.clear();
        if (areas != null) cities.addAll(areas);
        notifyDataSetChanged();
    }

    public CityBean getCity(int position) {
        return cities.get(position);
    }

    /** The page of the city at position, null until it has been shown. */
    public Fragment getFragment(int position) {
        // FragmentStateAdapter tags each page "f" plus its item id, and by default the id is the
        // position, so the first page is "f0".
        return host.getChildFragmentManager().findFragmentByTag("f" + getItemId(position));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return NewsFragment.newInstanceFromCity(cities.get(position));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
