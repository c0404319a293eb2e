/*
 * Shows a home channel as one RecyclerView whose adapter is swapped between a selection article
 * list, a rank list and a matrix list, chosen by a fixed RadioGroup. A presenter loads a
 * SailListResponse, and onDataLoaded builds a fresh adapter for each tab. Each adapter goes
 * through bindAdapter, which adds the refresh header, the focus-image header and the shared
 * settings. The saved tab is then restored with the group's listener detached. Refresh, retry and
 * notice clicks call the presenter again, and whichever adapter is shown is marked active while
 * the previous one is switched off. Scroll callbacks compare a tagged view against the host app
 * bar to size a placeholder, and the offset measured there is reused to scroll on tab change.
 */
package com.cyvirex.daily.module_home.ui.fragment.hebei;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.bean.SailListResponse;
import com.core.lib_common.bean.articlelist.EmptySail;
import com.core.lib_common.bean.articlelist.FocusResponse;
import com.core.lib_common.bean.articlelist.HebeiMatrixResponse;
import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.bean.articlelist.RankTitleSail;
import com.core.lib_common.bean.articlelist.SelectionResponse;
import com.core.lib_common.bean.articlelist.SubscriptionResponse;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.utils.AnalyticsUtils;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.lib_player.short_video.vertical.RedBoatVerticalFullScreenActivity;
import com.core.lib_player.short_video.vertical.SingleVerticalFullScreenActivity;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.databinding.FragmentMainBinding;
import com.cyvirex.daily.module_home.ui.adapter.ColumnAdapter;
import com.cyvirex.daily.module_home.ui.adapter.HebeiAdapter;
import com.cyvirex.daily.module_home.ui.adapter.HebeiMatrixAdapter;
import com.cyvirex.daily.module_home.ui.adapter.SailRankAdapter;
import com.cyvirex.daily.module_home.ui.adapter.SelectionAdapter;
import com.cyvirex.daily.module_home.ui.adapter.holder.FocusHeaderHolder;
import com.cyvirex.daily.module_home.ui.fragment.MainFragment;
import com.cyvirex.daily.module_home.ui.mvp.SailException;
import com.cyvirex.daily.module_home.ui.mvp.SubscribeException;
import com.cyvirex.daily.module_home.ui.mvp.SailListContract;
import com.cyvirex.daily.module_home.ui.mvp.SailListPresenterImpl;
import com.cyvirex.daily.module_home.ui.mvp.SailListRepository;
import com.cyvirex.daily.module_home.ui.widget.DailyRecyclerView;
import com.cyvirex.daily.module_news.ui.fragment.list.AbsAudioFragment;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import com.core.lib_common.callback.ScrollAwareCallback;

/**
 * Acts as the presenter's view and as the listener for refresh, list scroll, tab checks, inline
 * video play, rank type picks, load retry and the notice click, so each callback below comes from
 * one of these sources.
 */
