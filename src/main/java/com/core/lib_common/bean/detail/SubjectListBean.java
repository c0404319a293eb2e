/*
 * Holds one page of a topic group's articles, and has_more, which says whether another page
 * exists; both fields are read-only.
 */
package com.core.lib_common.bean.detail;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * A page of a topic group's articles.
 */
public class SubjectListBean {

    private List<ArticleBean> article_list;
    private boolean has_more;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public boolean isHas_more() {
        return has_more;
    }
}
