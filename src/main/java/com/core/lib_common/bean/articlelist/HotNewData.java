package com.core.lib_common.bean.articlelist;

/**
 * 24小时热闻条目. No field of it is read by the app.
 */
public class HotNewData {
}
