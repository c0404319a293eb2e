package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 原生直播信息: the reporter. Serializable because ArticleBean is.
 */
public class NativeLiveInfoBean implements Serializable {
    public String reporter;
}
