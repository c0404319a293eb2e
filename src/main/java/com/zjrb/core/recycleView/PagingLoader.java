package com.zjrb.core.recycleView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.load.RefreshHeader;

/**
 * Pull to refresh as the first row of a list (adapter.setHeaderRefresh(getItemView())), under this
 * name: a RefreshHeader that tells the listener set later.
 */
public class PagingLoader {

    private final RefreshHeader header;
    private OnRefreshListener listener;

    public PagingLoader(RecyclerView recycler) {
        header = new RefreshHeader(recycler, () -> {
            if (listener != null) listener.onRefresh();
        });
    }

    public View getItemView() {
        return header.getItemView();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        header.setRefreshing(refreshing);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
