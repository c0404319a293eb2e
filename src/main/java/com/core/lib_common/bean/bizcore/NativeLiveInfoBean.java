package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 原生直播信息. No field of it is read by the app. Serializable because ArticleBean is.
 */
public class NativeLiveInfoBean implements Serializable {
}
