/*
 * A web-page detail item that wraps an article, which is either passed in directly or read from
 * another DraftDetailBean.
 */
package com.core.lib_common.bean.detail;

import com.core.lib_common.bean.bizcore.ArticleBean;

/**
 * 网页
 */
public class NewsWebBean extends DraftDetailBean{


    public NewsWebBean(ArticleBean article){
        this.setArticle(article);
    }

    /**
     * Only bean's article reference is read, and a null bean throws NullPointerException.
     */
    public NewsWebBean(DraftDetailBean bean){
        this.setArticle(bean.getArticle());
    }
}
