/*
 * Shows an article whose body is a web page: it reads an article id and channel from saved state
 * or the launching URI, fetches the article detail and its comment counts, then either hands inner
 * or common-detail links to Nav and finishes, or loads the page into a CommonWebView. The
 * pageHistory list is filled by the WebViewClient and by onPagePush, and drained by onBackPressed;
 * its size drives the close button and onPageFinish. The like, favourite, comment and share
 * handlers work on the detailBean field and return early until DetailCallback has stored a detail
 * with an article. Page entry, leave and stay-time events are sent from onResume, onPause and
 * onDestroy.
 */
package com.cyvirex.module_detail.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.aliya.view.fitsys.FitWindowsRelativeLayout;
import com.common.CommonWebView;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.common.port.OnPageOverrideUrlLoadingListener;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.broadcast.LikeAndCollectStatusReceiver;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.db.bean.ReadNewsBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.task.CommentCountTask;
import com.core.lib_common.task.bizcore.DraftCollectTask;
import com.core.lib_common.task.detail.DraftDetailTask;
import com.core.lib_common.task.detail.DraftPraiseTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.LinkControl;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_common.web.AndroidBug5497Workaround;
import com.core.lib_common.web.BizCoreInterface;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_common.web.DailyStrategy;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.ui.fragment.EmptyStateFragment;
import com.cyvirex.module_detail.ui.holder.TopBarHolder;
import com.cyvirex.module_detail.utils.ArticleReporter;
import com.cyvirex.module_detail.utils.CommonUtils;
import com.cyvirex.module_detail.utils.DetailAnalyticsHelper;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.utils.AppContextHolder;
import com.zjrb.core.utils.click.ClickUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebLinkActivity extends DailyActivity implements OnPageOverrideUrlLoadingListener {
    @BindView(R2.id.mContainer)
    FitWindowsRelativeLayout mContainer;
    @BindView(R2.id.v_container)
    FrameLayout mEmptyContainer;
    @BindView(R2.id.mClose)
    ImageView mClose;
    @BindView(R2.id.favorite)
    View mFavoriteView;
    @BindView(R2.id.mWebView)
    CommonWebView mWebView;
    @BindView(R2.id.menu_prised)
    ImageView mMenuPrised;

    /**
     * Article id; loadData does nothing while it is empty, and onSaveInstanceState stores it under
     * "id" so readArguments can restore it.
     */
    private String articleId;
    private String fromChannel;
    private DraftDetailBean detailBean;
    /**
     * Strategy and bridge are built once in initWebView; onSetting later asks the bridge for the
     * page's JS callback.
     */
    private DailyStrategy strategy;
    private CompatibilityJSBridge jsBridge;
    /**
     * URLs counted for back navigation. loadLink creates the list, so the WebView callbacks below
     * expect a link to have been loaded first. More than one entry shows the close button, and
     * onPageFinish finishes the activity once no entry is left.
     */
    private List<String> pageHistory;

    private Analytics analytics;
    /**
     * Set only after a detail loads; onDestroy uses it as the sign that a stay-time event should
     * be sent.
     */
    private Analytics.AnalyticsBuilder analyticsBuilder;

    /**
     * Created on first use and reused, so each comment tap overwrites the same "news_detail"
     * extra.
     */
    private Bundle commentBundle;

    TopBarHolder topBarHolder;

    /**
     * An AsyncSubject emits only its last value, once the source completes, so bindDetail's
     * subscription still gets the count even if the comment task finished before the detail
     * arrived.
     */
    private AsyncSubject<CommentResponse> commentSubject;
    private Disposable commentDisposable;

    /**
     * Starts empty, and every string contains the empty string, so until the first onPageFinished
     * every loaded resource URL goes into pageHistory.
     */
    private String currentHost = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_browser);
        // Binding must come before initWebView and loadData, which use mWebView, mClose and
        // mContainer.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        // Arguments are read before loadData, which returns at once when articleId is empty.
        readArguments(savedInstanceState);
        initWebView();
        loadData();
    }

    private void releaseWebView() {
        // Clears the share data kept for this page so a later share cannot pick up a stale bean.
        SPHelper.put("zjxw_js_share_bean", null);
        // The WebView is detached from its parent before destroy, then its child views are
        // removed.
        if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * Called only from DetailCallback.onSuccess, after the detailBean field has been set to the
     * same object.
     */
    private void bindDetail(DraftDetailBean detailBean) {
        mEmptyContainer.setVisibility(View.GONE);
        recordReadHistory(detailBean);
        topBarHolder.setData(detailBean);
        String url = detailBean.getArticle().getUrl();
        // When doc_type is 3, the article's web_link replaces url as the address to open.
        if (detailBean.getArticle().getDoc_type() == 3) {
            url = detailBean.getArticle().getWeb_link();
        }
        openLink(url);
        // Kept in commentDisposable so onDestroy can stop updates to the top bar after the screen
        // is gone.
        commentDisposable = commentSubject.subscribe(new Consumer<CommentResponse>() {
            @Override
            public void accept(CommentResponse commentResponse) throws Exception {
                // Copies the counts and hot comments into the stored article so the top bar and
                // the comment screen see the same numbers.
                WebLinkActivity.this.detailBean.getArticle().setComment_count(commentResponse.getComment_count());
                WebLinkActivity.this.detailBean.getArticle().setComment_count_general(commentResponse.getComment_count_general());
                WebLinkActivity.this.detailBean.getArticle().setHot_comments(commentResponse.getHot_comments());
                topBarHolder.updateCommentCount(WebLinkActivity.this.detailBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                topBarHolder.onCommentCountError();
            }
        });
    }


    /**
     * A non-null bundle means restored state; null (as passed by onNewIntent) means the launching
     * URI's query is read instead.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            articleId = bundle.getString("id");
            fromChannel = bundle.getString("from_channel");
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // Each value is replaced only when its parameter is present, so a new URI without
                // "id" keeps the previous article id.
                if (uri.getQueryParameter("id") != null) {
                    articleId = uri.getQueryParameter("id");
                }
                if (uri.getQueryParameter("from_channel") != null) {
                    fromChannel = uri.getQueryParameter("from_channel");
                }
            }
        }
    }


    private void initWebView() {
        strategy = new DailyStrategy();
        strategy.setSupportZoom(false);
        jsBridge = new CompatibilityJSBridge(mWebView);
        strategy.setJSBridge(jsBridge);
        mWebView.setStrategy(strategy);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // After a page has finished, only resource URLs containing its host count; a
                // script from another host is not pushed.
                if (url.contains(currentHost)) {
                    pageHistory.add(url);
                }
                // Same rule as loadLink: the close button appears once more than one URL has been
                // recorded.
                if (pageHistory.size() > 1) {
                    mClose.setVisibility(View.VISIBLE);
                } else {
                    mClose.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try{
                    // java.net.URI gives a null host for opaque addresses such as "about:blank";
                    // in that case, or if parsing throws, the previous host is kept.
                    URI uri=new URI(url);
                    if (uri.getHost() != null) {
                        currentHost =uri.getHost();
                    }
                }catch (Exception e){

                }
            }

            // This and the two overrides below only delegate to the default client.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    private void loadData() {
        // Clears the stored share bean before each load, including reloads from onNewIntent.
        SPHelper.put("zjxw_js_share_bean", null);
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        // The task is tagged with this activity and shows its loading state in mContainer; the
        // channel key is built from the current intent, which onNewIntent replaces first.
        new DraftDetailTask(new DetailCallback())
                .setTag(this)
                .bindLoadViewHolder(replaceLoad(mContainer))
                .exe(articleId, fromChannel, CommonUtils.buildChannelKey(getIntent()));
        // A new subject is made for each load so a reload does not replay the previous article's
        // count.
        commentSubject = AsyncSubject.create();
        new CommentCountTask(new CommentCountTask.CallBack(commentSubject))
                .setTag(this)
                .exe(articleId);

    }

    private void recordReadHistory(DraftDetailBean detailBean) {
        // Nothing is recorded without an article; the record is written asynchronously by
        // ReadNewsDaoHelper.
        if (detailBean == null || detailBean.getArticle() == null) return;
        ArticleBean bean = detailBean.getArticle();
        ReadNewsDaoHelper.get().asyncRecord(ReadNewsBean.newBuilder()
                .id(bean.getId())
                .mlfId(bean.getMlf_id())
                .tag(bean.getList_tag())
                .title(bean.getList_title())
                .url(bean.getUrl()));
    }

    // Inner links and common details are routed through Nav; everything else is loaded in the WebView
    private void openLink(String url) {
        // An empty address leaves the WebView blank and the activity open.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LinkControl control = new LinkControl(Uri.parse(url));
        // Any URL containing "/link.html" always stays in the WebView, even when it would count as
        // an inner or common-detail link.
        if (!url.contains("/link.html") && (control.isInnerUrl(Uri.parse(url)) || control.isCommonDetail())) {
            // Navigation starts from the top activity and this screen finishes, so it does not
            // stay behind the routed page.
            Nav.with(AppContextHolder.getTopActivity()).to(url);
            finish();
        } else {
            loadLink(url);
        }
    }

    /**
     * A JS callback through this bridge runs the same debounced back handling as the back button.
     */
    private class BizCoreBridge implements BizCoreInterface {

        @Override
        public void jsCallBack(Intent intent) {
            onBack();
        }
    }

    private class DetailCallback extends APICallBack<DraftDetailBean> {

        @Override
        public void onSuccess(DraftDetailBean data) {
            // A null detail or one without an article is ignored, leaving the loading view as the
            // task left it.
            if (data != null && data.getArticle() != null) {
                detailBean = data;
                // The stay-time builder is created here and its event sent in onDestroy.
                analyticsBuilder = DetailAnalyticsHelper.get().pageStayTime(detailBean);
                analytics = analyticsBuilder.build();
                bindDetail(detailBean);
                ArticleReporter.report(articleId);
            }
        }

        @Override
        public void onError(String error, int code) {
            // Code 10010 shows the empty-state fragment; any other code only shows the server's
            // message.
            if (code == 10010) {
                showEmptyState();
            } else {
                ZBToast.showShort(WebLinkActivity.this, error);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Called only for error 10010. The top bar is checked because it is created separately in
     * onCreateTopBar.
     */
    private void showEmptyState() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        if (topBarHolder != null) {
            topBarHolder.onEmpty();
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.v_container, EmptyStateFragment.newInstance())
                .commit();
    }

    /**
     * The history list is not cleared, so URLs from earlier loads still count toward the close
     * button.
     */
    public void loadLink(String link) {
        if (pageHistory == null) {
            pageHistory = new ArrayList<>();
        }
        if (pageHistory.size() > 1) {
            mClose.setVisibility(View.VISIBLE);
        } else {
            mClose.setVisibility(View.INVISIBLE);
        }
        mWebView.loadUrl(link);
    }

    @OnClick(R2.id.back)
    public void onBack() {
        // Repeated fast taps are ignored here and in the other click handlers.
        if (ClickUtils.isFastClick())
            return;
        onBackPressed();
    }


    /**
     * The last recorded URL is dropped before going back; for example, with history [a, b] a back
     * press leaves [a] and calls goBack, or finishes when the WebView has no back entry.
     */
    @Override
    public void onBackPressed() {
        if (pageHistory != null && pageHistory.size() > 0) {
            pageHistory.remove(pageHistory.size() - 1);
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R2.id.mClose)
    public void onClose() {
        if (ClickUtils.isFastClick())
            return;
        finish();
    }

    @OnClick(R2.id.comment)
    public void onComment() {
        if (ClickUtils.isFastClick())
            return;
        // Without a loaded article the tap does nothing.
        if (detailBean != null && detailBean.getArticle() != null) {
            //点击跳转评论列表
            DetailAnalyticsHelper.get().ClickInCommentList(detailBean);

            if (commentBundle == null) {
                commentBundle = new Bundle();
            }
            //评论入口存入参数news_detail
            commentBundle.putSerializable("news_detail", detailBean.getArticle());
            // The bundle carries the whole article bean to the comment list path.
            Nav.with(AppContextHolder.getContext())
                    .setExtras(commentBundle)
                    .toPath("/detail/CommentActivity");
        }
    }


    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The holder is kept so bindDetail, showEmptyState and the comment-count consumer can
        // update it.
        topBarHolder = new TopBarHolder(parent, this);
        return topBarHolder.getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed right after super.onDestroy.
        releaseWebView();
        // The duration event is sent only when a detail loaded and its analytics were built.
        if (analyticsBuilder != null) {
            if (analytics != null) {
                analytics.sendWithDuration();
            }
        }
        if (commentDisposable != null) {
            commentDisposable.dispose();
        }
    }

    /**
     * Sends the opposite of the current followed flag as the requested state; the flag itself
     * changes only in the callback.
     */
    @OnClick(R2.id.favorite)
    public void onFavorite(final View view) {
        if (detailBean == null || detailBean.getArticle() == null) {
            return;
        }
        new DraftCollectTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String error, int code) {
                // Code 50013 is taken to mean the article is already collected, so the flag is set
                // to true and the success toast shown.
                if (code == 50013) {
                    detailBean.getArticle().setFollowed(true);
                    ZBToast.showShort(AppContextHolder.getApp(), "收藏成功");
                    view.setSelected(detailBean.getArticle().isFollowed());
                } else {
                    ZBToast.showShort(AppContextHolder.getApp(), error);
                }
            }

            @Override
            public void onSuccess(Void t) {
                // On success the local flag is flipped; for example, false becomes true with the
                // success toast, true becomes false with the cancel toast.
                if (!detailBean.getArticle().isFollowed()) {
                    detailBean.getArticle().setFollowed(true);
                    ZBToast.showShort(AppContextHolder.getApp(), "收藏成功");
                } else {
                    detailBean.getArticle().setFollowed(false);
                    ZBToast.showShort(AppContextHolder.getApp(), "取消成功");
                }
                // Broadcasts the new state so other screens showing this article can update their
                // favourite marks.
                LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(LikeAndCollectStatusReceiver.clickCollection(detailBean.getArticle().getId(), detailBean.getArticle().isFollowed()));
                view.setSelected(detailBean.getArticle().isFollowed());
            }
        }).setTag(this).exe(detailBean.getArticle().getId(), !detailBean.getArticle().isFollowed(), detailBean.getArticle().getUrl());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first: readArguments(null) and the channel key in loadData both read
        // getIntent().
        setIntent(intent);
        readArguments(null);
        loadData();
    }

    /**
     * Finishes when the history is empty; like the other page callbacks it expects loadLink to
     * have created the list.
     */
    @Override
    public void onPageFinish() {
        if (pageHistory.size() == 0) {
            finish();
        }
    }

    @Override
    public void onPageOverrideUrlLoading(WebView view, String url) {
        // Here the close button follows the WebView's own back history instead of the size of
        // pageHistory.
        mClose.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPagePush(WebView view, String nextUrl) {
        // Pushed pages are added without the host check used in onLoadResource.
        pageHistory.add(nextUrl);
    }


    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        //埋点
        if (detailBean != null && detailBean.getArticle() != null) {
            new Analytics.AnalyticsBuilder(AppContextHolder.getContext(),
                    Analytics.AnalyticsBuilder.SHWEventType.leave)
                    .setObjectID(detailBean.getArticle().getId() + "")
                    .setUrl(detailBean.getArticle().getUrl())
                    .build()
                    .send();
        }
    }


    /**
     * Both success and error code 50013 end with the article marked as liked; the icon is selected
     * only while it is visible.
     */
    private class PraiseCallback implements LoadCallback<Void> {
        @Override
        public void onSuccess(Void data) {
            ZBToast.showShort(getBaseContext(), getString(R.string.module_detail_prise_success));
            detailBean.getArticle().setLiked(true);
            if (mMenuPrised.getVisibility() == View.VISIBLE) {
                mMenuPrised.setSelected(true);
            }
            DetailAnalyticsHelper.get().ClickPriseIcon(detailBean);
            // Broadcasts the liked state so other screens showing this article stay in step.
            LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(LikeAndCollectStatusReceiver.clickLike(detailBean.getArticle().getId(), detailBean.getArticle().isLiked()));
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(String error, int status) {
            // 50013 is treated as an earlier like, so the local state becomes liked without a new
            // request.
            if (status == 50013) {
                detailBean.getArticle().setLiked(true);
                if (mMenuPrised.getVisibility() == View.VISIBLE) {
                    mMenuPrised.setSelected(true);
                }
                ZBToast.showShort(getBaseContext(), "已点赞成功");
            } else {
                ZBToast.showShort(getBaseContext(), error);
            }
        }
    }

    @OnClick(R2.id.menu_prised)
    public void onPrise() {
        if (ClickUtils.isFastClick())
            return;
        // Only the detail is checked; any loaded detail has an article, since DetailCallback
        // stores no other.
        if (detailBean == null) {
            return;
        }
        // An article already liked shows a notice and sends no request.
        if (detailBean.getArticle().isLiked()) {
            ZBToast.showShort(this, getString(R.string.module_detail_you_have_liked));
            return;
        }
        new DraftPraiseTask(new PraiseCallback())
                .setTag(this).exe(articleId, true, detailBean.getArticle().getUrl());
    }


    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        // Each resume resets the WebView to full height.
        ViewGroup.LayoutParams params = mWebView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWebView.setLayoutParams(params);
        //入口埋点
        if (detailBean != null && detailBean.getArticle() != null) {
            new Analytics.AnalyticsBuilder(AppContextHolder.getContext(),
                    Analytics.AnalyticsBuilder.SHWEventType.comeIn)
                    .setObjectID(detailBean.getArticle().getId() + "")
                    .setUrl(detailBean.getArticle().getUrl())
                    .build()
                    .send();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in readArguments.
        outState.putString("id", articleId);
        outState.putString("from_channel", fromChannel);
    }

    @OnClick(R2.id.setting)
    public void onSetting() {
        if (ClickUtils.isFastClick())
            return;
        if (detailBean == null || detailBean.getArticle() == null) {
            return;
        }
        //点击更多按钮
        DetailAnalyticsHelper.get().ClickMoreIcon(detailBean);
        // The other-info parameters carry the column id and an empty subject, passed to the
        // analytics bean as a string.
        Object object = Analytics.createParams()
                .put("relatedColumn", "" + detailBean.getArticle().getColumn_id())
                .put("subject", "")
                .toString();
        final OutSizeAnalyticsBean bean = OutSizeAnalyticsBean.getInstance()
                .setObjectID(detailBean.getArticle().getMlf_id() + "")
                .setObjectName(detailBean.getArticle().getDoc_title())
                .setObjectType(ObjectType.C01)
                .setClassifyID(detailBean.getArticle().getChannel_id() + "")
                .setClassifyName(detailBean.getArticle().getChannel_name())
                .setColumn_id(detailBean.getArticle().getColumn_id() + "")
                .setColumn_name(detailBean.getArticle().getColumn_name())
                .setUrl(detailBean.getArticle().getUrl())
                .setPageType("新闻详情页")
                .setOtherInfo(object.toString())
                .setSelfobjectID(detailBean.getArticle().getId() + "");

        // A share bean stored under this key by the page overrides the defaults below, but only if
        // the JS bridge exists.
        UmengShareBean shareBean = (UmengShareBean) SPHelper.getObject("zjxw_js_share_bean");
        boolean showCardUrl = !TextUtils.isEmpty(detailBean.getArticle().getCard_url());
        boolean shareUpdate = false;
        ZBJTOpenAppShareMenuBean shareMenuBean = null;
        JSCallback callback = null;
        if (shareBean != null && jsBridge != null) {
            shareMenuBean = shareBean.getBean();
            callback = jsBridge.getJSCallback();
            shareUpdate = true;
        }
        String content = getString(R.string.module_detail_share_content_from);
        // A page-supplied description replaces the default text when non-empty, and the card URL
        // is then dropped.
        if (shareMenuBean != null) {
            content = TextUtils.isEmpty(shareMenuBean.getDesc()) ? content : shareMenuBean.getDesc();
            showCardUrl = false;
        }
        final UmengShareBean shareBean1 = UmengShareBean.getInstance()
                .setSingle(false)
                .setNewsCard(true)
                .setBean(shareMenuBean)
                .setShareUpdate(shareUpdate)
                .setJsCallback(callback)
                .setCardUrl(showCardUrl ? detailBean.getArticle().getCard_url() : "")
                .setArticleId(detailBean.getArticle().getId() + "")
                .setImgUri(detailBean.getArticle().getFirstPic())
                .allowShareSummary()
                .setTextContent(content)
                .setFavorite(detailBean.getArticle().isFollowed())
                .setTitle(detailBean.getArticle().getList_title())
                .setTargetUrl(mWebView.getUrl())
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                .setAnalyticsBean(bean)
                .setEventName("NewsShare")
                .setShareType("文章");

        // Copy link, favourite and help/feedback are custom items; only the first two are handled
        // in this listener.
        UmengShareUtils.getInstance().startShare(shareBean1, new OnCustomShareMediaListener() {

            @Override
            public void onItemClick(final View view, CUSTOM_SHARE_MEDIA share_media) {
                switch (share_media) {
                    case FAVORITE:
                        UmengShareUtils.favorite(view, String.valueOf(detailBean.getArticle().getId()), detailBean.getArticle().getUrl(), new OnCollectListener() {
                            @Override
                            public void onOperationSuccess() {
                                // The favourite result is read from the tapped item's selected
                                // state and copied to the top bar's favourite view.
                                detailBean.getArticle().setFollowed(view.isSelected());
                                mFavoriteView.setSelected(detailBean.getArticle().isFollowed());
                            }

                            @Override
                            public void onOperationFail() {

                            }
                        });
                        //添加收藏
                        DetailAnalyticsHelper.get().clickCollect(detailBean);
                        break;
                    case COPY_LINK:
                        // The article's web_link is copied unless the page's share bean gives a
                        // non-empty link.
                        String link = detailBean.getArticle().getWeb_link();
                        if (shareBean != null && jsBridge != null) {
                            ZBJTOpenAppShareMenuBean bean = shareBean.getBean();
                            if (bean != null && !TextUtils.isEmpty(bean.getLink())) {
                                link = bean.getLink();
                            }
                        }
                        UmengShareUtils.copyLink(link);
                        DetailAnalyticsHelper.get().clickCopyLink(detailBean);
                    // COPY_LINK falls through to an empty default, so nothing else runs.
                    default:
                }
            }
        });
    }
}
