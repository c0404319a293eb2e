package com.core.lib_common.bean.articlelist;

/**
 * 热门栏目. No field of it is read by the app.
 */
public class HotColumnBean {
}
