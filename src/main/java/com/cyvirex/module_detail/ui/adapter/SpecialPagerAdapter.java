/*
 * Tab pager adapter that creates one SpecialListFragment per group with the current compactMode
 * and titles each page with the group name. The TabPagerAdapter base identifies groups through
 * getDataId, getDataKey and isDataChanged, so group ids must be numeric strings.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.core.lib_common.bean.bizcore.SpecialGroupBean;
import com.cyvirex.daily.module_news.ui.adapter.TabPagerAdapter;
import com.cyvirex.module_detail.ui.fragment.SpecialListFragment;

import java.util.List;

public class SpecialPagerAdapter extends TabPagerAdapter<SpecialGroupBean> {

    private boolean compactMode;

    public SpecialPagerAdapter(FragmentManager fm, @NonNull List<SpecialGroupBean> dataList, boolean compactMode) {
        super(fm, dataList);
        this.compactMode = compactMode;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getGroup_name();
    }

    @Override
    protected int getDataId(SpecialGroupBean specialGroupBean) {
        // Integer.valueOf throws NumberFormatException when group_id is not a decimal integer
        // string.
        return Integer.valueOf(specialGroupBean.getGroup_id());
    }

    @Override
    protected boolean isDataChanged(SpecialGroupBean oldItem, SpecialGroupBean newItem) {
        // Only a change of name counts; a group that keeps its name is treated as unchanged.
        return !TextUtils.equals(oldItem.getGroup_name(), newItem.getGroup_name());
    }

    @Override
    public Fragment createFragment(SpecialGroupBean item) {
        return SpecialListFragment.newInstance(item, compactMode);
    }

    public void setCompactMode(boolean compactMode) {
        // createFragment reads this at creation time, so only fragments created afterwards see the
        // new value.
        this.compactMode = compactMode;
    }

    @Override
    public String getDataKey(SpecialGroupBean item) {
        return item.getGroup_name() + item.getGroup_id();
    }
}
