package com.core.lib_common.callback;

/**
 * Result of adding or removing a favorite.
 */
public interface OnCollectListener {

    void onOperationSuccess();

    void onOperationFail();
}
