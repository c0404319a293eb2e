/*
 * Wraps one article list with both a getter and a setter, so it can be filled from a reply or set
 * in code.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * 直播预告
 */
public class LiveForecastBean {
    private List<ArticleBean> article_list;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }
}
