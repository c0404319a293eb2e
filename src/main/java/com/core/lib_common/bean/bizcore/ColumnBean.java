/*
 * Describes a column with its articles and recommend widget; name and pic_url are public fields,
 * and recommend_widget is the only field with a setter.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目
 */
public class ColumnBean implements Serializable {
    /**
     * id is a String here, unlike the long id of ColumnResponse.DataBean.ColumnBean.
     */
    private String id;
    public String name;
    public String pic_url;
    private long sort_number;
    private List<ArticleBean> articles;
    private RecommendWidgetBean recommend_widget;

    public String getId() {
        return id;
    }

    public long getSort_number() {
        return sort_number;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setRecommend_widget(RecommendWidgetBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }
}
