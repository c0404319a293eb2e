/*
 * Shows search results for one keyword as a plain article list, or a no-result text when nothing
 * is found. Unlike the multiple-result variant, it has no headers and no cached view. Each view
 * creation binds the views, maps the channel name to a channel type, creates the view model and an
 * empty adapter, and then always runs refreshDefault. Every request goes through requestSearch to
 * the view model, and its callback picks showResult or showNoResult. The SearchResponseCallback
 * interface declared here is also used by the multiple-result fragment.
 */
package com.cyvirex.daily.module_news.ui.fragment.search;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.search.SearchResponse;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.search.NewsSearchAdapter;
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.SearchNewsViewModel;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.zjrb.core.recycleView.listener.OnItemClickListener;
import com.zjrb.core.ui.divider.ListSpaceDivider;
import com.zjrb.core.utils.click.ClickTracker;

import com.core.lib_common.load.OnRefreshListener;

/**
 * @文件描述: 显示搜索内容列表数据的 Fragment
 */
public class SearchResultFragment extends DailyFragment implements OnRefreshListener, OnItemClickListener {

    /**
     * Bundle keys written by the factory methods and read in onViewCreated, initAdapter,
     * showResult and onItemClick.
     */
    public static final String SORT_ARG         = "sort";
    public static final String FROM_ARG         = "from";
    public static final String CHANNEL_NAME_ARG = "channel_name";
    public static final String KEYWORD_ARG      = "keyword";
    @BindView(R.id.title)
    TextView    title;
    @BindView(R.id.recycler)
    RecyclerView  mRecycler;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    private LoadViewHolder     loadViewHolder;
    /**
     * Set in onViewCreated; the refresh methods read it, so they fail if called before then.
     */
    private Bundle             arguments;
    private NewsSearchAdapter adapter;
    private int           channelType = 1;
    /**
     * Created in onViewCreated before the first request, since requestSearch calls it without a
     * null check.
     */
    SearchNewsViewModel viewModel;
    private float touchDownX;
    private float touchDownY;
    private float touchUpX;
    private float touchUpY;

    /**
     * Given to the adapter only when initAdapter builds it; the date refresh methods change these
     * fields but not the existing adapter.
     */
    private String startDate;
    private String endDate;

    /**
     * A null response, a null list and an empty list all show the no-result text. Otherwise every
     * article is marked visible before the list is refreshed.
     */
    private SearchResponseCallback responseCallback = new SearchResponseCallback() {
        @Override
        public void onSearchResponse(SearchResponse response) {
            loadViewHolder = null;
            if (response == null || response.article_list == null || response.article_list.isEmpty()) {
                showNoResult();
            } else {
                for (ArticleBean bean : response.article_list) {
                    bean.setVisible(true);
                }
                showResult(response);
            }
        }
    };

    /**
     * 从频道数据结构 {@link NavData} 初始化 Fragment
     */
    public static Fragment newInstanceFromNav(NavData channelNav, String type, int sort, int from) {
        // Only the channel name is taken from the NavData; the type parameter is stored under
        // KEYWORD_ARG and becomes the search query.
        Fragment f = new SearchResultFragment();
        Bundle b = new Bundle();
        b.putString(CHANNEL_NAME_ARG, channelNav.getName());
        b.putString(KEYWORD_ARG, type);
        b.putInt(SORT_ARG, sort);
        b.putInt(FROM_ARG, from);
        f.setArguments(b);
        return f;
    }

    /**
     * 某个指定频道的列表
     *
     * @param channelName 频道名称
     */
    public static Fragment newInstance(String channelName, String type, int sort, int from) {
        Fragment f = new SearchResultFragment();
        Bundle b = new Bundle();
        b.putString(CHANNEL_NAME_ARG, channelName);
        b.putString(KEYWORD_ARG, type);
        b.putInt(SORT_ARG, sort);
        b.putInt(FROM_ARG, from);
        f.setArguments(b);
        return f;
    }

