package com.zjrb.core.recycleView;

import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.load.PagingLoader;

/**
 * The load-more footer of a RecyclerView (see FooterLoadMore).
 */
public class FooterLoadMoreV2<T> extends FooterLoadMore<T> {

    public FooterLoadMoreV2(RecyclerView recyclerView, PagingLoader<T> loader) {
        super(recyclerView, loader);
    }
}