public class HebeiFragment extends AbsAudioFragment implements SailListContract.SailListView
        , DailyRecyclerView.OnRecyclerScrollListener, OnRefreshListener
        , RadioGroup.OnCheckedChangeListener
        , HebeiAdapter.OnItemPlayListener, View.OnClickListener
        , SailRankAdapter.OnRankTypeClickListener, LoadViewHolder.OnRetryListener
        , ScrollAwareCallback {
    /**
     * Channel id held in channelId from construction; it is passed to each load and refresh
     * request and to the adapters.
     */
    public final static String DEFAULT_CHANNEL_ID = "5aab800377ac684708f63d35";
    private DailyRecyclerView recyclerView;
    private LoadViewHolder loadHolder;
    /*logic*/
    private SailListContract.SailListPresenter presenter;
    private Disposable disposable;
    private RadioGroup fixedRadioGroup;
    private RadioButton rankRadioButton;
    private SubscriptionResponse subscription;
    /*焦点图*/
    private FocusHeaderHolder focusHolder;
    /*
     * 当前列表适配器
     * */
    private HebeiAdapter activeAdapter;
    /*===========
    普通栏目属性
    ===========*/
    private String channelId = DEFAULT_CHANNEL_ID;
    private String channelName;
    private FrameLayout progressContainer;
    private View progressBarTemp;
    /**
     * Distance to scroll the list on a tab change; 0 means not yet measured, and updateFixedHeader
     * fills it from the first non-zero on-screen measurement.
     */
    private int focusScrollOffset = 0;

    private LinearLayoutManager layoutManager;

    /**
     * 认领成功提示 正常情况下在首页表头
     */
    private View focusNoticeView;

    /**
     * Tab codes stored in selectedTab and accepted by syncTabSelection; they are only compared
     * with each other, not used as list or adapter positions.
     */
    private static final int TAB_SELECTION = 0;
    private static final int TAB_RANK = 3;
    private static final int TAB_MATRIX = 5;

    /**
     * Tab to show after each load; onCheckedChanged writes it and restoreSelectedTab reads it, so
     * a reload keeps the user on the same tab.
     */
    private int selectedTab = TAB_SELECTION;
    private RelativeLayout rootLayout;
    private SelectionAdapter selectionAdapter;
    private HebeiMatrixAdapter matrixAdapter;
    private SailRankAdapter rankAdapter;
    /**
     * Response from the most recent onDataLoaded; tab switches and rank type picks rebind or
     * rebuild from it, so it is null until the first load ends.
     */
    private SailListResponse latestResponse;
    private boolean rankEnabled = true;
    /**
     * Response most recently handed to bindAdapter, stored even when the adapter is null;
     * onCheckedChanged reads its focus lists to decide whether to scroll.
     */
    private SailListResponse sailResponse;
    /**
     * View kept after the first onViewCreated and handed back by onCreateView, so adapters,
     * listeners and list state outlive a destroyed view.
     */
    private View rootView;

    public HebeiFragment() {

        // The result is not kept here; the presenter field is assigned only in setPresenter, and
        // onViewCreated calls loadData on it, so that callback must have run before the view is
        // created.
        new SailListPresenterImpl(this, new SailListRepository());
    }

    /**
     * Applies the shared setup to one tab adapter: a new RefreshHeader tied to the list and this
     * listener, the focus header, the play listener and the channel and rank settings. It runs
     * again on every tab switch, so each switch gives the adapter a new refresh header object.
     */
    private void bindAdapter(SailListResponse response, HebeiAdapter adapter) {//SailListResponse列表数据
        sailResponse = response;
        // sailResponse is updated before this check, so even a tab with no adapter changes the
        // response that onCheckedChanged later inspects.
        if (adapter == null) return;

        adapter.setRefreshHeader(new RefreshHeader(recyclerView, this));

        if (response.focus != null && !adapter.isHeaderAdded()) {
            // 添加焦点图头部并展示数据
            focusHolder = new FocusHeaderHolder(recyclerView);
            focusHolder.bindData(response.focus);
            View heading = focusHolder.itemView;
            adapter.addHeaderView(heading);
            adapter.setHeaderAdded(true);
        }

        adapter.setOnItemPlayListener(this);
        adapter.setChannelId(channelId);
        adapter.setRootContainer(channelName);
        adapter.setRankEnabled(rankEnabled);
        FocusResponse focus = response.focus;
        if (focus != null) {
            List<FocusBean> focus_list = focus.focus_list;
            if (focus_list != null && focus.subject_list != null) {
                // Both lists present and both empty means there is no focus content, so the tab
                // bar is hidden; nothing here shows it again, and a null list leaves it as it is.
                if (focus_list.size() == 0 && focus.subject_list.size() == 0) {
                    fixedRadioGroup.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Reads the cached initialization resources and returns the enabled flag of the first feature
     * named columns_rank; a missing cache, an empty feature list or no match yields false.
     */
    private boolean isColumnsRankEnabled() {
        ResourceBiz bizCore = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (bizCore != null && bizCore.feature_list != null && bizCore.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean b : bizCore.feature_list) {
                if ("columns_rank".equals(b.name)) {
                    return b.enabled;
                }
            }
        }
        return false;
    }

    private void bindMatrixResponse(SailListResponse response) {
        HebeiMatrixResponse matrix = response.matrix;
        // A null matrix leaves matrixAdapter as an earlier load built it.
        if (matrix != null) {
            // Flat list that alternates a section title string with that section's list: area
            // first, then content, each only when non-empty. With both non-empty it holds four
            // items; with neither, the adapter gets an empty list.
            List<Object> matrixList = new ArrayList<>();
            if (matrix != null) {
                if (matrix.getArea_list().size() != 0) {
                    matrixList.add("地域矩阵");
                    matrixList.add(matrix.getArea_list());
                }
                if (matrix.getContent_list().size() != 0) {
                    matrixList.add("系统矩阵");
                    matrixList.add(matrix.getContent_list());
                }
            }

            matrixAdapter = new HebeiMatrixAdapter(matrixList);
            bindAdapter(response, matrixAdapter);
        }
    }

    /**
     * Builds the rank tab for categoryId: a RankTitleSail row first, then the category's columns,
     * or an EmptySail row when it has none. When a matching category exists, the new adapter is
     * set on the list at once; onDataLoaded puts the saved tab back afterwards.
     */
    private void bindRankResponse(SailListResponse response, int categoryId) {
        RankResponse rank = response.rank;
        if (rank != null && rank.rank_categorys != null && rank.rank_categorys.size() != 0) {
            for (RankResponse.RankCategorysBean rankResponse : rank.rank_categorys) {
                // Only the first category whose id equals categoryId is used; with no match
                // nothing is rebuilt and rankAdapter stays as before.
                if (rankResponse.id == categoryId) {
                    List<Object> data = new ArrayList<>();
                    if (rankResponse.rank_columns != null && rankResponse.rank_columns.size() != 0) {
                        data.add(0, new RankTitleSail(categoryId, response.rank.rank_categorys));
                        int position = 0;
                        for (RankResponse.RankCategorysBean.RankColumnsBean rankColumnsResponse : rankResponse.rank_columns) {
                            // Numbers ranks from 1 in list order, so three columns get indexes 1,
                            // 2 and 3. The index is written into the response objects, so a
                            // rebuild from latestResponse renumbers the same objects.
                            rankColumnsResponse.index = ++position;
                        }
                        data.addAll(rankResponse.rank_columns);
                        rankAdapter = new SailRankAdapter(data);
                        rankAdapter.setMarkable(rankResponse.markable);
                        rankAdapter.setCurrentTypeName(response.rank.current_type_name);
                        bindAdapter(response, rankAdapter);
                        rankAdapter.setOnRankTypeClickListener(this);
                    } else {
                        data.add(0, new RankTitleSail(categoryId, response.rank.rank_categorys));
                        data.add(new EmptySail());
                        rankAdapter = new SailRankAdapter(data);
                        rankAdapter.setMarkable(rankResponse.markable);
                        rankAdapter.setCurrentTypeName(response.rank.current_type_name);
                        bindAdapter(response, rankAdapter);
                        rankAdapter.setOnRankTypeClickListener(this);
                    }
                    recyclerView.setAdapter(rankAdapter);
                    break;
                }
            }
        } else {
            // With no categories at all, the list gets a title row with category 0 and no category
            // list, plus an empty row. Unlike the branches above, this adapter is not set on the
            // list and gets no rank type listener.
            List<Object> data = new ArrayList<>();
            data.add(0, new RankTitleSail(0, null));
            data.add(new EmptySail());
            rankAdapter = new SailRankAdapter(data);
            rankAdapter.setCurrentTypeName("");
            bindAdapter(response, rankAdapter);
        }
    }

    private void bindSelectionResponse(SailListResponse response) {
        selectionAdapter = null;
        SelectionResponse selection = response.selection;
        List<ArticleBean> articleList = selection.article_list;
        // Inserts the top articles into article_list itself, so the response's own list now holds
        // both; for example, 2 top and 10 regular articles give 12, with the top ones first.
        articleList.addAll(0, selection.top_article_list);
        // An empty feed becomes a single EmptySail row, and that adapter is not set active here;
        // activateShownAdapter can still activate it once it is shown.
        if (articleList.size() == 0) {
            List<Object> data = new ArrayList<>();
            data.add(new EmptySail());
            selectionAdapter = new SelectionAdapter(recyclerView, channelId, data);
        } else {
            // audioArticles, held by the base audio fragment, is recomputed from the merged list.
            audioArticles = getAudioArticles(articleList);
            selectionAdapter = new SelectionAdapter(recyclerView, channelId, articleList);
            selectionAdapter.setActive(true);
        }
        bindAdapter(response, selectionAdapter);

    }

    /**
     * Keeps the placeholder tagged fixed_temp in step with the view tagged fixed: when the fixed
     * view's top lies above the app bar's bottom edge, the placeholder takes its layout height,
     * and otherwise its height is 0. When no fixed view is found, the placeholder is shown at
     * wrap-content height, which is the state onCheckedChanged checks before scrolling.
     */
    private void updateFixedHeader(View rootView, View topAppBar) {
        View fixed = rootView.findViewWithTag("fixed");
        View tempView = rootView.findViewWithTag("fixed_temp");
        if (fixed == null) {
            tempView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams tempViewLayoutParams = tempView.getLayoutParams();
            tempViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tempView.setLayoutParams(tempViewLayoutParams);
        } else {
            int[] loc = new int[2];
            topAppBar.getLocationOnScreen(loc);
            int appBarY = loc[1];

            fixed.getLocationOnScreen(loc);
            int fixedY = loc[1];
            // Measured once, and the first non-zero result sticks. For example, a fixed view at
            // screen y 600 and a 150 px toolbar in the parent MainFragment give 450; without a
            // MainFragment parent or binding, the raw 600 is kept.
            if (focusScrollOffset == 0) {
                focusScrollOffset = fixedY;
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof MainFragment) {
                    MainFragment mainFragment = (MainFragment) parentFragment;
                    FragmentMainBinding binding = mainFragment.getBinding();
                    if (binding != null) {
                        int toolbarHeight = binding.toolbarContainer.getHeight();
                        focusScrollOffset -= toolbarHeight;
                    }
                }
            }

            // For example, an app bar at y 0 with height 200 and a fixed view at y 180 give 200 >
            // 180, so the placeholder takes the fixed view's height; with the fixed view at y 250,
            // the placeholder collapses to 0.
            if (appBarY + topAppBar.getMeasuredHeight() > fixedY) {
                tempView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams tempViewLayoutParams = tempView.getLayoutParams();
                ViewGroup.LayoutParams fixedLayoutParams = fixed.getLayoutParams();
                tempViewLayoutParams.height = fixedLayoutParams.height;
                tempView.setLayoutParams(tempViewLayoutParams);
            } else {
                ViewGroup.LayoutParams tempViewLayoutParams = tempView.getLayoutParams();
                tempViewLayoutParams.height = 0;
                tempView.setLayoutParams(tempViewLayoutParams);
            }
        }

    }

    /**
     * scrollToTopAndRefresh auto-refreshes only when arguments are present, so an instance made
     * with the bare constructor never does.
     */
    public static Fragment newInstance() {
        Fragment fragment = new HebeiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_type", "channel");
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Applies rankEnabled to the rank button and reloads, the same two steps onViewCreated runs
     * for the first load.
     */
    private void updateRankVisibility() {
        boolean enabled = rankEnabled;
        rankRadioButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        presenter.loadData(rankEnabled, channelId);
    }

    /**
     * Restores the adapter and checked button for selectedTab, and an unknown tab value changes
     * nothing. onDataLoaded calls this with the group's listener removed, so setChecked does not
     * run onCheckedChanged. setUserVisibleHint(false) turns a visible focus notice invisible.
     */
    private void restoreSelectedTab(SailListResponse response) {
        switch (selectedTab) {
            case TAB_SELECTION:
                recyclerView.setAdapter(selectionAdapter);
                setUserVisibleHint(false);
                fixedRadioGroup.<RadioButton>findViewById(R.id.sail_list_fixed_selection)
                        .setChecked(true);
                break;
            case TAB_RANK:
                recyclerView.setAdapter(rankAdapter);
                setUserVisibleHint(false);
                fixedRadioGroup.<RadioButton>findViewById(R.id.sail_list_fixed_rank)
                        .setChecked(true);
                break;
            case TAB_MATRIX:
                recyclerView.setAdapter(matrixAdapter);
                setUserVisibleHint(false);
                fixedRadioGroup.<RadioButton>findViewById(R.id.sail_list_fixed_matrix)
                        .setChecked(true);
                break;
        }
    }

    @Override
    protected void trackArticleClick(boolean isAutoPlay, ArticleBean articleBean) {
        // A0041 marks a click that came from auto play and A0042 any other click; the event
        // carries the article's ids, title, url and column, plus this channel.
        String type = isAutoPlay ? "A0041" : "A0042";
        Analytics.create(getContext(), type, "首页", false)
                .objectID(String.valueOf(articleBean.getGuid()))
                .selfObjectID(String.valueOf(articleBean.getId()))
                .objectShortName(articleBean.getList_title())
                .url(articleBean.getUrl())
                .classID(channelId)
                .classShortName(channelName)
                .columnID(articleBean.getColumn_id())
                .columnName(articleBean.getColumn_name())
                .objectType("C51")
                .build()
                .send();
    }

    @Override
    public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
        // Runs only when hosted in MainFragment, whose activity supplies the app bar used as the
        // reference line; getView must be non-null while scroll events arrive.
        if (getParentFragment() instanceof MainFragment) {
            View topAppBar = getActivity().findViewById(R.id.appbar);
            if (topAppBar != null) {
                updateFixedHeader(getView(), topAppBar);
            }
        }

    }

    @Override
    public void syncTabSelection(int position) {
        // With the group's listener attached, checking a different button runs onCheckedChanged,
        // which does the actual switch; codes other than the three tabs are ignored.
        switch (position) {
            case TAB_SELECTION:
                fixedRadioGroup.<RadioButton>findViewById(R.id.sail_list_fixed_selection)
                        .setChecked(true);
                break;
            case TAB_RANK:
                fixedRadioGroup.<RadioButton>findViewById(R.id.sail_list_fixed_rank)
                        .setChecked(true);
                break;
            case TAB_MATRIX:
                fixedRadioGroup.<RadioButton>findViewById(R.id.sail_list_fixed_matrix)
                        .setChecked(true);
                break;
        }
    }

    @Override
    public void onRankTypeSelected(int type, String sortName) {
        // Rebuilds the rank list for the chosen category from the last loaded response;
        // bindRankResponse sets the new adapter on the list when the category exists, and
        // activateShownAdapter then moves the active flag to it.
        bindRankResponse(latestResponse, type);
        activateShownAdapter();
        new Analytics.AnalyticsBuilder(getContext(), "200031", "", false)
                .eventName("点击榜单类型")
                .pageType("首页")
                .rankType(sortName)
                .build()
                .send();
    }

    @Override
    public void showError(Throwable e) {
        // A SailException carries its own code for the failure view, and any other error shows the
        // fixed fallback code. loadHolder comes from showLoading, so an error before any loading
        // call has nothing to show on.
        if (e instanceof SailException) {
            loadHolder.showFailed(((SailException) e).code);
        } else {
            loadHolder.showFailed(300404);
        }
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
        // A new LoadViewHolder is made each time and wired to onRetry; it replaces the one used by
        // showError and hideLoading.
        loadHolder = new LoadViewHolder(progressBarTemp, progressContainer);
        loadHolder.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS);
        loadHolder.setOnRetryListener(this);
        loadHolder.showLoading();
    }

    /*====================
    模拟用户点击触发刷新事件
    ====================*/
    public void scrollToTopAndRefresh() {
        // Scrolls first so the refresh header at the top is in view, then triggers the shown
        // adapter's header; with no header or no arguments, nothing refreshes.
        recyclerView.scrollToPosition(0);
        RefreshHeader header = getRefreshHeader();
        if (header != null && getArguments() != null) {
            header.autoRefresh();
        }
    }

    /**
     * Returns the refresh header of whatever adapter the list shows now, or null when the list
     * isn't created or its adapter is not a HebeiAdapter. Because bindAdapter gives an adapter a
     * new header on every bind, the result changes after tab switches.
     */
    public RefreshHeader getRefreshHeader() {
        RefreshHeader refreshHeader = null;
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof HebeiAdapter) {
                HebeiAdapter hebeiAdapter = ((HebeiAdapter) adapter);
                refreshHeader = hebeiAdapter.getRefreshHeader();
            }
        }
        return refreshHeader;
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
        loadHolder.finishLoad();
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        // After the base class handles the notice, simulates a user pull on the current tab.
        scrollToTopAndRefresh();
    }

    @Override
    public void onDataLoaded(SailListResponse response) {
        // The listener stays off while adapters are rebuilt and the saved tab is re-checked.
        // Otherwise restoreSelectedTab's setChecked could run onCheckedChanged, which would rebind
        // from latestResponse before it is updated below and send a tab-click event.
        fixedRadioGroup.setOnCheckedChangeListener(null);
        bindSelectionResponse(response);
        bindMatrixResponse(response);
        if (rankEnabled) {
            RankResponse rank = response.rank;
            // Without rank data the id is 0, and bindRankResponse takes its branch for no
            // categories.
            int categoryId = rank != null ? rank.current_category_id : 0;
            bindRankResponse(response, categoryId);
        }
        // Must follow the three builders, because bindRankResponse may already have set the rank
        // adapter on the list and this puts the saved tab's adapter back.
        restoreSelectedTab(response);
        fixedRadioGroup.setOnCheckedChangeListener(this);
        latestResponse = response;

        subscription = response.subscription;
        // Runs last, so the adapter restored above takes the active flag and the adapter active
        // from an earlier load is switched off.
        activateShownAdapter();
    }

    /**
     * The adapter the list shows becomes the active one, and the one active before is switched
     * off, so only one adapter is active at a time. A list with no adapter (a restored tab without
     * data) changes nothing.
     */
    private void activateShownAdapter() {
        // The cast holds for every adapter set on the list here, since the selection, rank and
        // matrix adapters are all passed to bindAdapter as HebeiAdapter.
        HebeiAdapter curAdapter = (HebeiAdapter) recyclerView.getAdapter();
        if (curAdapter != null) {
            if (activeAdapter == null) {//activeAdapter：当前列表adapter
                curAdapter.setActive(true);
            } else if (activeAdapter != curAdapter) {
                activeAdapter.setActive(false);
                curAdapter.setActive(true);
            }
            activeAdapter = curAdapter;
        }
    }

    /**
     * Affects only the header of the adapter shown now; a header created later by bindAdapter is a
     * new object and does not receive this setting.
     */
    public void setCanRefresh(boolean canRefresh) {
        RefreshHeader refreshHeader = getRefreshHeader();
        if (refreshHeader != null) {
            refreshHeader.setCanRefresh(canRefresh);
        }
    }

    /*禁用下拉刷新*/
    @Override
    public void disableRefresh() {
        // Like setCanRefresh(false), this reaches only the current adapter's header.
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.setCanRefresh(false);
        }
    }

    @Override
    public void stopRefreshOnError(Throwable e) {
        // Ends the spinner on the shown adapter's header; the error itself is reported elsewhere,
        // not here.
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.setRefreshing(false);
        }
    }

    @Override
    public void stopRefreshing() {
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Tells the presenter how many items the selection list holds: 20 loaded articles give 20,
        // and a missing or empty selection adapter gives 0.
        int explodeSize = selectionAdapter != null && selectionAdapter.getDataSize() > 0
                ? selectionAdapter.getDataSize() : 0;
        // 进入刷新时,强行onDestroy
        if (DailyPlayerManager.get().getBuilder() != null) {
            DailyPlayerManager.get().onDestroy();
        }
        if (focusNoticeView != null && focusNoticeView.getVisibility() == View.VISIBLE) {
            // Uses GONE rather than INVISIBLE, so setUserVisibleHint(true) will not bring the
            // notice back.
            focusNoticeView.setVisibility(View.GONE);
        }
        presenter.refreshData(rankEnabled, channelId, explodeSize);
    }

    @Override
    public void onRecyclerScrolled(int dx, int dy) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing video along with the fragment, as every tab change also does.
        DailyPlayerManager.get().onPause();
    }

    /**
     * Switches the list to the checked tab: records selectedTab, rebinds that adapter with
     * latestResponse, shows it and hides a visible notice. Then the active flag moves to the shown
     * adapter, and the list may scroll by focusScrollOffset.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Pauses playback first, so a video in the outgoing list is stopped before that list is
        // swapped out.
        DailyPlayerManager.get().onPause();
        if (checkedId == R.id.sail_list_fixed_matrix) {
            selectedTab = TAB_MATRIX;
            bindAdapter(latestResponse, matrixAdapter);
            recyclerView.setAdapter(matrixAdapter);
            setUserVisibleHint(false);
            if (focusNoticeView != null && focusNoticeView.getVisibility() == View.VISIBLE) {
                focusNoticeView.setVisibility(View.INVISIBLE);
            }
        } else if (checkedId == R.id.sail_list_fixed_selection) {
            selectedTab = TAB_SELECTION;
            bindAdapter(latestResponse, selectionAdapter);
            recyclerView.setAdapter(selectionAdapter);
            setUserVisibleHint(false);
            if (focusNoticeView != null && focusNoticeView.getVisibility() == View.VISIBLE) {
                focusNoticeView.setVisibility(View.INVISIBLE);
            }
            new Analytics.AnalyticsBuilder(getContext(), "200022", "AppTabClick", false)
                    .eventName("点击精选")
                    .pageType("首页")
                    .clickTabName("精选")
                    .build()
                    .send();
        } else if (checkedId == R.id.sail_list_fixed_rank) {
            if (rankAdapter == null) {
                // Without a rank adapter, the method returns before selectedTab, the list, the
                // active flag or the scroll change, even though the rank button is now checked.
                return;
            } else {
                selectedTab = TAB_RANK;
                bindAdapter(latestResponse, rankAdapter);
                recyclerView.setAdapter(rankAdapter);
                setUserVisibleHint(false);
                if (focusNoticeView != null && focusNoticeView.getVisibility() == View.VISIBLE) {
                    focusNoticeView.setVisibility(View.INVISIBLE);
                }
                new Analytics.AnalyticsBuilder(getContext(), "200023", "", false)
                        .eventName("点击榜单")
                        .pageType("首页")
                        .build()
                        .send();
            }
        }
        boolean adapterChanged = true;
        activateShownAdapter();
        // getView must be non-null here; this is the placeholder that updateFixedHeader resizes.
        View tempView = getView().findViewWithTag("fixed_temp");
        ViewGroup.LayoutParams tempViewLayoutParams = tempView.getLayoutParams();
        // Wrap-content height is the state updateFixedHeader sets when no fixed view was found on
        // screen.
        if (tempViewLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (adapterChanged) {
                // Becomes false only when both focus lists exist and are empty, the same case in
                // which bindAdapter hides the tab bar; a null focus or a null list keeps it true.
                adapterChanged = sailResponse.focus != null && sailResponse.focus.focus_list != null
                        && sailResponse.focus.subject_list != null
                        && sailResponse.focus.focus_list.size() == 0 && sailResponse.focus.subject_list.size() == 0 ? false : true;
            }

            if (adapterChanged && focusHolder != null) {
                // For example, with focusScrollOffset 450 the list scrolls 450 px further into its
                // content; with the offset still 0 it does not move.
                recyclerView.scrollBy(0, focusScrollOffset);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking the notice reloads the whole channel and then removes the notice with GONE, so
        // later tab changes will not bring it back.
        presenter.loadData(rankEnabled, channelId);
        if (focusNoticeView != null) {
            focusNoticeView.setVisibility(View.GONE);
        }
        new Analytics.AnalyticsBuilder(getContext(), "200024", "AppTabClick", false)
                .eventName("点击订阅成功去阅读")
                .pageType("首页")
                .clickTabName("查看订阅内容")
                .build()
                .send();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
            // The kept view is detached from its previous parent before it is returned, since
            // Android refuses to add a view that still has a parent.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.fragment_sail_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view was already set up, so the lookups, listeners and first load run only once
        // per fragment instance.
        if (rootView != null) {
            return;
        }
        rootView = view;
        rootLayout = view.findViewById(R.id.root);
        recyclerView = findViewById(R.id.sail_list_recycler_view);

        recyclerView.setOnScrollChangeListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        fixedRadioGroup = findViewById(R.id.sail_list_fixed_radio_group);

        rankRadioButton = findViewById(R.id.sail_list_fixed_rank);
        progressContainer = findViewById(R.id.progress_bar_container);
        progressBarTemp = findViewById(R.id.sail_list_progressbar_temp);

        //认领点击
        focusNoticeView = getActivity().findViewById(R.id.launcher_notify_focus_suc);
        if (focusNoticeView != null) {
            focusNoticeView.setOnClickListener(this);
        }
        rankRadioButton.setVisibility(rankEnabled ? View.VISIBLE : View.GONE);
        // First load; the presenter must already be set by setPresenter.
        presenter.loadData(rankEnabled, channelId);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Releases the stored disposable, if there is one.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRetry() {
        // Clears the failure view before reloading; loadHolder is null until showLoading has run.
        if (loadHolder != null) {
            loadHolder.finishLoad();
        }
        presenter.loadData(rankEnabled, channelId);
    }

    @Override
    public void onPlayVideoClick(View view, int position, PlayVideoHolder holder, boolean b) {

        ArticleBean articleBean = holder.mData;
        // Vertical-page articles open full screen. doc_category 2 opens the multi-item page with
        // the active adapter's data as its list, or null without an active adapter, and any other
        // category opens the single-item page. Other articles play inline in the holder. The click
        // event is sent in every case.
        if (articleBean.shouldJumpToVerticalPage()) {
            if (articleBean.getDoc_category() == 2) {
                List<ArticleBean> articleBeans = activeAdapter != null ? (List<ArticleBean>) activeAdapter.getData() : null;
                RedBoatVerticalFullScreenActivity.startActivity((Activity) view.getContext(), articleBean, articleBeans);
            } else {
                SingleVerticalFullScreenActivity.startActivity(view.getContext(), articleBean);
            }
        } else {
            holder.startPlay(false);
        }
        AnalyticsUtils.analy200007(view.getContext(), true, articleBean);
    }

    @Override
    public void showSubscribeError(int type, SubscribeException e) {
        // Shows the exception message as a short toast.
        ZBToast.showShort(getContext(), e.getMessage());
    }

    /**
     * Ties a column action to the list position this listener was made for and forwards both to
     * the presenter.
     */
    private class ColumnListener implements ColumnAdapter.OnColumnClickListener {
        private int position;

        public ColumnListener(int position) {
            this.position = position;
        }

        @Override
        public void onColumnAction(int columnId, int action, boolean abandon) {
            presenter.handleColumnAction(position, columnId, action, abandon);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Toggles the focus notice only between VISIBLE and INVISIBLE, so a notice set GONE by
        // refresh or click stays hidden. Tab switches call this with false, which hides the notice
        // until the fragment is marked visible again.
        super.setUserVisibleHint(isVisibleToUser);
        if (focusNoticeView == null) return;
        if (isVisibleToUser) {
            if (focusNoticeView.getVisibility() == View.INVISIBLE) {
                focusNoticeView.setVisibility(View.VISIBLE);
            }
        } else {
            if (focusNoticeView.getVisibility() == View.VISIBLE) {
                focusNoticeView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(SailListContract.SailListPresenter presenter) {
        // The only place presenter is assigned; every loadData, refreshData and handleColumnAction
        // call above reads it.
        this.presenter = presenter;
    }
}
