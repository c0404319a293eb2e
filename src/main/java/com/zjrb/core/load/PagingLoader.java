package com.zjrb.core.load;

import com.zjrb.core.recycleView.LoadMoreStatus;

/**
 * Loads the next page when the list's load-more footer comes into view.
 */
public interface PagingLoader<T> {

    /**
     * Starts loading the next page; the result goes to callback.
     */
    void onLoadMore(LoadCallback<T> callback);

    /**
     * The page that callback received; loaders that add the page themselves keep this empty.
     */
    default void onLoadMoreSuccess(T data, LoadMoreStatus loadMore) {
    }
}
