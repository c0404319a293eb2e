package com.core.lib_common.bean.articlelist;

/**
 * 本地推荐. No field of it is read by the app.
 */
public class LocalRecommendBean {
}
