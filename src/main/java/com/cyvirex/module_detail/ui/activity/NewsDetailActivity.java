/*
 * Shows one news article. The article is located by an id taken from the launch URI, or failing
 * that by a web URL extra: the id is fetched through DraftDetailTask and the URL through the view
 * model. Either path ends by filling the RecyclerView with a title item and a web content item,
 * then binding the top bar, the bottom bar and an optional banner. Comments arrive through an
 * AsyncSubject that a CommentListTask completes. loadComments subscribes to it once the web
 * content reports ready, and each later refresh swaps in a new subject and reruns the task before
 * subscribing again. draftDetail is the shared state most handlers read. Lifecycle callbacks send
 * enter, leave and stay-time analytics, and onDestroy unregisters receivers and cancels requests
 * tagged with this activity.
 */
package com.cyvirex.module_detail.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.BannerBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.bean.comment.NewsCommentCategoryBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.NewsTitleBean;
import com.core.lib_common.bean.detail.NewsWebBean;
import com.core.lib_common.db.DetailBannerClickHelper;
import com.core.lib_common.db.bean.NewsHistoryBean;
import com.core.lib_common.db.bean.ReadNewsBean;
import com.core.lib_common.db.dao.NewsHistoryDaoHelper;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.CommentListTask;
import com.core.lib_common.task.detail.DraftDetailTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_common.ui.widget.comment.holder.DetailCommentHolder;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_common.web.AndroidBug5497Workaround;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.ui.adapter.NewsDetailAdapter;
import com.cyvirex.module_detail.ui.fragment.EmptyStateFragment;
import com.cyvirex.module_detail.ui.holder.DetailTopBarHolder;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;
import com.cyvirex.module_detail.ui.widget.DetailBottomView;
import com.cyvirex.module_detail.ui.widget.divider.NewsDetailSpaceDivider;
import com.cyvirex.module_detail.utils.ArticleReporter;
import com.cyvirex.module_detail.utils.DetailAnalyticsHelper;
import com.cyvirex.module_detail.viewmodel.NewsDetailViewModel;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.recycleView.DetailLayoutManager;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.utils.AppContextHolder;
import com.zjrb.core.utils.ArticleTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NewsDetailActivity extends DailyActivity implements NewsDetailWebViewHolder.WebViewCallback, DetailCommentHolder.OnDeleteCommentListener, CommentWindowDialog.OnUpdateCommentListener {

    /**
     * Assigned in setupContent; the scroll listener and the comment-count toggle both read it, so
     * neither works before an article is shown.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position and top pixel offset of the first visible row, recorded while
     * scrollAnchorEnabled is true and restored on the second tap of the comment-count button.
     */
    private int scrollPosition = 0;
    private int scrollOffset = 0;

    /**
     * 是否开启滑动定位
     */
    private boolean scrollAnchorEnabled = true;
    private static final int DEFAULT_FLAG = 1;

    /**
     * Captured in onCreate before any change, so returning to portrait restores the window's
     * original flags.
     */
    private int savedSystemUiVisibility;
    @BindView(R2.id.ry_container)
    RelativeLayout mContainer;

    @BindView(R2.id.rv_content)
    RecyclerView mRecyclerView;

    /**
     * Holds EmptyStateFragment after an article-not-found error; hidden again whenever an article
     * later loads.
     */
    @BindView(R2.id.v_container)
    FrameLayout mEmptyContainer;

    /**
     * Shown only when fromType is set and the banner changed since the user last clicked it for
     * this article.
     */
    @BindView(R2.id.detail_banner_container)
    FrameLayout mBannerContainer;

    @BindView(R2.id.detail_banner_view)
    ImageView mBannerView;

    private NewsDetailAdapter adapter;

    /**
     * Comes from the URI ?id= parameter, or from the loaded ArticleBean on the web-URL path; it
     * keys comment requests and the saved banner click time.
     */
    public String articleId;

    /**
     * Null until an article loads; on the web-URL path it is a new wrapper around the ArticleBean.
     */
    private DraftDetailBean draftDetail;

    NewsDetailViewModel viewModel;

    String webUrl;

    DetailTopBarHolder topBarHolder;

    /**
     * Rebuilt from draftDetail on each load and each onResume; scroll depth is written into the
     * builder, and analytics sends the stay duration in onPause.
     */
    private Analytics.AnalyticsBuilder analyticsBuilder;

    private Analytics analytics;

    /**
     * A new subject is made before every comment request, because an AsyncSubject emits only its
     * last value and only after it completes, so a completed one cannot carry a fresh result.
     */
    private AsyncSubject<CommentResponse> commentSubject;

    /**
     * Keeps only the latest subscription made by loadComments; it is disposed in onDestroy.
     */
    private Disposable commentDisposable;

    /**
     * Looked up by id in onCreate rather than through the view binding, and kept hidden until an
     * article is shown.
     */
    DetailBottomView bottomView;

    /**
     * The "from_type" extra; a non-empty value enables the banner and is passed as a flag to the
     * top bar.
     */
    private String fromType;

    /**
     * Cleared when the URI lacks from_channel, but left unchanged when the intent has no URI at
     * all.
     */
    private String fromChannel;


    /**
     * A saved click time of 0 means no click has been recorded, so the banner counts as new.
     * Otherwise it must be strictly newer: saved 1000 and banner 1200 gives true, while banner
     * 1000 gives false.
     */
    private boolean isBannerUpdated(BannerBean bannerBean) {
        long clickTime = DetailBannerClickHelper.queryUpdateTime(articleId);
        if (clickTime == 0) {
            return true;
        }
        return bannerBean.getUpdated_time() > clickTime;
    }

    /**
     * articleId is only overwritten when the URI carries an id. A new intent without one keeps the
     * previous id, and in that case the web_url extra is not read.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            fromType = intent.getStringExtra("from_type");
            Uri uri = intent.getData();
            if (uri != null) {
                if (uri.getQueryParameter("id") != null) {
                    articleId = uri.getQueryParameter("id");
                }

                if (uri.getQueryParameter("from_channel") != null) {
                    fromChannel = uri.getQueryParameter("from_channel");
                } else {
                    fromChannel = null;
                }
            }

            if (TextUtils.isEmpty(articleId)) {
                webUrl = intent.getStringExtra("web_url");
            }
        }
    }

    /**
     * -1 marks "no target" and is ignored. The offset call pins the target row to the very top,
     * and the cast holds because DetailLayoutManager is stored as a LinearLayoutManager.
     */
    private void scrollToPosition(int position) {
        if (position == -1) {
            return;
        }
        mRecyclerView.scrollToPosition(position);
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * The id path starts the comment request at once for logged-in users, and the web-URL path
     * starts it from articleObserver once the id is known. Without a request the subject never
     * completes and loadComments receives nothing.
     */
    private void initData() {
        //每次进入详情先清空js分享数据
        SPHelper.put("zjxw_js_share_bean", null);
        // An id (Uri ?id=) loads the article by id, else the web-URL path is requested.
        if (!TextUtils.isEmpty(articleId)) {
            new DraftDetailTask(new DetailCallback()).setTag(this).exe(articleId, fromChannel);
        } else if (!TextUtils.isEmpty(webUrl)) {
            viewModel.getNewsDetail(webUrl).observe(this, articleObserver);
        }
        commentSubject = AsyncSubject.create();
        // By id, the comments are asked for at once (the web-URL path asks once it has the id).
        if (!TextUtils.isEmpty(articleId) && UserBiz.get().isLoginUser()) {
            new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(this).exe(articleId);
        }
    }

    /**
     * Exits when there is no banner, it is not marked displayed, or the user already clicked this
     * version of it.
     */
    private void showBanner(BannerBean bannerBean) {
        if (bannerBean == null || !bannerBean.isDisplayed()) {
            return;
        }
        if (!isBannerUpdated(bannerBean)) {
            return;
        }
        mBannerContainer.setVisibility(View.VISIBLE);
        GlideLoader.with(mBannerView)
                .load(bannerBean.getBanner_image())
                .placeholder(R.drawable.module_news_place_small_zhe)
                .centerCrop().into(mBannerView);
    }

    /**
     * The adapter is built from draftDetail, so callers must assign draftDetail before calling.
     * The list holds the title item first and the web item second.
     */
    private void setupContent(List one) {
        layoutManager = new DetailLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new NewsDetailSpaceDivider(0.5, R.color._dddddd_7a7b7d));
        mRecyclerView.addOnScrollListener(new ContentScrollListener());
        adapter = new NewsDetailAdapter(mRecyclerView, draftDetail, one, false);
        adapter.setEmptyView(new EmptyPageHolder(mRecyclerView, EmptyPageHolder.Builder.create().content("暂无数据")).itemView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Used for error code 10010: the page switches to the empty-state fragment and drops the
     * bottom bar and share button.
     */
    private void showEmptyState() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
        topBarHolder.hideShareButton();
        getSupportFragmentManager().beginTransaction().add(R.id.v_container, EmptyStateFragment.newInstance()).commit();
    }

    /**
     * Writes two records: an asynchronous read mark through ReadNewsDaoHelper, and a history entry
     * stamped with the current time in milliseconds.
     */
    private void recordHistory(ArticleBean articleBean) {
        if (articleBean != null) {
            ReadNewsDaoHelper.get().asyncRecord(ReadNewsBean.newBuilder()
                    .id(articleBean.getId())
                    .mlfId(articleBean.getMlf_id())
                    .tag(articleBean.getList_tag())
                    .title(articleBean.getList_title())
                    .url(articleBean.getUrl()));

            NewsHistoryBean newsHistoryBean = new NewsHistoryBean();
            newsHistoryBean.setTitle(articleBean.getDoc_title());
            newsHistoryBean.setImg(articleBean.getWeb_img());
            newsHistoryBean.setLink(articleBean.getWeb_link());
            newsHistoryBean.setSaveDate(new Date().getTime());
            NewsHistoryDaoHelper.get().saveNews(newsHistoryBean);
        }
    }

    /**
     * When comment_level is 1, comments are skipped entirely. Because an AsyncSubject replays its
     * final value to late subscribers, the subscription works whether the request finished before
     * or after this call.
     */
    public void loadComments(boolean scrollToComment) {
        if (draftDetail.getArticle().getComment_level() == 1) {
            return;
        }
        commentDisposable = commentSubject.subscribe(new Consumer<CommentResponse>() {
            @Override
            public void accept(CommentResponse commentResponse) throws Exception {
                // Old comment rows are removed and the counts cleared before the new list goes in,
                // and the bottom bar then shows the counts as they stand.
                adapter.removeCommentItems();
                draftDetail.getArticle().setComment_count(0L);
                draftDetail.getArticle().setComment_count_general("");
                draftDetail.getArticle().setComment_list(commentResponse.getComments());
                adapter.addCommentItems();
                bottomView.updateCommentCount(draftDetail);
                // Only onUpdateComment and the refresh broadcast pass true, bringing the comment
                // section into view.
                if (scrollToComment) {
                    scrollToPosition(adapter.getCommentPosition());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request hides the count in the bottom bar and shows an error row in the
                // list.
                bottomView.hideCommentCount();
                adapter.showCommentError();
            }
        });
    }

    /**
     * Receives the DraftDetailTask result for the id path; a null bean or null article is ignored.
     */
    private class DetailCallback extends APICallBack<DraftDetailBean> {

        @Override
        public void onSuccess(DraftDetailBean draftDetailBean) {
            if (draftDetailBean == null || draftDetailBean.getArticle() == null) {
                return;
            }
            if (mEmptyContainer.getVisibility() == View.VISIBLE) {
                mEmptyContainer.setVisibility(View.GONE);
            }
            draftDetail = draftDetailBean;
            // Stay-time analytics is first built here, since the first onResume runs before any
            // article exists.
            analyticsBuilder = DetailAnalyticsHelper.get()
                    .pageStayTime(draftDetail);
            analytics = analyticsBuilder.build();
            handleDetail(draftDetail);
            ArticleReporter.report(articleId);
        }

        @Override
        public void onError(String msg, int code) {
            // Code 10010 switches to the empty-state page; any other error only shows the server
            // message as a toast.
            if (code == 10010) {
                showEmptyState();
            } else {
                ZBToast.showShort(NewsDetailActivity.this, msg);
            }
        }

        /**
         * Records history, binds the top bar, shows the banner only when fromType is set, then
         * builds the list and the bottom bar from the same bean.
         */
        public void handleDetail(DraftDetailBean draftDetailBean) {
            if (draftDetailBean == null || draftDetailBean.getArticle() == null) {
                return;
            }
            draftDetail = draftDetailBean;
            //打开记录首页阅读信息
            ArticleBean articleBean = draftDetailBean.getArticle();
            recordHistory(articleBean);
            topBarHolder.bindData(!TextUtils.isEmpty(fromType), draftDetailBean);
            //来源类型不为空时才显示 Banner
            if (!TextUtils.isEmpty(fromType)) {
                showBanner(articleBean.getBanner_info());
            }

            List one = new ArrayList();
            one.add(new NewsTitleBean(draftDetailBean));
            NewsWebBean newsWebBean = new NewsWebBean(draftDetailBean);
            one.add(newsWebBean);
            setupContent(one);

            bottomView.setVisibility(View.VISIBLE);
            //刚进入展示底部初始化数据
            bottomView.setData(getSupportFragmentManager(),draftDetail);
        }
    }

    /**
     * Handles the web-URL path. The id learned here is used for the comment request, the article
     * keeps the requested URL as its web link, and the more button is hidden.
     */
    final Observer<ArticleBean> articleObserver = new Observer<ArticleBean>() {
        @Override
        public void onChanged(ArticleBean articleBean) {
            if (articleBean == null) {
                return;
            }
            if (mEmptyContainer.getVisibility() == View.VISIBLE) {
                mEmptyContainer.setVisibility(View.GONE);
            }
            articleId = articleBean.getId();
            articleBean.setWeb_link(webUrl);
            recordHistory(articleBean);
            List one = new ArrayList();
            one.add(new NewsTitleBean(articleBean));
            NewsWebBean newsWebBean = new NewsWebBean(articleBean);
            one.add(newsWebBean);

            // draftDetail is set before setupContent because the adapter is built from it.
            draftDetail = new DraftDetailBean();
            draftDetail.setArticle(articleBean);
            setupContent(one);
            topBarHolder.setMoreVisible(false);
            topBarHolder.bindData(!TextUtils.isEmpty(fromType), draftDetail);
            bottomView.setVisibility(View.VISIBLE);
            bottomView.setData(getSupportFragmentManager(),draftDetail);
            ArticleTracker.track(articleBean);
            if (UserBiz.get().isLoginUser()) {
                //请求评论数据
                new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(NewsDetailActivity.this).exe(articleId);
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the top bar and sets fixed immersive flags; any other orientation shows
        // the top bar and restores the flags saved in onCreate.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            //隐藏TopBar
            hideTopBar();
            //沉浸式全屏
            getWindow().getDecorView().setSystemUiVisibility(5894);
        } else {
            //显示实体键位
            //显示TopBar
            showTopBar();
            getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
        }
    }

    /**
     * Views are bound before bottomView is looked up. The system UI flags are saved before any
     * change. parseIntent must run before initData, which reads the parsed id and URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_detail);
        ButterKnife.bind(this);
        bottomView=findById(R.id.detail_bottom_view);
        AndroidBug5497Workaround.assistActivity(this);
        savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        viewModel = new ViewModelProvider(this).get(NewsDetailViewModel.class);
        parseIntent(getIntent());
        initData();
        hotCommentRetryReceiver = new HotCommentRetryReceiver();
        refreshCommentReceiver = new RefreshCommentReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(hotCommentRetryReceiver, new IntentFilter("hot_comment_retry"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshCommentReceiver, new IntentFilter("refresh_comment"));
        bottomView.setVisibility(View.GONE);
    }

    /**
     * The holder is kept so later steps can bind article data, hide sharing and pass it the JS
     * callback.
     */
    @Override
    protected View onCreateTopBar(ViewGroup topBarContainer) {
        topBarHolder = new DetailTopBarHolder(topBarContainer, this);
        return topBarHolder.getView();
    }

    /**
     * After navigating, the banner's updated_time is saved for this article, so isBannerUpdated
     * keeps the banner hidden until the server sends a newer one.
     */
    @OnClick(R2.id.detail_banner_view)
    public void onBannerClick(View view) {
        if (draftDetail.getArticle() == null || draftDetail.getArticle().getBanner_info() == null) {
            return;
        }
        Nav.with(view.getContext()).to(draftDetail.getArticle().getBanner_info().getBanner_url());
        mBannerContainer.setVisibility(View.GONE);
        DetailBannerClickHelper.save(articleId, draftDetail.getArticle().getBanner_info().getUpdated_time());
    }

    /**
     * Works as a toggle. The first tap jumps to the first comment-category row and stops position
     * recording, so the reading spot stays saved. The second tap re-enables recording and returns
     * there. If no category row exists, the flag stays true and the tap only sends analytics.
     */
    @OnClick(R2.id.ly_comment_num)
    public void onEnterCommentList() {
        if (draftDetail == null || draftDetail.getArticle() == null) {
            return;
        }
        DetailAnalyticsHelper.get().ClickInCommentList(draftDetail);
        if (scrollAnchorEnabled) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData(i) instanceof NewsCommentCategoryBean) {
                    scrollToPosition(i);
                    scrollAnchorEnabled = false;
                    break;
                }
            }
        } else {
            scrollAnchorEnabled = true;
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    /**
     * Re-reads the intent and reloads; an id from the earlier intent survives if the new URI has
     * none.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        initData();
    }

    private HotCommentRetryReceiver hotCommentRetryReceiver;
    private RefreshCommentReceiver refreshCommentReceiver;

    /**
     * Handles the "hot_comment_retry" local broadcast: it makes a fresh subject, re-requests
     * comments, subscribes without scrolling and tells the adapter to retry its hot-comment row.
     */
    private class HotCommentRetryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            commentSubject = AsyncSubject.create();
            new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(NewsDetailActivity.this).exe(articleId);
            loadComments(false);
            adapter.retryHotComment();
        }


    }

    /**
     * Handles the "refresh_comment" local broadcast in the same way as a comment update, including
     * scrolling to the comments.
     */
    private class RefreshCommentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onUpdateComment();
        }
    }


    /**
     * 删除评论
     */
    @Override
    public void onDeleteComment(int pos) {
        // Removes the row and lowers the count by one. When the count reaches 0 (for example 1
        // becoming 0), the list is fetched again so the adapter shows the server's current state.
        adapter.remove(pos);
        draftDetail.getArticle().setComment_count(draftDetail.getArticle().getComment_count() - 1);
        bottomView.updateCommentCount(draftDetail);
        if (draftDetail.getArticle().getComment_count() == 0) {
            commentSubject = AsyncSubject.create();
            new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(this).exe(articleId);
            loadComments(false);
        }

    }

    /**
     * Clears the shared JS share key, releases the adapter, unregisters both receivers, disposes
     * the comment subscription and cancels every request tagged with this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPHelper.put("zjxw_js_share_bean", null);
        if (adapter != null) {
            adapter.onDestroy();
        }
        if (hotCommentRetryReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(hotCommentRetryReceiver);
        }
        if (refreshCommentReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshCommentReceiver);
        }
        if (commentDisposable != null) {
            commentDisposable.dispose();
        }

        if (topBarHolder != null) {
            topBarHolder.unregisterReceivers(this);
        }
        APICallManager.get().cancel(this);
    }

    /**
     * While web content is full screen, back leaves full screen instead of closing the page.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.getWebViewHolder() != null
                && adapter.getWebViewHolder().getWebView() != null
                && adapter.getWebViewHolder().getWebView().getChromeClientWrapper() != null
                && adapter.getWebViewHolder().getWebView().getChromeClientWrapper().getFullScreen()
        ) {
            adapter.getWebViewHolder().getWebView().getChromeClientWrapper().onHideCustomView();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The same depth value is written as both percentage and scroll depth; before any article
     * loads it is dropped.
     */
    @Override
    public void onScrollDepthChanged(float currScrollDepth) {
        if (analyticsBuilder != null) {
            analyticsBuilder.percentage(String.valueOf(currScrollDepth));
            analyticsBuilder.scrollDepth(String.valueOf(currScrollDepth));
        }
    }

    /**
     * Runs once the web content is ready. It passes the JS bridge callback to the top and bottom
     * bars, listens for comment updates, then subscribes to comments without scrolling.
     */
    @Override
    public void onDetailReady() {
        adapter.onWebLoaded();
        if (adapter.getWebViewHolder() != null) {
            if (adapter.getWebViewHolder().getJsBridge() != null) {
                topBarHolder.setJsCallback(adapter.getWebViewHolder().getJsBridge().getJSCallback());
            }
        }
        bottomView.setOnUpdateCommentListener(this);

        if (adapter.getWebViewHolder() != null) {
            if (adapter.getWebViewHolder().getJsBridge() != null) {
                bottomView.setJSCallback(adapter.getWebViewHolder().getJsBridge().getJSCallback());
            }
        }
        loadComments(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onPause();
        }
        // Sends the leave event only when an article is loaded, then the stay-time duration if
        // analytics exists.
        if (draftDetail != null
                && draftDetail.getArticle() != null) {
            //新版阅读日志统计离开页面
            new Analytics.AnalyticsBuilder(AppContextHolder.getContext(), Analytics.AnalyticsBuilder.SHWEventType.leave)
                    .newsId("" + draftDetail.getArticle().getId())
                    .url(draftDetail.getArticle().getUrl())
                    .build()
                    .send();
        }
        if (analytics != null) {
            analytics.sendWithDuration();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.onResume();
        }
        if (draftDetail != null) {
            // A new builder on each resume makes the stay time measured from this resume.
            analyticsBuilder = DetailAnalyticsHelper.get()
                    .pageStayTime(draftDetail);
            analytics = analyticsBuilder.build();

        }

        if (draftDetail != null
                && draftDetail.getArticle() != null) {
            //新版阅读日志进入页面
            new Analytics.AnalyticsBuilder(AppContextHolder.getContext(), Analytics.AnalyticsBuilder.SHWEventType.comeIn)
                    .newsId("" + draftDetail.getArticle().getId())
                    .url(draftDetail.getArticle().getUrl())
                    .build()
                    .send();
        }
    }

    /**
     * Records the first visible child's position and top offset whenever the scroll state changes,
     * but only while anchor recording is on.
     */
    private class ContentScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (scrollAnchorEnabled) {
                View view = layoutManager.getChildAt(0);
                scrollOffset = view.getTop();
                scrollPosition = layoutManager.getPosition(view);
            }
        }

    }

    /**
     * 评论更新
     */
    @Override
    public void onUpdateComment() {

        // A new subject is needed because the previous one has already completed; scrolling to the
        // comments is requested.
        commentSubject = AsyncSubject.create();
        new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(this).exe(articleId);
        loadComments(true);
    }
}
