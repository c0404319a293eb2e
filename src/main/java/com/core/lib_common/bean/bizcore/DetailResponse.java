/*
 * Holds a column detail reply: code and message, and data with the column, typed as
 * ColumnResponse's column, plus its pinned and ordinary article lists.
 */
package com.core.lib_common.bean.bizcore;

import java.util.List;

/**
 * 栏目详情：栏目、它的置顶文章与文章；code 200 为成功
 */
public class DetailResponse {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public ColumnResponse.DataBean.ColumnBean detail;
        public List<SubscriptionArticleBean> elements;
        public List<SubscriptionArticleBean> top_article_list;
    }
}
