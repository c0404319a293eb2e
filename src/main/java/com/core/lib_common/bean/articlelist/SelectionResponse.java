/*
 * Public list fields that stay null when absent; the class serializes only if ArticleBean is
 * Serializable too.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.io.Serializable;
import java.util.List;

/**
 * 精选：置顶文章与文章列表
 */
public class SelectionResponse implements Serializable {
    public List<ArticleBean> top_article_list;
    public List<ArticleBean> article_list;
}
