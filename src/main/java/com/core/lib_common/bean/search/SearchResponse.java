package com.core.lib_common.bean.search;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * One page of search results: the articles found and the names of the authors found.
 */
public class SearchResponse {
    public List<ArticleBean> article_list;
    public List<String> author_search_data;
}
