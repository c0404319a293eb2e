package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 推荐位条目. No field of it is read by the app. Serializable because RecommendWidgetBean is.
 */
public class RecommendListItemBean implements Serializable {
}
