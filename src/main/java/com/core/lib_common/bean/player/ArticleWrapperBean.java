/*
 * Wraps one ArticleBean; getArticle returns null if none was filled.
 */
package com.core.lib_common.bean.player;

import com.core.lib_common.bean.bizcore.ArticleBean;

/**
 * 单篇文章
 */
public class ArticleWrapperBean {
    private ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }
}
