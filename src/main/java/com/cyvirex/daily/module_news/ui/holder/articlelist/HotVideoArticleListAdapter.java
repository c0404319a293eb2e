/*
 * Adapter for the videos of a hot video row: each ArticleBean in the list given to the constructor
 * is shown by a ColumnVideoHolder.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The videos of a hot video row, one video row each.
 */
public class HotVideoArticleListAdapter extends BaseRecyclerAdapter<ArticleBean> {

    public HotVideoArticleListAdapter(List<ArticleBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item gets the same holder type and layout.
        return new ColumnVideoHolder(parent);
    }
}
