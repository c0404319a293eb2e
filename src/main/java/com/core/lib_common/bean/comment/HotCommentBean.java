package com.core.lib_common.bean.comment;

import java.io.Serializable;

/**
 * 热门评论. No field of it is read by the app. Serializable because ArticleBean is.
 */
public class HotCommentBean implements Serializable {
}
