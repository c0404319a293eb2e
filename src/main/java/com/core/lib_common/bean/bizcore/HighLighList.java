package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 搜索高亮字段. No field of it is read by the app. Serializable because ArticleBean is.
 */
public class HighLighList implements Serializable {
}
