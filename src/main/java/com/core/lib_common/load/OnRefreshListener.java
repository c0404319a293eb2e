package com.core.lib_common.load;

/**
 * Pull to refresh started (by the user or by RefreshHeader.autoRefresh).
 */
public interface OnRefreshListener {
    void onRefresh();
}
