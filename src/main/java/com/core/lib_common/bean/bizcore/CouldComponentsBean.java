package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 云组件. No field of it is read by the app. Serializable because ArticleBean is.
 */
public class CouldComponentsBean implements Serializable {
}
