package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 相关新闻. No field of it is read by the app. Serializable because ArticleBean is.
 */
public class RelatedNewsBean implements Serializable {
}
