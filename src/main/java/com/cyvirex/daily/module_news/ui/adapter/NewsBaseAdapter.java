/*
 * Picks a row kind for each ArticleBean in a recycler list and builds the matching view holder.
 * getAbsItemViewType maps an article to a TYPE_ constant and onAbsCreateViewHolder turns that
 * constant back into a holder, so the two switches must stay in step. An optional
 * NewsAdapterCallback set by the owner is told when release is called.
 */
package com.cyvirex.daily.module_news.ui.adapter;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.ColumnLiveHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.HotVideoArticleListViewHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsActivityHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsPicturesHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsTextImageHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsVideoHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.RecommendNewsTextListHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.RecommendSpecialLargeImageHolder;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Article list: one row per ArticleBean, its kind chosen by the article (see getAbsItemViewType).
 */
public class NewsBaseAdapter extends BaseRecyclerAdapter {

    /**
     * Row kinds returned by getAbsItemViewType. A value with no case in onAbsCreateViewHolder gets
     * the default text-image holder.
     */
    protected static final int TYPE_GENERAL = 0, TYPE_LARGE_IMAGE = 1, TYPE_MULTI_PICTURE = 2,
            TYPE_FOUR_PICTURE = 3, TYPE_VIDEO = 4, TYPE_LIVE = 5, TYPE_ACTIVITY = 6, TYPE_SPECIAL = 7,
            TYPE_RECOMMEND = 8, TYPE_HOT_VIDEO = 9;

    /**
     * Null until setNewsAdapterCallback is called; release does nothing while it is null.
     */
    private NewsAdapterCallback newsAdapterCallback;

    public NewsBaseAdapter(List data) {
        super(data);
    }

    /**
     * A recommend widget or a hot video list first; then by doc_type (5 topic, 6 and 7 activity,
     * 8 live, 9 and 11 video); other articles by list_style (2 large picture, 3 three pictures,
     * 4 four pictures, else the general row).
     */
    @Override
    public int getAbsItemViewType(int position) {
        // Every row is taken to be an ArticleBean; any other data type throws ClassCastException
        // here.
        ArticleBean article = (ArticleBean) getData(position);
        // The widget and hot-video checks come before doc_type, so an article carrying either is
        // shown that way whatever its doc_type. An empty hot video list does not count.
        if (article.getRecommend_widget() != null) return TYPE_RECOMMEND;
        if (article.getHot_video_article_list() != null && !article.getHot_video_article_list().isEmpty()) {
            return TYPE_HOT_VIDEO;
        }
        switch (article.getDoc_type()) {
            case 5:
                return TYPE_SPECIAL;
            case 6:
            case 7:
                return TYPE_ACTIVITY;
            case 8:
                return TYPE_LIVE;
            case 9:
            case 11:
                return TYPE_VIDEO;
        }
        // Reached only when doc_type matched no case above. For example, doc_type 1 with
        // list_style 3 gives TYPE_MULTI_PICTURE, while doc_type 8 with list_style 3 stays
        // TYPE_LIVE.
        switch (article.getList_style()) {
            case 2:
                return TYPE_LARGE_IMAGE;
            case 3:
                return TYPE_MULTI_PICTURE;
            case 4:
                return TYPE_FOUR_PICTURE;
        }
        return TYPE_GENERAL;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LARGE_IMAGE:
                // One holder class serves three kinds, told apart by the number passed: 1 here,
                // and 3 and 4 below.
                return new NewsPicturesHolder(parent, 1);
            case TYPE_MULTI_PICTURE:
                return new NewsPicturesHolder(parent, 3);
            case TYPE_FOUR_PICTURE:
                return new NewsPicturesHolder(parent, 4);
            case TYPE_VIDEO:
                return new NewsVideoHolder(parent);
            case TYPE_LIVE:
                return new ColumnLiveHolder(parent);
            case TYPE_ACTIVITY:
                return new NewsActivityHolder(parent);
            case TYPE_SPECIAL:
                return new RecommendSpecialLargeImageHolder(parent);
            case TYPE_RECOMMEND:
                // This holder is also given the adapter itself.
                return new RecommendNewsTextListHolder(parent, this);
            case TYPE_HOT_VIDEO:
                return new HotVideoArticleListViewHolder(parent);
            // TYPE_GENERAL and any unknown value land here.
            default:
                return new NewsTextImageHolder(parent);
        }
    }

    public void setNewsAdapterCallback(NewsAdapterCallback callback) {
        newsAdapterCallback = callback;
    }

    /**
     * The list is done with (its page goes away): rows that keep work running stop it.
     */
    public void release() {
        // With no callback set this does nothing.
        if (newsAdapterCallback != null) newsAdapterCallback.onRelease();
    }

    public interface NewsAdapterCallback {
        void onRelease();
    }
}
