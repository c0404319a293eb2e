/*
 * Shows the empty-page row of a local channel, with the text "本地暂无新闻" and the news-empty icon both
 * fixed here.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvirex.daily.module_home.R;
import com.zjrb.core.recycleView.EmptyPageHolder;

/**
 * The empty row of a local (city) channel.
 */
public class LocalEmptyHolder extends EmptyPageHolder {

    public LocalEmptyHolder(RecyclerView parent) {
        super(parent, Builder.create().content("本地暂无新闻").resId(R.mipmap.zjnews_news_empty_icon));
    }
}
