/*
 * Feeds a ViewPager one fragment per list item and decides which live fragments may stay when the
 * list is replaced. getItem records the item each fragment was made for. After setData calls
 * notifyDataSetChanged, getItemPosition looks up that item's key in the new list and keeps the
 * fragment at its new index unless isDataChanged reports a difference.
 */
package com.cyvirex.daily.module_news.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One fragment page per item of dataList. A page keeps its fragment while its item (same key) is
 * there and unchanged; setData with a new list rebuilds the others.
 */
public abstract class TabPagerAdapter<T> extends FragmentPagerAdapter {

    protected List<T> dataList;
    /**
     * Maps each fragment made by getItem to the item it was built from, for getItemPosition to
     * read back.
     */
    private final Map<Object, T> pageItems = new HashMap<>();

    public TabPagerAdapter(FragmentManager fm, @NonNull List<T> dataList) {
        // Only the page in view reaches the resumed state; the other pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.dataList = dataList;
    }

    protected abstract int getDataId(T item);

    protected abstract boolean isDataChanged(T oldItem, T newItem);

    public abstract Fragment createFragment(T item);

    /** Tells the items apart (name and id...). */
    public abstract String getDataKey(T item);

    public void setData(@NonNull List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = createFragment(dataList.get(position));
        pageItems.put(fragment, dataList.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so two items with the same getDataId
        // share one fragment.
        return getDataId(dataList.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        T old = pageItems.get(object);
        // A fragment with no recorded item skips the loop and is dropped. For example, if the old
        // item's key now sits at index 2 and is unchanged, the result is 2; if isDataChanged
        // returns true, POSITION_NONE makes the pager rebuild that page.
        for (int i = 0; old != null && i < dataList.size(); i++) {
            T item = dataList.get(i);
            if (getDataKey(item).equals(getDataKey(old))) return isDataChanged(old, item) ? POSITION_NONE : i;
        }
        // No item with the old key is left, so the pager removes this fragment.
        return POSITION_NONE;
    }
}
