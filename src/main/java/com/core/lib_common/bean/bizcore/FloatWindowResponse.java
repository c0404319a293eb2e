package com.core.lib_common.bean.bizcore;

/**
 * 频道推荐浮窗. No field of it is read by the app.
 */
public class FloatWindowResponse {
}
