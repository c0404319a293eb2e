package com.core.lib_common.callback;

/**
 * 收藏监听
 */
public interface OnIsCollectListener {
    /**
     * 操作成功
     */
    void onOperationSuccess(int position);

    /**
     * 操作失败
     */
    void onOperationFail();
}
