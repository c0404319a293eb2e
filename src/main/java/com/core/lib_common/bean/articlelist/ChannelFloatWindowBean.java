package com.core.lib_common.bean.articlelist;

/**
 * 频道浮窗. No field of it is read by the app.
 */
public class ChannelFloatWindowBean {
}
