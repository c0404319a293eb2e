package com.core.lib_common.callback;

/**
 * Marks a channel page that hands its float window (DataArticleList.float_window) to the
 * AbsFloatWindowFragment holding it.
 */
public interface FloatCallback {
}
