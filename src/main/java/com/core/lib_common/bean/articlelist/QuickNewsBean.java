package com.core.lib_common.bean.articlelist;

/**
 * 快讯推荐. No field of it is read by the app.
 */
public class QuickNewsBean {
}
