/*
 * A detail item built around an article, which is either passed in directly or read from another
 * DraftDetailBean.
 */
package com.core.lib_common.bean.detail;

import com.core.lib_common.bean.bizcore.ArticleBean;

/**
 * 包含列表信息的title信息
 */
public class NewsTitleBean extends DraftDetailBean {

    /**
     * Only the article reference is read from bean, and a null bean throws NullPointerException.
     */
    public NewsTitleBean(DraftDetailBean bean) {
        setArticle(bean.getArticle());
    }

    public NewsTitleBean(ArticleBean article) {
        this.setArticle(article);
    }
}
