/*
 * Wraps a single ArticleBean for a draft's detail, and the setter lets the article be swapped
 * after loading.
 */
package com.core.lib_common.bean.detail;

import com.core.lib_common.bean.bizcore.ArticleBean;

/**
 * 稿件详情
 */
public class DraftDetailBean {
    private ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }
}
