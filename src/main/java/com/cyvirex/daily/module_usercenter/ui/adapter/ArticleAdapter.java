package com.cyvirex.daily.module_usercenter.ui.adapter;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;

import java.util.List;

/**
 * Articles as news rows (the hot news the history page shows on a day without reads).
 */
public class ArticleAdapter extends NewsBaseAdapter {

    public ArticleAdapter(List<ArticleBean> articles) {
        super(articles);
    }
}
