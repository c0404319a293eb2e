/*
 * Shows search results for one keyword as a list with an author header and a keyword header above
 * the articles, or a no-result text when nothing is found. The factory methods put the keyword,
 * sort, channel name and optional dates and channel id into the arguments. On the first
 * onViewCreated the fragment binds its views, maps the channel name to a channel type, builds an
 * empty adapter and picks one of the refresh methods. Each refresh goes through requestSearch to
 * the view model, whose callback calls showResult or showNoResult. The inflated view is cached and
 * reused, so this setup runs only once per instance.
 */
package com.cyvirex.daily.module_news.ui.fragment.search;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.cyvirex.daily.module_news.ui.widget.AuthorHeader;
import com.cyvirex.daily.module_news.ui.widget.TextHeader;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.zjrb.core.recycleView.listener.OnItemClickListener;
import com.zjrb.core.ui.divider.ListSpaceDivider;
import com.zjrb.core.utils.click.ClickTracker;

import com.core.lib_common.load.OnRefreshListener;

/**
 * @文件描述: 显示搜索内容列表数据的 Fragment
 */
public class SearchMultipleResultFragment extends DailyFragment implements OnRefreshListener, OnItemClickListener {

    /**
     * Bundle keys shared by the factory methods and onViewCreated. Only newInstanceWithDates
     * writes START_DATE_ARG, END_DATE_ARG and CHANNEL_ID_ARG, so with the other factories they
     * read back as null and onViewCreated takes the refreshDefault path.
     */
    public static final String SORT_ARG = "sort";
    public static final String FROM_ARG = "from";
    public static final String START_DATE_ARG = "start_date";
    public static final String END_DATE_ARG = "end_date";
    public static final String CHANNEL_ID_ARG = "channel_id";
    public static final String CHANNEL_NAME_ARG = "channel_name";
    public static final String KEYWORD_ARG = "keyword";

    /**
     * ButterKnife.bind fills these in onViewCreated, so they stay null before that and every
     * method that touches the list or the no-result text needs the view to exist.
     */
    @BindView(R.id.title)
    TextView    title;
    @BindView(R.id.recycler)
    RecyclerView  mRecycler;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;

    private LoadViewHolder loadViewHolder;
    /**
     * Set from getArguments() in onViewCreated; initAdapter and all refresh methods read it, so
     * they must not be called before that callback has run.
     */
    private Bundle         arguments;
    private NewsSearchAdapter adapter;
    private AuthorHeader      authorHeader;
    private TextHeader        textHeader;
    /**
     * Set from the channel name in onViewCreated; a name outside the mapping keeps the default 1.
     */
    private int  channelType = 1;
    /**
     * Passed to the adapter constructor in initAdapter; the date refresh methods overwrite them,
     * so a later initAdapter would use the latest range.
     */
    private String startDate;
    private String endDate;
    private String channelId;

    /**
     * The view from the first onViewCreated, kept so that onCreateView can hand it back instead of
     * inflating again, which keeps the bindings, adapter and results already shown.
     */
    private View rootView;

