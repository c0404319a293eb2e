package com.cyvirex.daily.module_home.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.base.widget.banner.Banner;
import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.callback.ChannelOfferInterface;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.fragment.list.AbsAudioFragment;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.RecommendNewsTextListHolder;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.FooterLoadMore;
import com.zjrb.core.recycleView.LoadMoreStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's news list: the articles of its first page, then each page its fragment loads when
 * the load-more footer comes into view.
 */
public class NewsAdapter extends NewsBaseAdapter {

    public String channelId;
    public String channelName;
    /**
     * The focus carousel of the list, when a row shows one; the rows here show none.
     */
    public Banner headerBanner;
    private final FooterLoadMore<DataArticleList> footer;
    private AbsAudioFragment callback;
    private RecommendNewsTextListHolder recommendHolder;

    /**
     * fromLocal: local channels show the same rows as the others.
     */
    public NewsAdapter(List data, RecyclerView recycler, String channelId, boolean fromLocal,
                       ChannelOfferInterface offer) {
        super(data);
        this.channelId = channelId;
        // The fragment answers the footer (offer.onLoadMore) and hands the page to
        // onLoadMoreSuccess itself.
        footer = new FooterLoadMore<>(recycler, offer);
        setFooterLoadMore(footer.itemView);
    }

    /**
     * Taps on video rows go to the fragment's onArticleItemClick (it opens the video page).
     */
    public void setCallback(AbsAudioFragment callback) {
        this.callback = callback;
    }

    /**
     * Shows the articles of a first page.
     */
    public void setArticleList(DataArticleList list) {
        setData(list != null && list.getArticle_list() != null ? new ArrayList<Object>(list.getArticle_list()) : null);
        footer.setState(FooterLoadMore.MORE);
    }

    /**
     * Adds the articles of a next page; a missing or empty page ends the list.
     */
    @SuppressWarnings("unchecked")
    public void onLoadMoreSuccess(DataArticleList page, LoadMoreStatus loadMore) {
        List<ArticleBean> articles = page != null ? page.getArticle_list() : null;
        if (articles == null || articles.isEmpty()) {
            footer.setState(FooterLoadMore.NO_MORE);
        } else {
            addData(articles, true);
            footer.setState(FooterLoadMore.MORE);
        }
    }

    /**
     * A page still loading is no longer waited for: the footer may load again.
     */
    public void cancelLoadMore() {
        if (footer.getState() == FooterLoadMore.LOADING) footer.setState(FooterLoadMore.MORE);
    }

    /**
     * The recommend widget row last built, or null when the list has none.
     */
    public RecommendNewsTextListHolder getRecommendNewsTextListHolder() {
        return recommendHolder;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = super.onAbsCreateViewHolder(parent, viewType);
        if (holder instanceof RecommendNewsTextListHolder) {
            recommendHolder = (RecommendNewsTextListHolder) holder;
        }
        return holder;
    }

    @Override
    protected void onItemClick(View view, BaseRecyclerViewHolder row, int index) {
        if (row instanceof PlayVideoHolder && callback != null) {
            ((PlayVideoHolder) row).onItemClick(view, index);
            callback.onArticleItemClick(view, index + getHeaderCount(), (PlayVideoHolder) row, false);
        } else {
            super.onItemClick(view, row, index);
        }
    }
}