    /**
     * Requires arguments and channelType to be set. It runs on every onViewCreated, and each run
     * sets a new layout manager, divider and adapter on the freshly bound RecyclerView.
     */
    private void initAdapter(SearchResponse response) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(
                new ListSpaceDivider(0.5, R.color._f0f0f0, 15, true, true));
        adapter = new NewsSearchAdapter(response, mRecycler,
                arguments.getInt(SORT_ARG),
                channelType,
                startDate,
                endDate);
        adapter.setKeyword(getArguments().getString(KEYWORD_ARG));
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);
    }

    /**
     * Each refresh variant searches again with the stored keyword and sort. The date variants
     * first store their range in the fields.
     */
    public void refreshWithChannel(String channelId) {
        requestSearch(arguments.getString(KEYWORD_ARG), arguments.getInt(SORT_ARG), channelType, channelId);
    }

    public void refreshDefault() {
        requestSearch(arguments.getString(KEYWORD_ARG), arguments.getInt(SORT_ARG), channelType, null);
    }

    public void refreshWithDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        requestSearch(arguments.getString(KEYWORD_ARG), arguments.getInt(SORT_ARG), channelType, null);
    }

    public void refreshWithDates(String channelId, String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        requestSearch(arguments.getString(KEYWORD_ARG), arguments.getInt(SORT_ARG), channelType, channelId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is inflated on every call, so the setup in onViewCreated runs again each time
        // the view is recreated.
        return inflater.inflate(R.layout.module_search_author, container, false);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // A repeated tap returns before navigation or analytics.
        if (ClickTracker.isDoubleClick()) { return; }
        ArticleNavigator.open(this, adapter.getData(position));
        if (adapter.getData(position) instanceof ArticleBean) {
            ArticleBean articleBean = adapter.getData(position);
            // The mlf id is reported unless the doc type is 10, where guid is used instead; for
            // example, mlf_id 123, doc_type 10 and guid 456 give "456".
            String contId = String.valueOf(articleBean.getMlf_id());
            if (articleBean.getDoc_type() == 10) {
                contId = String.valueOf(articleBean.guid);
            }
            new Analytics.AnalyticsBuilder(getContext(), "100014", "AppContentClick", false)
                    .eventDetail("搜索结果列表点击")
                    .objectId(String.valueOf(articleBean.getId()))
                    .pageType("搜索页")
                    .linkUrl(articleBean.getUrl())
                    .channelName(arguments.getString(CHANNEL_NAME_ARG))
                    .mlfId(String.valueOf(articleBean.getMlf_id()))
                    .objectTitle(articleBean.getDoc_title())
                    .sectionName("搜索结果列表")
                    .objectType(ObjectType.C01)
                    .contentId(contId)
                    .articleId(String.valueOf(articleBean.getId()))
                    .articleTitle(articleBean.getDoc_title())
                    .articleUrl(articleBean.getUrl())
                    .build()
                    .send();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        arguments = getArguments();
        // Only a from value of 0 shows the title; a missing key also reads as 0.
        if (arguments.getInt(FROM_ARG) == 0) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // Channel names map to types 新闻 1, 视频 2, 直播 3, 图片 4, 作者 5 and 专题 10; any other name keeps
        // the default 1.
        if ("新闻".equals(arguments.getString(CHANNEL_NAME_ARG))) {
            channelType = 1;
        } else if ("视频".equals(arguments.getString(CHANNEL_NAME_ARG))) {
            channelType = 2;
        } else if ("直播".equals(arguments.getString(CHANNEL_NAME_ARG))) {
            channelType = 3;
        } else if ("图片".equals(arguments.getString(CHANNEL_NAME_ARG))) {
            channelType = 4;
        } else if ("作者".equals(arguments.getString(CHANNEL_NAME_ARG))) {
            channelType = 5;
        } else if ("专题".equals(arguments.getString(CHANNEL_NAME_ARG))) {
            channelType = 10;
        }
        // The order matters: the view model must exist before refreshDefault reaches
        // requestSearch, and the adapter is built first so showResult updates it rather than
        // creating another.
        viewModel = new SearchNewsViewModel();
        initAdapter(new SearchResponse());
        refreshDefault();
    }

    /**
     * 获取数据
     */
    public void requestSearch(String type, int sort, int channelType, String channelId) {
        // Cancels calls registered under this fragment and the adapter's pending load-more, so an
        // earlier response cannot overwrite a newer search.
        APICallManager.get().cancel(this);
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        // Only the URI-encoded keyword and page index 1 are appended to the search_url string
        // resource; for example, "a b" gives "&Query=a%20b&PageIndex=1".
        String url = getString(R.string.search_url) + "&Query=" + Uri.encode(type) + "&PageIndex=1";
        viewModel.getNewsList(url,responseCallback);
    }

    private void showNoResult() {
        mRecycler.setVisibility(View.GONE);
        tvNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the adapter if none exists, otherwise replaces its data and keyword. Either way the
     * list jumps back to the first item.
     */
    private void showResult(SearchResponse response) {
        mRecycler.setVisibility(View.VISIBLE);
        tvNoResult.setVisibility(View.GONE);
        if (adapter == null) {
            initAdapter(response);
        } else {
            adapter.setSearchData(response, getArguments().getInt(SORT_ARG));
            adapter.setKeyword(getArguments().getString(KEYWORD_ARG));
            adapter.notifyDataSetChanged();
        }
        mRecycler.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Receives the response from SearchNewsViewModel.getNewsList; both search fragments pass an
     * implementation of it.
     */
    public interface SearchResponseCallback {
        void onSearchResponse(SearchResponse response);
    }

    public interface ArticleClickListener {
        void onArticleClick(ArticleBean article);
    }
}
