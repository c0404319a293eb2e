/*
 * Newspaper favorites reuse the favorites list's rows and footer, but load each next page with
 * PaperFavoriteTask instead.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.usercenter.DataCollectList;
import com.core.lib_common.bean.usercenter.PaperFavoriteResponse;
import com.core.lib_common.task.usercenter.PaperFavoriteTask;
import com.zjrb.core.load.LoadCallback;

/**
 * Newspaper favorites: the favorites list's rows and footer, pages from the newspaper list.
 */
public class PaperFavoriteAdapter extends CollectListAdapter {

    public PaperFavoriteAdapter(PaperFavoriteResponse data, RecyclerView recycler) {
        // The dynamic flag is fixed to false; it matters only to the favorites task, which this
        // class does not call.
        super(data, recycler, false);
    }

    @Override
    public void onLoadMore(LoadCallback<DataCollectList> callback) {
        // This override replaces the presenter branch entirely, so setPresenter has no effect on
        // paging here. The offset is the number of rows shown, as in the base class.
        new PaperFavoriteTask((LoadCallback) callback).setTag(this).exe(getDataSize());
    }
}
