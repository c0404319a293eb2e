package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 图集图片. No field of it is read by the app. Serializable because ArticleBean is.
 */
public class AlbumImageListBean implements Serializable {
}
