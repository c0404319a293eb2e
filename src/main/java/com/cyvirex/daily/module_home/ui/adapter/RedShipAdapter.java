package com.cyvirex.daily.module_home.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.DataRedShipListBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of the red-ship channel; each keeps its column's subscribe state.
 */
public class RedShipAdapter extends NewsBaseAdapter {

    public RedShipAdapter(DataRedShipListBean data, RecyclerView recycler) {
        super(articles(data));
    }

    private static List articles(DataRedShipListBean data) {
        return data != null && data.article_list != null ? new ArrayList<Object>(data.article_list) : null;
    }

    public void updateData(DataRedShipListBean data) {
        setData(articles(data));
    }

    /** The articles of column id take its new subscribe state. */
    public void updateSubscribeState(long id, boolean subscribe) {
        for (Object item : getData()) {
            ArticleBean article = (ArticleBean) item;
            if (String.valueOf(id).equals(article.getColumn_id())) article.setColumn_subscribed(subscribe);
        }
    }

    /** The channel comes in one page: there is no load-more to stop. */
    public void cancelLoadMore() {
    }
}
