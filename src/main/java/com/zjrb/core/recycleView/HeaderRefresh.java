package com.zjrb.core.recycleView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull to refresh as the first row of a list; the same row as PagingLoader.
 */
public class HeaderRefresh extends PagingLoader {

    public HeaderRefresh(RecyclerView recycler) {
        super(recycler);
    }
}
