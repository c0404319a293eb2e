package com.core.lib_common.bean.comment;

/**
 * The heading row over an article's comments (it shows the article's comment count).
 */
public class NewsCommentCategoryBean {
}
