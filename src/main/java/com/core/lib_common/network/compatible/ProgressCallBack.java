package com.core.lib_common.network.compatible;

/**
 * Callback of an upload task; errors toast by default like AbsCallback.
 */
public abstract class ProgressCallBack<T> extends AbsCallback<T> {
}
