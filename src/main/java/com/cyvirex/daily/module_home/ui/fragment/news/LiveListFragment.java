/*
 * A channel list fragment that reuses NewsFragment's list and refresh flow but swaps in a
 * live-list network task and a video adapter. The static factory packs the channel's parameter,
 * name and type into the argument keys NewsFragment reads, and always sets show_audio to true.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.task.articlelist.LiveListTask;
import com.core.network.callback.ApiCallback;
import com.cyvirex.daily.module_home.ui.adapter.NewsAdapter;
import com.cyvirex.daily.module_home.ui.adapter.VideoAdapter;

/**
 * 功能描述:新闻中列表频道处理
 */
public class LiveListFragment extends NewsFragment {

    /**
     * Unlike LocalFragment.newInstance, this does not check data for null, so a null NavData
     * throws here.
     */
    public static Fragment newInstanceDefault(NavData data) {
        Fragment fragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", data.getNav_parameter());
        bundle.putString("channel_name", data.getName());
        bundle.putString("channel_type", data.getNav_type());
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected APIBaseTask<DataArticleList> createChannelListTask(ApiCallback<DataArticleList> callback) {
        // Hooked by NewsFragment when it loads the channel; the callback it passes receives the
        // DataArticleList result.
        return new LiveListTask(callback);
    }

    @NonNull
    @Override
    protected NewsAdapter createAdapter() {
        // The adapter starts with no data (null); the list is presumably filled later through
        // NewsAdapter's own update path.
        return new VideoAdapter(null, getRecyclerView(), this,
                2);
    }
}
