package com.zjrb.core.recycleView;

/**
 * Load-more footer state, as set by list pages: 0 more can be loaded, 1 loading, 2 no more,
 * 3 failed.
 */
public interface LoadMoreStatus {

    void setState(int state);
}