    /**
     * Only the name is taken from the NavData, so the result matches newInstance called with that
     * name.
     */
    public static Fragment newInstanceFromNav(NavData data, String keyword, int sort, int from) {
        Fragment fragment = new SearchMultipleResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_NAME_ARG, data.getName());
        bundle.putString(KEYWORD_ARG, keyword);
        bundle.putInt(SORT_ARG, sort);
        bundle.putInt(FROM_ARG, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstance(String channelName, String keyword, int sort, int from) {
        Fragment fragment = new SearchMultipleResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_NAME_ARG, channelName);
        bundle.putString(KEYWORD_ARG, keyword);
        bundle.putInt(SORT_ARG, sort);
        bundle.putInt(FROM_ARG, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also stores the dates and channel id that onViewCreated uses to choose the first request.
     * For example, a channel id "7" with a start date present leads to refreshWithDates, and a
     * null channel id with a start date leads to refreshWithDateRange.
     */
    public static Fragment newInstanceWithDates(String channelName, String keyword, int sort, int from,
            String startDate, String endDate, String channelId) {
        Fragment fragment = new SearchMultipleResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_NAME_ARG, channelName);
        bundle.putString(KEYWORD_ARG, keyword);
        bundle.putInt(SORT_ARG, sort);
        bundle.putInt(FROM_ARG, from);
        bundle.putString(START_DATE_ARG, startDate);
        bundle.putString(END_DATE_ARG, endDate);
        bundle.putString(CHANNEL_ID_ARG, channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs arguments, channelType and the date fields to be set first. The author header is added
     * before the text header, so it sits at the top of the list. Each call adds one more divider
     * decoration to the same RecyclerView.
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
        authorHeader = new AuthorHeader(mRecycler);
        textHeader = new TextHeader(mRecycler);
        adapter.addHeaderView(authorHeader.itemView);
        adapter.addHeaderView(textHeader.itemView);
        // The keyword header is shown only when the response has at least one article; a null or
        // empty list hides it.
        if (response.article_list != null && response.article_list.size() > 0) {
            textHeader.setKeyword(arguments.getString(KEYWORD_ARG));
            textHeader.setVisiable(true);
        } else {
            textHeader.setVisiable(false);
        }
        authorHeader.setAuthors(response.author_search_data, arguments.getString(KEYWORD_ARG));
        adapter.setKeyword(getArguments().getString(KEYWORD_ARG));
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);
    }

    /**
     * Hands the channel id to an existing adapter, then searches with the stored keyword and sort;
     * the stored dates stay as they are.
     */
    public void refreshWithChannel(String channelId) {
        if (adapter != null) {
            adapter.setChannelId(channelId);
        }
        requestSearch(arguments.getString(KEYWORD_ARG), arguments.getInt(SORT_ARG), channelType, channelId);
    }

    /**
     * Updates the adapter first and then the fields, so both the current adapter and any adapter
     * built later see the same range.
     */
    public void refreshWithDates(String channelId, String startDate, String endDate) {
        if (adapter != null) {
            adapter.setChannelId(channelId);
            adapter.setDateRange(startDate, endDate);
        }
        this.startDate = startDate;
        this.endDate = endDate;
        requestSearch(arguments.getString(KEYWORD_ARG), arguments.getInt(SORT_ARG), channelType, channelId);
    }

    /**
     * Clears the adapter's channel id to an empty string, passes null as the channel id to
     * requestSearch and leaves the stored dates unchanged.
     */
    public void refreshDefault() {
        if (adapter != null) {
            adapter.setChannelId("");
        }
        requestSearch(arguments.getString(KEYWORD_ARG), arguments.getInt(SORT_ARG), channelType, null);
    }

    public void refreshWithDateRange(String startDate, String endDate) {
        if (adapter != null) {
            adapter.setChannelId("");
            adapter.setDateRange(startDate, endDate);
        }
        this.startDate = startDate;
        this.endDate = endDate;
        requestSearch(arguments.getString(KEYWORD_ARG), arguments.getInt(SORT_ARG), channelType, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view may still be attached to the container it was last added to, and a view
        // can have only one parent, so it is removed from there before being returned.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        // The view model is created only when a new view is inflated, so requestSearch depends on
        // this having run once.
        viewModel = new SearchNewsViewModel();
        return inflater.inflate(R.layout.module_search_author, container, false);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Returns early on a repeated tap, so the article is not opened twice and no second
        // analytics event is sent.
        if (ClickTracker.isDoubleClick()) { return; }
        ArticleNavigator.open(this, adapter.getData(position));
        if (adapter.getData(position) instanceof ArticleBean) {
            ArticleBean articleBean = adapter.getData(position);
            // The content id is the mlf id unless the doc type is 10, in which case guid is used;
            // for example, mlf_id 123, doc_type 10 and guid 456 report "456".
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
        // After the cached view is returned by onCreateView this call arrives again; the early
        // return keeps the binding and the first search from being repeated.
        if (rootView != null) { return; }
        rootView = view;
        ButterKnife.bind(this, view);
        arguments = getArguments();
        // A from value of 0 shows the title. Any other value, including a missing key, which reads
        // as 0, is covered by the same check, so only a non-zero value hides it.
        if (arguments.getInt(FROM_ARG) == 0) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // Maps the channel name to the channel type the adapter receives: 新闻 1, 视频 2, 直播 3, 图片 4,
        // 作者 5, 专题 10.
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
        // The adapter and headers are built before the first request, so showResult always takes
        // its update path rather than building a second adapter.
        initAdapter(new SearchResponse());
        // A channel id counts only when it is non-empty and not "-10"; after that, a non-empty
        // start date decides between the dated and undated variants.
        if (!TextUtils.isEmpty(arguments.getString(CHANNEL_ID_ARG)) && !"-10".equals(arguments.getString(CHANNEL_ID_ARG))) {
            channelId = arguments.getString(CHANNEL_ID_ARG);
            if (!TextUtils.isEmpty(arguments.getString(START_DATE_ARG))) {
                refreshWithDates(channelId, arguments.getString(START_DATE_ARG), arguments.getString(END_DATE_ARG));
            } else {
                refreshWithChannel(channelId);
            }
        } else if (!TextUtils.isEmpty(arguments.getString(START_DATE_ARG))) {
            refreshWithDateRange(arguments.getString(START_DATE_ARG), arguments.getString(END_DATE_ARG));
        } else {
            refreshDefault();
        }
    }

    /**
     * Any null or empty article list counts as no result. Otherwise every article is marked
     * visible before being shown. The loading holder is dropped either way.
     */
    private SearchResultFragment.SearchResponseCallback responseCallback = new SearchResultFragment.SearchResponseCallback() {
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

    SearchNewsViewModel viewModel;

    /**
     * Cancels calls registered with APICallManager under this fragment and any pending load-more
     * before starting a new request, so an older page cannot replace the newer results.
     */
    public void requestSearch(String keyword, int sort, int channelType, String channelId) {
        APICallManager.get().cancel(this);
        if (adapter != null) {
            adapter.cancelLoadMore();
        }

        // The URL is the search_url string resource plus the URI-encoded keyword and a fixed page
        // index of 1. For example, a keyword "a b" becomes "&Query=a%20b&PageIndex=1".
        String url = getString(R.string.search_url) + "&Query=" + Uri.encode(keyword) + "&PageIndex=1";

        viewModel.getNewsList(url, responseCallback);
    }

    private void showNoResult() {
        mRecycler.setVisibility(View.GONE);
        tvNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes both headers before the adapter data, so the header state matches the new response
     * when notifyDataSetChanged redraws the list.
     */
    private void showResult(SearchResponse response) {
        mRecycler.setVisibility(View.VISIBLE);
        tvNoResult.setVisibility(View.GONE);
        if (adapter == null) {
            initAdapter(response);
        } else {
            if (response.article_list != null && response.article_list.size() > 0) {
                textHeader.setKeyword(arguments.getString(KEYWORD_ARG));
                textHeader.setVisiable(true);
            } else {
                textHeader.setVisiable(false);
            }
            authorHeader.setAuthors(response.author_search_data, arguments.getString(KEYWORD_ARG));
            adapter.setSearchData(response, getArguments().getInt(SORT_ARG));
            adapter.setKeyword(getArguments().getString(KEYWORD_ARG));
            adapter.notifyDataSetChanged();
        }
        // Scrolls back to the top on every result, so a new search never opens partway down the
        // previous list.
        mRecycler.scrollToPosition(0);
    }

    @Override
    public void onRefresh() {

    }

    private ArticleSelectListener listener;

    public void setArticleSelectListener(ArticleSelectListener listener) {
        this.listener = listener;
    }

    public interface ArticleSelectListener {
        void onArticleSelected(ArticleBean article);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
