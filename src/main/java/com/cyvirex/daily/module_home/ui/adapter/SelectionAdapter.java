/*
 * Shows each article of the selection list by its list title and opens the article when its row is
 * tapped, for the channel given at construction.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;

import java.util.List;

/**
 * The selection list: articles by title; a tap opens the article.
 */
public class SelectionAdapter extends HebeiAdapter {

    public SelectionAdapter(RecyclerView recyclerView, String channelId, List data) {
        super(data);
        this.channelId = channelId;
    }

    @Override
    protected CharSequence rowText(Object item) {
        // Every item is cast to ArticleBean here, so the list may hold only articles.
        return ((ArticleBean) item).getList_title();
    }

    @Override
    protected void onRowClick(View view, Object item, int index) {
        // The instanceof check makes a tap on any other kind of item do nothing.
        if (item instanceof ArticleBean) ArticleNavigator.openArticle(view.getContext(), item);
    }
}
