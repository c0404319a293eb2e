package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

/**
 * Base of the article rows.
 */
public abstract class ArticleVisibleHolder extends BaseRecyclerViewHolder<ArticleBean> {

    /**
     * Rows on the robot news page name that page in their analytics instead of the list page.
     */
    protected boolean isRobotPage;

    public ArticleVisibleHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }
}
