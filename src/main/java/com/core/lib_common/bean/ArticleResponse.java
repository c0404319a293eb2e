/*
 * Public fields that start as null, so either article list is null whenever the reply leaves it
 * out.
 */
package com.core.lib_common.bean;

import com.core.lib_common.bean.bizcore.SubscriptionArticleBean;

import java.util.List;

/**
 * 栏目文章列表：置顶文章与文章
 */
public class ArticleResponse {
    public DataBean data;

    public static class DataBean {
        public List<SubscriptionArticleBean> elements;
        public List<SubscriptionArticleBean> top_article_list;
    }
}
