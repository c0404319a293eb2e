/*
 * Shows one news channel as a RecyclerView article list with pull-to-refresh, header banners,
 * paged load-more and a float window handed to the parent fragment. onViewCreated reads the
 * arguments, builds a NewsViewModel with this fragment as its callback, registers two local
 * broadcast receivers and calls refreshIfNeeded(true). requestList then loads either through a
 * ChannelListTask, when there is no news_link, or through the view model. Replies reach onLoaded,
 * which drops repeats and foreign URLs and then either appends a page or goes through onDataLoaded
 * to renderList, which rebuilds the adapter and its headers. lastList, lastLoadTime and adapter
 * carry state between these calls; onDestroyView unregisters the receivers and releases the
 * adapter, while rootView is kept for reuse.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.news.analytics.Analytics;

import com.core.base.widget.banner.Banner;
import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.articlelist.FocusWrapperBean;
import com.core.lib_common.bean.articlelist.LiveForecastBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.bean.sunny.SunnyNavData;
import com.core.lib_common.broadcast.LikeAndCollectStatusReceiver;
import com.core.lib_common.broadcast.RefreshFollowIgnoreSettingReceiver;
import com.core.lib_common.callback.ChannelOfferInterface;
import com.core.lib_common.callback.DetailInterface;
import com.core.lib_common.callback.FloatCallback;
import com.core.lib_common.callback.IActionRefresh;
import com.core.lib_common.db.bean.CityBean;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.task.articlelist.ChannelListTask;
import com.core.lib_common.utils.AnalyticsUtils;
import com.core.lib_player.audio.AudioPlayer;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.lib_player.short_video.vertical.SingleVerticalFullScreenActivity;
import com.core.network.callback.ApiCallback;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.R2;
import com.cyvirex.daily.module_home.ui.activity.ChannelListActivity;
import com.cyvirex.daily.module_home.ui.activity.ZtNewsListActivity;
import com.cyvirex.daily.module_home.ui.adapter.NewsAdapter;
import com.cyvirex.daily.module_home.ui.adapter.holder.FocusHeaderBannerHolder;
import com.cyvirex.daily.module_home.ui.adapter.holder.HeaderBannerHolder;
import com.cyvirex.daily.module_home.ui.adapter.holder.LiveAppointmentHeaderV2;
import com.cyvirex.daily.module_home.ui.adapter.holder.LocalEmptyHolder;
import com.cyvirex.daily.module_home.ui.adapter.holder.NewsLocalSelectedHolder;
import com.cyvirex.daily.module_home.ui.fragment.HomeFragment;
import com.cyvirex.daily.module_home.ui.widget.ZtNewsTopView;
import com.cyvirex.daily.module_home.viewmodel.NewsViewModel;
import com.cyvirex.daily.module_news.ui.fragment.list.AbsAudioFragment;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.cyvirex.daily.module_news.ui.widget.divider.NewsSpaceDivider;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.cyvirex.daily.module_news.utils.VideoListMark;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.utils.ArticleTracker;
import com.zjrb.core.utils.LogUtils;
import com.zjrb.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import com.core.lib_common.callback.ScrollAwareCallback;
import com.zjrb.core.recycleView.listener.OnItemClickListener;

public class NewsFragment extends AbsAudioFragment implements View.OnClickListener, OnItemClickListener, OnRefreshListener, IActionRefresh, ScrollAwareCallback, ChannelOfferInterface,
        FloatCallback, NewsViewModel.ListCallback {

    private String tag = "NewsFragment";
    /**
     * Read from channel_type with an "" default, so the equals check in addLiveAppointmentHeader
     * always has a value; only "live" adds the appointment header.
     */
    private String channelType = "";
    /**
     * Empty means requestList loads through the channel list task. onLoaded also uses it as a URL
     * prefix, and an empty prefix accepts every reply URL.
     */
    private String newsLink = "";
    private String newsAlias = "";
    /**
     * Created anew by each full renderList and null until the first render; refreshIfNeeded treats
     * null as a reason to request, and setCanRefresh and refreshAndScrollTop do nothing while it
     * is null.
     */
    public RefreshHeader refreshHeader;
    public NewsAdapter adapter;
    /**
     * Set only for local channels whose data has a non-empty focus list; it stays across rebuilds
     * and is added as a header to every new adapter.
     */
    private HeaderBannerHolder headerBannerHolder;
    private NewsLocalSelectedHolder localSelectedHolder;
    private LiveAppointmentHeaderV2 liveAppointmentHeader;


    /**
     * 频道列表刷新时间间隔
     */
    public static final int REFRESH_INTERVAL_MS = 20 * 60 * 1000;
    private static final int PAGE_SIZE = 200;
    /**
     * Bundle keys written by newInstanceWithZtInfo and read by readArguments; a non-empty image
     * adds the topic header in renderList.
     */
    private static String ZT_IMG_KEY = "ZT_IMG";
    private static String ZT_SUMMARY_KEY = "ZT_SUMMARY";

    /**
     * Starts from the from_local argument, but renderList overwrites it when the host is
     * ChannelListActivity.
     */
    private boolean fromLocal;
    private boolean cityEnabled;

    /**
     * Inflated with the city-not-open layout in onViewCreated when a local channel's city is
     * disabled.
     */
    @BindView(R2.id.viewstub)
    protected ViewStub mViewStub;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.root_frame)
    FrameLayout mRootFrame;
    /**
     * The first view created; onCreateView hands it back on later calls instead of inflating
     * again.
     */
    private View rootView;
    private LinearLayoutManager layoutManager;
    /**
     * The last fully loaded list. setUserVisibleHint reads it to pass the float window config when
     * the page becomes visible.
     */
    public DataArticleList articleList;
    private String ztImg;
    private String ztSummary;
    private String channelCode;
    /**
     * When non-null, it is finished and cleared both before a request and after a render, so a
     * loading view is ended at most once.
     */
    private LoadViewHolder loadViewHolder;

    /**
     * Rebuilt on every onViewCreated with this fragment as its ListCallback, so replies come back
     * through onLoaded.
     */
    private NewsViewModel viewModel;
    /**
     * 列表滚动后第一个可见item的位置
     */
    private int firstVisiblePosition = -1;

    /**
     * Same as newInstance(navData, false): video playback stays enabled.
     */
    public static Fragment newInstance(NavData navData) {
        return newInstance(navData, false);
    }

    //加载更多回调
    LoadCallback<DataArticleList> loadMoreCallback;
    /**
     * The most recent accepted reply. onLoaded compares its request URL to drop repeats, and
     * onLoadMore reads its next-page URL, so onLoadMore needs a first reply to have arrived.
     */
    DataArticleList lastList;

    /**
     * Sets no news_link, so this channel loads through the channel list task; city_enabled is
     * true, so onViewCreated still requests even though from_local is false.
     */
    public static Fragment newInstanceFromSunny(SunnyNavData navData) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", navData.getChannel_id());
        bundle.putString("channel_name", navData.getName());
        bundle.putBoolean("from_local", false);
        bundle.putBoolean("city_enabled", true);
        bundle.putString("channel_type", "channel");
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param cityBean CityBean
     * @return 创建本地频道
     */
    public static Fragment newInstanceFromCity(CityBean cityBean) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", cityBean.getNav_parameter());
        bundle.putString("channel_name", cityBean.getName());
        bundle.putBoolean("from_local", true);
        bundle.putBoolean("city_enabled", cityBean.getEnabled());
        bundle.putString("channel_type", cityBean.getNav_type());
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param navData NavData
     * @return 创建专题频道
     */
    public static Fragment newInstanceWithZtInfo(NavData navData, String img, String summary) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", navData.getNav_parameter());
        bundle.putString("channel_name", navData.getName());
        bundle.putString("channel_type", navData.getNav_type());
        bundle.putBoolean("play_disable", false);
        bundle.putBoolean("show_audio", true);
        bundle.putString("news_link", navData.getLink());
        bundle.putString("news_alias", navData.getAlias());
        bundle.putString(ZT_IMG_KEY, img);
        bundle.putString(ZT_SUMMARY_KEY, summary);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstance(NavData navData, boolean playDisable) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", navData.getNav_parameter());
        bundle.putString("channel_name", navData.getName());
        bundle.putString("channel_type", navData.getNav_type());
        bundle.putBoolean("play_disable", playDisable);
        bundle.putBoolean("show_audio", true);
        bundle.putString("news_link", navData.getLink());
        bundle.putString("news_alias", navData.getAlias());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts no news_alias, so readArguments reads "" and item clicks never take the
     * ZtNewsListActivity path.
     */
    public static Fragment newInstanceWithAudio(NavData navData, boolean playDisable, boolean showAudio) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", navData.getNav_parameter());
        bundle.putString("channel_name", navData.getName());
        bundle.putString("channel_type", navData.getNav_type());
        bundle.putBoolean("play_disable", playDisable);
        bundle.putBoolean("show_audio", showAudio);
        bundle.putString("news_link", navData.getLink());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only id and name are set, so news_link and channel_type read as "": the list task path is
     * used and no live header is added.
     */
    public static Fragment newInstanceForChannel(String channelId, String channelName) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        bundle.putString("channel_name", channelName);
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The focus position computed by the last attachFocusWrapper call, or -1 before any non-local
     * render.
     */
    public int focusPosition = -1;

    /**
     * Wraps the focus list, its position and its carousel flag into the list for the adapter.
     * Local channels return at once because they show focus items through headerBannerHolder. With
     * no channel info, the position is 1 and the carousel is on. A channel focus_position of 0
     * becomes 1, while 3 stays 3.
     */
    private void attachFocusWrapper(DataArticleList data) {
        if (fromLocal) return;
        boolean focusCarousel = true;
        int position = 1;
        if (data != null && data.getChannel() != null) {
            focusCarousel = data.getChannel().getFocus_carousel();
        }
        if (data == null) data = new DataArticleList();
        FocusWrapperBean wrapperBean = new FocusWrapperBean();
        if (data.getChannel() != null) {
            position = data.getChannel().getFocus_position();
            position = position == 0 ? 1 : position;
        }

        List<FocusBean> focusBeans = data.getFocus_list();
        wrapperBean.setFocus_list(focusBeans);
        focusPosition = position;
        wrapperBean.setPosition(position);
        wrapperBean.setLocal(fromLocal);
        wrapperBean.setFocusCarousel(focusCarousel);
        data.setFocusWrapperBean(wrapperBean);

    }

    /**
     * 刷新列表
     *
     * @param data
     */
    private void renderList(DataArticleList data) {
        // A channel opened from ChannelListActivity is treated as local when its category_id is 2,
        // which changes the focus handling and the empty view below.
        if (getActivity() instanceof ChannelListActivity) {
            fromLocal = data.getChannel() != null && data.getChannel().getCategory_id() == 2;
        }
        if (data == null) return;

        attachFocusWrapper(data);
        // Carousel stays on when the list carries no channel info.
        boolean focusCarousel = data.getChannel() == null || data.getChannel().getFocus_carousel();
        if (data.getChannel() != null)
            channelCode = data.getChannel().getCode();
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(getContext());
            mRecycler.setLayoutManager(layoutManager);
            // The RecyclerView outlives each adapter, so the divider is added only once; otherwise
            // every rebuild would stack another spacing decoration.
            if (mRecycler.getItemDecorationCount() == 0) {
                mRecycler.addItemDecoration(new NewsSpaceDivider(14, 14));
            }

            // createAdapter is a protected hook, so a subclass can supply its own NewsAdapter.
            adapter = createAdapter();

            adapter.setCallback(this);
            adapter.setArticleList(data);

            adapter.channelId = mChannelId;
            adapter.channelName = mChannelName;
            mRecycler.setAdapter(adapter);
            if (fromLocal && data.getFocus_list() != null && data.getFocus_list().size() > 0) {
                headerBannerHolder = new FocusHeaderBannerHolder(mRecycler,
                        this, mChannelId, mChannelName, getParentFragment(),
                        getArguments() != null && getArguments().getBoolean("KEY_SWITCH_CITY", true));
            }

            // Headers are added in order: local focus banner, then topic image, then live
            // appointment.
            if (headerBannerHolder != null) {
                adapter.addHeaderView(headerBannerHolder.getItemView());
                headerBannerHolder.setFocusList(data.getFocus_list(), focusCarousel);
            }
            if (!TextUtils.isEmpty(ztImg)) {
                // 专题频道添加顶部专题图
                ZtNewsTopView ztNewsTopView = new ZtNewsTopView(getContext());
                adapter.addHeaderView(ztNewsTopView);
                ztNewsTopView.setData(ztImg, ztSummary);
            }

            addLiveAppointmentHeader(data);

            // The refresh header is rebuilt with this fragment as its OnRefreshListener, so a pull
            // calls onRefresh.
            refreshHeader = new RefreshHeader(mRecycler, this);

            adapter.setHeaderRefresh(refreshHeader.getItemView());
            // Local channels get their own empty holder; the others get the generic empty page
            // with an icon and a text.
            if (fromLocal) {
                adapter.setEmptyView(new LocalEmptyHolder(mRecycler).itemView);
            } else {
                adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView);
            }

            adapter.setOnItemClickListener(this);


        } else {
            // Reuse path: the existing adapter takes the new list and banner data, then redraws
            // every row.
            adapter.setArticleList(data);
            if (headerBannerHolder != null) {
                headerBannerHolder.setFocusList(data.getFocus_list(), focusCarousel);
            }

            addLiveAppointmentHeader(data);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 直播频道，添加预约头
     *
     * @param data
     */
    private void addLiveAppointmentHeader(DataArticleList data) {
        if (channelType.equals("live")) {
            liveAppointmentHeader = new LiveAppointmentHeaderV2(mRecycler);
            adapter.addHeaderView(liveAppointmentHeader.itemView);
            liveAppointmentHeader.bindData(filterVisibleArticles(data.getLive_forecast()));
        }
    }

    /**
     * 更新浮窗配置
     *
     * @param isUserVisibleHint 是否可见
     * @param articleList       频道列表数据
     */
    private void updateFloatWindow(boolean isUserVisibleHint, DataArticleList articleList) {
        if (getParentFragment() instanceof AbsFloatWindowFragment) {
            AbsFloatWindowFragment fragment = (AbsFloatWindowFragment) getParentFragment();
            if (isUserVisibleHint) {
                articleList = articleList == null ? new DataArticleList() : articleList;
                fragment.setFloatWindow(mChannelId, articleList.getFloat_window());
            }
        }
    }

    /**
     * 成功刷新后调用
     *
     * @param data
     */
    private void finishRefreshAndRender(DataArticleList data) {

        if (refreshHeader != null) {
            //结束等待加载中动画
            refreshHeader.setRefreshing(false);
        }
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        renderList(data);
    }

    /**
     * 过滤预约可见和不可见数据
     */
    private LiveForecastBean filterVisibleArticles(LiveForecastBean live) {
        if (live == null) return null;
        ArrayList<ArticleBean> data = new ArrayList<>();
        if (live.getArticle_list() != null && !live.getArticle_list().isEmpty()) {
            for (ArticleBean bean : live.getArticle_list()) {
                if (bean.isVisible()) {
                    data.add(bean);
                }
            }
        }
        live.setArticle_list(data);
        return live;
    }

    /**
     * Missing string arguments default to "". An empty news_link makes requestList load through
     * createChannelListTask, and "zt" in news_alias switches item clicks to ZtNewsListActivity.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            mChannelName = args.getString("channel_name"); //栏目名称
            mChannelId = args.getString("channel_id"); //栏目id

            fromLocal = args.getBoolean("from_local", false); //是否是本地频道
            cityEnabled = args.getBoolean("city_enabled", false); //本地频道城市是否可用
            channelType = args.getString("channel_type", ""); //栏目类型
            newsLink = args.getString("news_link", "");
            newsAlias = args.getString("news_alias", "");

            ztImg = args.getString(ZT_IMG_KEY, "");
            ztSummary = args.getString(ZT_SUMMARY_KEY, "");

        }
    }

    /**
     * The mRecycler null check keeps ButterKnife from binding more than once when this is called
     * again.
     */
    private void bindViews(View rootView) {
        if (mRecycler == null) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * 读缓存
     */
    private void loadFromCache(boolean isFinish) {
        /*
         *   获取本地缓存
         */
        String cacheStr = SPHelper.getString("newsCache" + mChannelId, "");
        if (!TextUtils.isEmpty(cacheStr)) {
            try {
                DataArticleList articleList = ArticleTracker.fromJson(cacheStr, DataArticleList.class);
                if (articleList != null) {
                    onDataLoaded(articleList);
                    lastLoadTime = System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 需要时刷新列表
     */
    private void refreshIfNeeded(boolean isFinish) {
        boolean skipRefresh = refreshHeader != null
                && !refreshHeader.refreshing
                && !isFinish
                && adapter != null
                && System.currentTimeMillis() - lastLoadTime < REFRESH_INTERVAL_MS;
        if (skipRefresh) {
            return;
        }
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        requestList(isFinish);
    }

    /**
     * 0 at start, so the first difference from the current time is far above the interval and
     * never skips.
     */
    private long lastLoadTime = 0;
    /**
     * Applies the same filter and routing as onLoaded to each value it receives.
     */
    final Observer<DataArticleList> listObserver = new Observer<DataArticleList>() {

        @Override
        public void onChanged(DataArticleList articleList) {
            if (articleList == null) return;
            ArticleTracker.preprocess(articleList);
            String url = articleList.getReqUrl();
            // Drops a reply whose URL ends in "json" and equals the last accepted URL, so the same
            // page delivered twice is not appended twice. getReqUrl must be non-null here.
            if (url.endsWith("json") && lastList != null && lastList.getReqUrl() != null && lastList.getReqUrl().equals(url))
                return;
            // Drops replies that do not start with this channel's link.
            if (!articleList.getReqUrl().startsWith(newsLink)) return;
            lastList = articleList;
            // Once a list is shown, a non-first page is appended and reported to the load-more
            // callback; a first page or a missing adapter goes through a full render.
            if (adapter != null && !articleList.getFirst()) {
                if (loadMoreCallback != null) {
                    loadMoreCallback.onSuccess(lastList);
                }

                adapter.onLoadMoreSuccess(lastList, null);
            } else {
                onDataLoaded(articleList);
            }

        }
    };


    /**
     * Null before the first render.
     */
    public Banner getHeaderBanner() {
        return adapter == null ? null : adapter.headerBanner;
    }

    public DataArticleList getArticleList() {
        return articleList;
    }

    /**
     * 刷新成功回调
     *
     * @param data
     */
    protected void onDataLoaded(DataArticleList data) {
        articleList = data;
        adapter = null;
        finishRefreshAndRender(data);
        updateFloatWindow(getUserVisibleHint(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewParent viewParent = rootView.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(rootView);
            }
            return rootView;
        }
        /*
         *   每次执行该方法时，第一次初始化view时执行，第二次直接返回rootView,
         * */
        return inflater.inflate(R.layout.module_news_fragment_news, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (refreshFollowReceiver != null)
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshFollowReceiver);
            if (likeCollectReceiver != null)
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(likeCollectReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (localSelectedHolder != null) {
            localSelectedHolder.onDestroy();
        }
        refreshFollowReceiver = null;
        if (adapter != null) {
            adapter.cancelLoadMore();
            adapter.release();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isDoubleClick()) return;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isDoubleClick()) return;
        List<ArticleBean> list = getAudioArticles(adapter.getData());
        audioArticles = list;
        if (null != audioArticles && !audioArticles.isEmpty()) {
            AudioPlayer.passAudioArticles(audioArticles);
        }
        if ("zt".equals(newsAlias)) {
            ArticleBean articleBean = (ArticleBean) adapter.getData(position);
            Intent intent = new Intent(getContext(), ZtNewsListActivity.class);
            intent.putExtra("img", articleBean.getFirstPic());
            intent.putExtra("link", articleBean.getWeb_link());
            intent.putExtra("summary", articleBean.getSummary());
            startActivity(intent);
        } else {
            ArticleNavigator.openDetail(this, adapter.getData(position));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (headerBannerHolder != null) {
            headerBannerHolder.startAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (headerBannerHolder != null) {
            headerBannerHolder.stopAutoScroll();
        }
    }


    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        loadMoreCallback = callback;
        String url = lastList.getNextPageUrl();
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || !url.endsWith(".json")) {
            callback.onSuccess(null);
            adapter.onLoadMoreSuccess(null, null);
            return;
        }
        // false marks a next page. The result comes back through onLoaded with getFirst false
        // and is appended.
        viewModel.loadNewsList(url, false);
    }

    @Override
    public void onRefresh() {
        if (adapter != null) adapter.cancelLoadMore();
        if (DailyPlayerManager.get().getBuilder() != null) {
            DailyPlayerManager.get().onDestroy();
        }
        refreshIfNeeded(false);
    }

    /**
     * The load time is stamped when the request is sent, not when the reply arrives, so the
     * 20-minute window counts from the request.
     */
    protected void requestList(boolean isFinish) {
        // A channel without a feed link (a city, the live list) loads through its list task.
        if (TextUtils.isEmpty(newsLink)) {
            // Both null data and errors go on to onLoaded as an empty DataArticleList. setTag ties
            // the task to this fragment.
            createChannelListTask(new APIExpandCallBack<DataArticleList>() {
                @Override
                public void onSuccess(DataArticleList data) {
                    onLoaded(data != null ? data : new DataArticleList());
                }

                @Override
                public void onError(String error, int errorCode) {
                    onLoaded(new DataArticleList());
                }
            }).setTag(this).exe(mChannelId);
            lastLoadTime = System.currentTimeMillis();
            return;
        }
        // Feed path: the first page of newsLink, marked true, comes back through onLoaded and is
        // fully rendered.
        String newUrl = newsLink;
        viewModel.loadNewsList(newUrl, true);
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Does nothing before the first render; otherwise jumps to the top and starts the header's
     * refresh, which leads to onRefresh.
     */
    public void refreshAndScrollTop() {
        if (mRecycler != null && refreshHeader != null) {
            mRecycler.scrollToPosition(0);
            refreshHeader.autoRefresh();
        }
    }

    @Override
    public String getChannelCode() {
        return channelCode;
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        if (refreshHeader != null) refreshHeader.setCanRefresh(canRefresh);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            /*当页面取消隐藏时
             * 将当下允许播放视频的索引 设置
             */
            if (adapter != null && adapter.getData() != null)
                VideoListMark.get().updatePlayIndex(adapter.getData());
        }
        updateFloatWindow(isVisibleToUser, articleList);
    }

    @Override
    public void onLoaded(@NonNull DataArticleList articleList) {
        if (articleList == null) return;
        ArticleTracker.preprocess(articleList);
        String url = articleList.getReqUrl();
        if (url.endsWith("json") && lastList != null && lastList.getReqUrl() != null && lastList.getReqUrl().equals(url))
            return;
        if (!articleList.getReqUrl().startsWith(newsLink)) return;
        lastList = articleList;
        if (adapter != null && !articleList.getFirst()) {
            if (loadMoreCallback != null) {
                loadMoreCallback.onSuccess(lastList);
            }

            adapter.onLoadMoreSuccess(lastList, null);
        } else {
            onDataLoaded(articleList);
        }
    }

    @Override
    @Nullable
    public String getMChannelId() {
        return mChannelId;
    }

    @Override
    public void setMChannelId(@Nullable String mChannelId) {
        this.mChannelId = mChannelId;
    }

    @Override
    @Nullable
    public String getMChannelName() {
        return mChannelName;
    }

    @Override
    public void setMChannelName(@Nullable String mChannelName) {
        this.mChannelName = mChannelName;
    }

    /**
     * Protected hook for the request used when a channel has no news_link.
     */
    @NonNull
    protected APIBaseTask createChannelListTask(ApiCallback<DataArticleList> apiCallback) {
        return new ChannelListTask(apiCallback);
    }

    @NonNull
    protected NewsAdapter createAdapter() {
        return new NewsAdapter(null, mRecycler, mChannelId, fromLocal, this);
    }

    @Override
    protected void trackArticleClick(boolean isAudio, ArticleBean articleBean) {
        Analytics.create(getContext(), isAudio ? "A0041" : "A0042", fromLocal ? "本地页面" : "首页", false)
                .setMlfId(String.valueOf(articleBean.getMlf_id()))
                .setArticleId(String.valueOf(articleBean.getId()))
                .setTitle(articleBean.getList_title())
                .setUrl(articleBean.getUrl())
                .setChannelId(mChannelId)
                .setChannelName(mChannelName)
                .setColumnId(articleBean.getColumn_id())
                .setColumnName(articleBean.getColumn_name())
                .setClassCode("C51")
                .build()
                .send();
    }

    /**
     * Always true here, so the RecyclerView tag and the analytics call in onArticleItemClick use
     * the first page label; subclasses can override it.
     */
    public boolean isHomePage() {
        return true;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    /**
     * Both receivers are created and registered in onViewCreated and unregistered in
     * onDestroyView.
     */
    private RefreshFollowIgnoreSettingReceiver refreshFollowReceiver;
    private LikeAndCollectStatusReceiver likeCollectReceiver;
    /**
     * Kept so a re-created view can remove the old listener before adding a new one to the reused
     * RecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null) {
            rootView = view;
            readArguments();
            bindViews(view);
            // A local channel whose city is not enabled shows the stub layout instead of the list,
            // and no request is sent below.
            if (fromLocal && !cityEnabled) {
                mViewStub.setLayoutResource(R.layout.module_news_layout_city_ntopen);
                mViewStub.inflate();
                mRecycler.setVisibility(View.GONE);
            }
        }

        viewModel = new NewsViewModel(this);

        // Stores channel id, channel name and page label on the RecyclerView, picked by
        // isHomePage.
        mRecycler.setTag(R.id.tag_data, new String[]{mChannelId, mChannelName, isHomePage() ? "首页" : "本地页面"});
        if (scrollListener != null) mRecycler.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Zero-distance callbacks are ignored. Only a change of the first visible position
                // passes, and only while the adapter has a header banner.
                if (!(dx == 0 && dy == 0)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int lastItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisiblePosition == lastItemPosition) {
                        return;
                    } else {
                        firstVisiblePosition = lastItemPosition;
                    }
                    if (adapter.headerBanner == null) {
                        return;
                    }

                    if (getParentFragment() instanceof HomeFragment){
                        HomeFragment homeFragment = (HomeFragment) getParentFragment();
                    }
                }
            }
        };
        mRecycler.addOnScrollListener(scrollListener);
        // Any follow or ignore setting broadcast redraws every row.
        refreshFollowReceiver = new RefreshFollowIgnoreSettingReceiver(new RefreshFollowIgnoreSettingReceiver.ReceiverCallback() {
            @Override
            public void onReceive(@Nullable Context context, @Nullable Intent intent) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Looks through each article's recommend widget for the entry whose id matches the
        // broadcast and updates its liked state and like count; other rows are not touched.
        likeCollectReceiver = new LikeAndCollectStatusReceiver(new DetailInterface.RefreshLikeAndCollectInterFace() {
            @Override
            public void refreshLikeAndCollect(Intent intent) {
                if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "refresh_like_collection_status".equals(intent.getAction())) {

                    String articleId = intent.getStringExtra("id");
                    int like = intent.getIntExtra("like", -1);
                    int collection = intent.getIntExtra("collection", -1);
                    if (adapter != null) {
                        List articleList = adapter.getData();
                        for (int j = 0; j < articleList.size(); j++) {
                            if (articleList.get(j) instanceof ArticleBean) {
                                ArticleBean bean = (ArticleBean) articleList.get(j);
                                if (bean != null && bean.getRecommend_widget() != null) {
                                    List<ArticleBean> shudanList = bean.getRecommend_widget().getArticles();
                                    if (shudanList != null && !shudanList.isEmpty()) {
                                        for (int i = 0; i < shudanList.size(); i++) {
                                            // A missing "like" extra reads as -1 and is treated as
                                            // not liked, with the count left alone. The count and
                                            // its text change only when the liked state changes.
                                            if (shudanList.get(i).getId().equals(articleId)) {
                                                ArticleBean articleBean = shudanList.get(i);
                                                boolean isLiked = articleBean.isLiked();
                                                articleBean.setLiked(like == 1);
                                                if (like != -1 && articleBean.isLiked() != isLiked) {
                                                    // Example: liked before, broadcast like 0: the
                                                    // article becomes not liked, the count goes from 5
                                                    // to 4 and the text becomes "4".
                                                    if (!isLiked) {
                                                        articleBean.setLike_count(articleBean.getLike_count() + 1);
                                                    } else {
                                                        articleBean.setLike_count(articleBean.getLike_count() - 1);

                                                    }
                                                    articleBean.setLike_count_general(articleBean.getLike_count() + "");
                                                }
                                                // Only the first match inside one widget is updated;
                                                // the scan then moves to the next article.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Registered with LocalBroadcastManager, so only broadcasts sent inside the app through
        // that manager arrive.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(likeCollectReceiver, new IntentFilter("refresh_like_collection_status"));

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshFollowReceiver, new IntentFilter(RefreshFollowIgnoreSettingReceiver.Companion.getREFRESHFOLLOWIGNORESETTING()));

        // isFinish true forces the request past the 20-minute check; a disabled local city sends
        // none.
        if (!fromLocal || cityEnabled) {
            refreshIfNeeded(true);
        }

    }

    @Override
    public void onArticleItemClick(View view, int position, PlayVideoHolder viewHolder, boolean isAudio) {
        LogUtils.d("itemClick",Log.getStackTraceString(new Throwable()));
        int clickPosition = position - adapter.getHeaderCount();
        if (alwaysOpenDetail) {
            onItemClick(view, clickPosition);
            return;
        }

        ArticleBean mData = viewHolder.mData;
        if (mData.shouldJumpToVerticalPage() || isAudio) {
            if (view.getTag() instanceof String && TextUtils.equals("tag_recommend_video",view.getTag().toString())){
                SingleVerticalFullScreenActivity.startActivity(view.getContext(),mData);
            }else {
                openMediaDetail(mData);
                AnalyticsUtils.analy200007(view.getContext(), isHomePage(), mData);
            }

        } else {
            if (viewHolder.isPlaying()) {
                viewHolder.setMute(true);
            } else {
                ArticleNavigator.openDetail(this, mData);
            }
        }
    }
}
