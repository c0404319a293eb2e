/*
 * Keeps the app's navigation channels in one shared in-memory instance, split into selected tabs
 * and unselected "more" channels, and persists the channel list and a navigation version number.
 * saveChannels and saveTabChannels rebuild both lists from a caller's list, and the getters hand
 * out copies or comma-joined ids of that state. saveData stores the version in SPHelper and writes
 * the channel list to the database on an IO thread; it does not touch the in-memory lists. The
 * comparator puts selected channels first and orders each group by sortKey.
 */
package com.core.lib_common.cache;

import android.util.Log;

import com.core.lib_common.bean.NavListResponse;
import com.core.lib_common.db.BaseDaoHelper;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.db.dao.ChannelDaoHelper;
import com.core.utils.SPHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChannelCache {

    public static final String KEY_NAV_VERSION = "sp_nav_version";
    public static final String KEY_NAV_VISION = "sp_nav_vision";

    /**
     * Both lists are replaced together by saveChannels and saveTabChannels, so a channel sits in
     * exactly one of them after either call.
     */
    private List<NavData> tabs = new ArrayList<>();
    private List<NavData> mores = new ArrayList<>();
    /**
     * Built once in the constructor and shared by every sort call.
     */
    private Comparator<NavData> comparator;
    /**
     * Starts at 0; the constructor then asks SPHelper for the stored value, passing that 0 as the
     * second argument.
     */
    private int navVersion;
    /**
     * volatile makes the double-checked locking in get() publish a fully constructed instance to
     * other threads.
     */
    private static volatile ChannelCache sInstance;

    private ChannelCache() {
        comparator = new Comparator<NavData>() {
            @Override
            public int compare(NavData o1, NavData o2) {
                // Example: a selected channel with sortKey 5 sorts before an unselected one with
                // sortKey 1.
                if (o1.isSelected() && !o2.isSelected()) {
                    return -1;
                } else if (!o1.isSelected() && o2.isSelected()) {
                    return 1;
                } else {
                    // Within the same selection state, sortKey 3 against 7 gives -4, so 3 comes
                    // first.
                    return o1.getSortKey() - o2.getSortKey();
                }
            }
        };
        navVersion = SPHelper.getObject(KEY_NAV_VERSION, navVersion);
    }


    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ChannelCache get() {
        if (sInstance == null) {
            synchronized (ChannelCache.class) {
                if (sInstance == null) {
                    sInstance = new ChannelCache();
                }
            }
        }
        return sInstance;
    }

    public static void save2db(final List<NavData> channels) {
        if (channels == null || channels.isEmpty()) {
            return;
        }
        // A copy is stored, so the caller may go on sorting its list meanwhile.
        Observable.just((List<NavData>) new ArrayList<>(channels)).subscribeOn(Schedulers.io()).doOnNext(new Consumer<List<NavData>>() {
            @Override
            public void accept(List<NavData> channels) throws Exception {
                // sortKey becomes the list position, so a channel's stored order matches the order
                // it was passed in; these are the same NavData objects the caller holds.
                for (int i = 0; i < channels.size(); i++) {
                    channels.get(i).setSortKey(i);
                }
                BaseDaoHelper<NavData, Long> channelDaoHelper = new ChannelDaoHelper();
                // Deleting everything first makes the table hold exactly this list, with no
                // channels left over from an earlier save.
                channelDaoHelper.deleteAll();
                channelDaoHelper.insertOrReplaceInTx(channels);
            }
        }).subscribe(new Consumer<List<NavData>>() {
            @Override
            public void accept(List<NavData> channels) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only logged; the caller is not told and the in-memory lists are
                // unaffected.
                Log.e("ChannelCache", "save2db failed", throwable);
            }
        });
    }

    /**
     * Tabs come before mores in the result, and the caller gets a new list it can change without
     * touching the cache.
     */
    public List<NavData> getAllChannels() {
        List<NavData> list = new ArrayList<>(tabs.size() + mores.size() + 2);
        list.addAll(tabs);
        list.addAll(mores);
        return list;
    }

    public String getMoreIds() {
        StringBuffer moreIds = new StringBuffer();
        if (mores != null) {
            for (int i = 0; i < mores.size(); i++) {
                if (i != 0) {
                    moreIds.append(",");
                }
                moreIds.append(mores.get(i).getId());
            }
        }
        return moreIds.toString();
    }

    public List<NavData> getTabChannels() {
        List<NavData> tabs = new ArrayList<>();
        tabs.addAll(this.tabs);
        return tabs;
    }

    /**
     * Example: tabs with ids 3, 7 and 9 give "3,7,9"; with no tabs the result is an empty string.
     */
    public String getTabIds() {
        StringBuffer tabIds = new StringBuffer();
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (i != 0) {
                    tabIds.append(",");
                }
                tabIds.append(tabs.get(i).getId());
            }
        }
        return tabIds.toString();
    }

    /**
     * The caller's list itself is reordered by the sort, so after this call it is in
     * selected-first, sortKey order.
     */
    public void saveChannels(List<NavData> channels) {
        if (channels == null || channels.isEmpty()) {
            return;
        }

        sort(channels);

        tabs.clear();
        mores.clear();
        NavData channel;
        for (int i = 0; i < channels.size(); i++) {
            channel = channels.get(i);
            // Null entries are dropped rather than stored in either list.
            if (channel == null) {
                continue;
            }
            if (channel.isSelected()) {
                tabs.add(channel);
            } else {
                mores.add(channel);
            }
        }
    }

    /**
     * Only the version is kept in memory here; the channels go to the database and need a later
     * saveChannels call to appear in tabs and mores.
     */
    public void saveData(NavListResponse data) {
        if (data == null) {
            return;
        }
        setNavVersion(data.getNav_version());
        save2db(data.getNav());
    }

    /**
     * 保存选中的频道
     *
     * @param channels new channels
     * @return 选中的频道有没有改变
     */
    public boolean saveTabChannels(List<NavData> channels) {
        if (channels == null) {
            return false;
        }
        // A snapshot of the current tabs, taken before they are cleared, so the result can tell
        // whether the selection changed.
        List<NavData> oldTabs = new ArrayList<>(tabs.size());
        oldTabs.addAll(tabs);

        tabs.clear();
        mores.clear();
        NavData channel;
        for (int i = 0; i < channels.size(); i++) {
            channel = channels.get(i);
            // The incoming order is taken as the new order: each channel's sortKey is set to its
            // index.
            channel.setSortKey(i);

            //临时未关注的频道仍视为选中
            if (channel.tempUnconcern) {
                channel.setSelected(true);
            }

            if (channel.isSelected()) {
                tabs.add(channel);
            } else {
                mores.add(channel);
            }
        }
        sort(tabs);

        // List equality compares size, then elements in order. Example: old tabs [A, B] and new
        // tabs [B, A] are not equal, so true is returned.
        return !oldTabs.equals(tabs);
    }

    /**
     * SPHelper is written only when the value differs, so repeated calls with the same version
     * cost no storage write.
     */
    public void setNavVersion(int navVersion) {
        if (this.navVersion != navVersion) {
            this.navVersion = navVersion;
            SPHelper.put(KEY_NAV_VERSION, navVersion);
        }
    }

    public int getNavVersion() {
        return navVersion;
    }


    /**
     * Sorts in place with the selected-first comparator; a null list is ignored.
     */
    public void sort(List<NavData> channels) {
        if (channels == null) {
            return;
        }

        Collections.sort(channels, comparator);
    }

}
