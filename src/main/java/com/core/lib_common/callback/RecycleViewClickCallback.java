package com.core.lib_common.callback;

/**
 * A tap on a view (viewId) of a list row (pos, the item index).
 */
public interface RecycleViewClickCallback {
    void onClick(int viewId, int pos);
}
