/*
 * A holder whose single public field carries the latest VersionBean, null until set.
 */
package com.core.lib_common.update;

import cn.daily.news.update.model.VersionBean;

/**
 * 最新版本
 */
public class UpdateResponse {
    public VersionBean latest;
}
