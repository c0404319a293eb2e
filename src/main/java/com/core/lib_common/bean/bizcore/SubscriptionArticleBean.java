package com.core.lib_common.bean.bizcore;

/**
 * 栏目下的文章
 */
public class SubscriptionArticleBean extends ArticleBean {
}
