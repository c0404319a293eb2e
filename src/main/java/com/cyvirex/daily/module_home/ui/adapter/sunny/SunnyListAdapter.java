package com.cyvirex.daily.module_home.ui.adapter.sunny;

import android.view.View;

import com.core.lib_common.bean.sunny.SunnyNewsData;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;

import java.util.List;

/**
 * The sunny news list: the articles of each page loaded, as news rows.
 */
public class SunnyListAdapter extends NewsBaseAdapter {
    private View emptyView;

    public SunnyListAdapter(List data) {
        super(data);
    }

    /** Appends the page's articles. */
    @SuppressWarnings("unchecked")
    public void addSunnyData(SunnyNewsData data) {
        addData(data.channel_list, true);
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public void setEmptyView(View view) {
        emptyView = view;
        super.setEmptyView(view);
    }
}
