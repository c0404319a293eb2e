/*
 * Shows search-result articles in a recycler with a load-more footer and fetches later pages
 * itself. setSearchData installs a first page and resets paging. When the footer asks, onLoadMore
 * builds the next page's url from the keyword and page, and onLoadMoreSuccess appends the rows and
 * advances page. The generation counter ties each request to the result list current when it was
 * sent, so after cancelLoadMore or a new setSearchData, late replies are ignored.
 */
package com.cyvirex.daily.module_news.ui.adapter.search;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.glide.AppGlideOptions;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.search.SearchResponse;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.databinding.ModuleSearchItemNewsBinding;
import com.cyvirex.daily.module_news.ui.fragment.search.SearchResultFragment;
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.SearchNewsViewModel;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.PagingLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.FooterLoadMore;
import com.zjrb.core.recycleView.LoadMoreStatus;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * Search results: one row per article, the keyword marked red in titles; the next result page
 * loads when the footer comes into view.
 */
public class NewsSearchAdapter extends BaseRecyclerAdapter<ArticleBean> implements PagingLoader<SearchResponse> {

    private final RecyclerView recycler;
    private final FooterLoadMore<SearchResponse> footer;
    private String keyword;
    /**
     * Index of the last page shown; it starts at 1, and the next request asks for page + 1.
     */
    private int page = 1;
    /**
     * Counts result lists: a page asked for an older list is dropped.
     */
    private int generation;
    /**
     * The sort, channel kind, channel and dates the results were asked with (the search url
     * carries only the keyword).
     */
    private int sort;
    private final int channelType;
    private String channelId, startDate, endDate;

    public NewsSearchAdapter(SearchResponse response, RecyclerView recycler, int sort, int channelType,
                             String startDate, String endDate) {
        // Rows start empty; setSearchData below fills them.
        super(null);
        this.recycler = recycler;
        this.channelType = channelType;
        this.startDate = startDate;
        this.endDate = endDate;
        // The footer calls back into this adapter's onLoadMore, and it must exist before
        // setSearchData sets its state.
        footer = new FooterLoadMore<>(recycler, this);
        setFooterLoadMore(footer.itemView);
        setSearchData(response, sort);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * A first result page: its articles replace the rows.
     */
    public void setSearchData(SearchResponse response, int sort) {
        this.sort = sort;
        page = 1;
        // Bumping generation makes any reply to an earlier load-more request drop itself in
        // onLoadMore.
        generation++;
        // A null response or article list passes null to setData; otherwise the articles are
        // copied into a new ArrayList that the adapter holds.
        setData(response != null && response.article_list != null
                ? new ArrayList<>(response.article_list) : null);
        // Puts the footer back to MORE, whatever state the previous result list left it in.
        footer.setState(FooterLoadMore.MORE);
    }

    /**
     * The page being loaded is no longer wanted.
     */
    public void cancelLoadMore() {
        generation++;
        // Only a footer that is mid-load returns to MORE, so scrolling to it can ask again; other
        // states are kept.
        if (footer.getState() == FooterLoadMore.LOADING) footer.setState(FooterLoadMore.MORE);
    }

    @Override
    public void onLoadMore(final LoadCallback<SearchResponse> callback) {
        // The generation at request time, compared against the current one when the reply arrives.
        final int asked = generation;
        // Only the keyword, escaped by Uri.encode, and the page number are appended. For example,
        // with page 1 shown this asks for PageIndex=2.
        String url = recycler.getContext().getString(R.string.search_url) + "&Query=" + Uri.encode(keyword)
                + "&PageIndex=" + (page + 1);
        new SearchNewsViewModel().getNewsList(url, new SearchResultFragment.SearchResponseCallback() {
            @Override
            public void onSearchResponse(SearchResponse response) {
                // A reply to a request made before the latest setSearchData or cancelLoadMore is
                // dropped, and callback is never called for it.
                if (asked != generation) return;
                boolean empty = response == null || response.article_list == null || response.article_list.isEmpty();
                // An empty or missing page is passed on as null, which onLoadMoreSuccess ignores.
                callback.onSuccess(empty ? null : response);
            }
        });
    }

    @Override
    public void onLoadMoreSuccess(SearchResponse data, LoadMoreStatus loadMore) {
        if (data == null) return;
        // page advances only when rows actually arrive, so an empty reply leaves the next request
        // asking for the same page.
        page++;
        addData(data.article_list, true);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchNewsHolder(parent);
    }

    private class SearchNewsHolder extends BaseRecyclerViewHolder<ArticleBean> {

        private final ModuleSearchItemNewsBinding binding;

        SearchNewsHolder(ViewGroup parent) {
            super(parent, R.layout.module_search_item_news);
            binding = ModuleSearchItemNewsBinding.bind(itemView);
        }

        @Override
        public void bindView() {
            // A null title is treated as empty, so indexOf and the span always have a string.
            String title = mData.getList_title() != null ? mData.getList_title() : "";
            SpannableString text = new SpannableString(title);
            // Only the first match is marked, and matching is case-sensitive. An empty or null
            // keyword marks nothing.
            int at = TextUtils.isEmpty(keyword) ? -1 : title.indexOf(keyword);
            if (at >= 0) {
                // For example, title "city news" with keyword "news" gives at 5 and colors
                // characters 5 to 8 (end index 9 is exclusive).
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#d12324")), at,
                        at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvTitle.setText(text);
            binding.tvContent.setText(mData.getSummary());
            binding.tvContent.setVisibility(TextUtils.isEmpty(mData.getSummary()) ? View.GONE : View.VISIBLE);
            String pic = mData.getFirstPic();
            binding.ivImg.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(pic)) {
                GlideLoader.with(binding.ivImg).load(pic).apply(AppGlideOptions.smallOptions()).into(binding.ivImg);
            }
            int type = mData.getDoc_type();
            // Badges follow the doc_type codes also used in NewsBaseAdapter: 9 or 11 for video, 8
            // for live and 5 for special. The picture badge shows when the album has at least one
            // image.
            binding.includeVideo.getRoot().setVisibility(type == 9 || type == 11 ? View.VISIBLE : View.GONE);
            binding.includeLive.getRoot().setVisibility(type == 8 ? View.VISIBLE : View.GONE);
            binding.includeSpecial.getRoot().setVisibility(type == 5 ? View.VISIBLE : View.GONE);
            binding.includeImg.getRoot().setVisibility(mData.getAlbum_image_count() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
