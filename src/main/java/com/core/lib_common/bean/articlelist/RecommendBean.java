package com.core.lib_common.bean.articlelist;

/**
 * 推荐位. No field of it is read by the app.
 */
public class RecommendBean {
}
