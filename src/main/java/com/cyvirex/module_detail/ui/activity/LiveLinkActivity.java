/*
 * Shows a live article by id. onCreate reads id and from_channel from the intent Uri, sets up the
 * web view with the JS bridge and calls loadData. loadData requests the article details, then the
 * comment count. bind stores the returned ArticleBean in article and fills the column bar, like,
 * favorite and web page from it. The action handlers return early while article is null. Like,
 * favorite and subscribe change article and the views only after the server confirms, and they
 * broadcast the new state locally.
 */
package com.cyvirex.module_detail.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.common.CommonWebView;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.SubscribeResponse;
import com.core.lib_common.broadcast.LikeAndCollectStatusReceiver;
import com.core.lib_common.callback.SubscribeCallBack;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.task.CommentCountTask;
import com.core.lib_common.task.bizcore.DraftCollectTask;
import com.core.lib_common.task.detail.DraftDetailTask;
import com.core.lib_common.task.detail.DraftPraiseTask;
import com.core.lib_common.task.player.ColumnSubscribeTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_common.web.DailyStrategy;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.fragment.EmptyStateFragment;
import com.cyvirex.module_detail.ui.widget.AnimationPriseView;
import com.cyvirex.module_detail.ui.widget.LiveGiftView;
import com.cyvirex.module_detail.utils.CommonUtils;
import com.cyvirex.module_detail.utils.MoreDialogLink;
import com.zjrb.core.common.glide.GlideLoader;

import butterknife.ButterKnife;

/**
 * A live article (Uri ?id=&from_channel=): its live web page under the column bar (column,
 * subscribe, share), and below it write a comment, the comment count (to the comment list),
 * like with its count (hearts rise), favorite and more.
 */
public class LiveLinkActivity extends DailyActivity {

    CommonWebView mWebView;
    RelativeLayout mInputCommentContainer;
    TextView mCommentNumView;
    AnimationPriseView mPriseView;
    ImageView mPriseAnimationView;
    View mBottomContainer;
    RelativeLayout mContainer;
    FrameLayout mEmptyView;
    RelativeLayout mCommentInfoContainer;
    TextView mPriseCountView;
    View mPriseContainerView;
    LiveGiftView mGiftView;
    View mFavoriteView;

    /**
     * Both values come from the Uri query and stay null when the intent has no data; loadData then
     * requests nothing.
     */
    private String articleId;
    private String fromChannel;
    /**
     * Null until the detail request succeeds. The like, favorite and subscribe callbacks update it
     * in place, so the next tap toggles from the new state.
     */
    private ArticleBean article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_live_link);
        ButterKnife.bind(this);
        Uri uri = getIntent().getData();
        if (uri != null) {
            articleId = uri.getQueryParameter("id");
            fromChannel = uri.getQueryParameter("from_channel");
        }
        // The strategy with the compatibility bridge is set before any page loads, so the live
        // page loaded in bind already has it.
        DailyStrategy strategy = new DailyStrategy();
        strategy.setJSBridge(new CompatibilityJSBridge(mWebView));
        mWebView.setStrategy(strategy);
        // A plain WebViewClient keeps link navigation inside this web view, which builds the
        // history that onBackPressed walks with goBack.
        mWebView.setWebViewClient(new WebViewClient());
        View.OnClickListener prise = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrise();
            }
        };
        // Tapping the heart or its container both lead to onPrise.
        mPriseContainerView.setOnClickListener(prise);
        mPriseView.setOnClickListener(prise);
        loadData();
    }

    private void loadData() {
        // Without an id neither the details nor the comment count is requested.
        if (TextUtils.isEmpty(articleId)) return;
        new DraftDetailTask(new APICallBack<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean data) {
                if (data != null && data.getArticle() != null) bind(data.getArticle());
            }

            @Override
            public void onError(String error, int code) {
                // Code 10010 hides the bottom bar, shows the empty area and adds
                // EmptyStateFragment into v_container; any other code only shows the error text as
                // a toast.
                if (code == 10010) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mBottomContainer.setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.v_container, EmptyStateFragment.newInstance()).commit();
                } else {
                    ZBToast.showShort(LiveLinkActivity.this, error);
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mWebView))
                .exe(articleId, fromChannel, CommonUtils.buildChannelKey(getIntent()));
        // The count request starts right after the detail one, not in its callback, so it goes by
        // articleId rather than article.
        loadCommentCount();
    }

    private void loadCommentCount() {
        new CommentCountTask(new APICallBack<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse data) {
                // A zero count hides the number but keeps its space (INVISIBLE), so the bar does
                // not shift when a count appears.
                mCommentNumView.setVisibility(data.getComment_count() > 0 ? View.VISIBLE : View.INVISIBLE);
                mCommentNumView.setText(String.valueOf(data.getComment_count()));
            }
        }).setTag(this).exe(articleId);
    }

    private void bind(ArticleBean bean) {
        article = bean;
        // With a column name the bar shows the column, its logo and the subscribe button; without
        // one it shows the article title and hides subscribe.
        boolean hasColumn = !TextUtils.isEmpty(bean.getColumn_name());
        ((TextView) findViewById(R.id.tv_top_bar_title)).setText(hasColumn ? bean.getColumn_name() : bean.getDoc_title());
        findViewById(R.id.tv_top_bar_subscribe_text).setVisibility(hasColumn ? View.VISIBLE : View.GONE);
        showSubscribed(bean.isColumn_subscribed());
        if (hasColumn) {
            ImageView logo = findViewById(R.id.iv_top_subscribe_icon);
            GlideLoader.with(logo).load(bean.getColumn_logo()).into(logo);
        }
        // The second argument is false when binding and true only after a successful like in
        // onPrise.
        mPriseView.setPrised(bean.isLiked(), false);
        mPriseCountView.setText(String.valueOf(bean.getLike_count()));
        mFavoriteView.setSelected(bean.isFollowed());
        // The live page loads only after the bar and counts are filled from the same bean.
        mWebView.loadUrl(bean.getWeb_link());
    }

    /**
     * Sets both the label and the selected state, so the button's look follows the subscription.
     */
    private void showSubscribed(boolean subscribed) {
        TextView text = findViewById(R.id.tv_top_bar_subscribe_text);
        text.setText(subscribed ? "已订阅" : "订阅");
        text.setSelected(subscribed);
    }

    /** Write a comment (logged in); the count follows. */
    public void onComment() {
        if (article == null) return;
        if (!UserBiz.get().isLoginUser()) {
            Nav.with(this).toPath("/login/LoginActivity");
            return;
        }
        // After a comment is posted only the count is reloaded, not the list or the page.
        CommentWindowDialog.newInstance(new CommentDialogBean(article.getId()))
                .setOnUpdateCommentListener(new CommentWindowDialog.OnUpdateCommentListener() {
                    @Override
                    public void onUpdateComment() {
                        loadCommentCount();
                    }
                }).show(getSupportFragmentManager(), "comment");
    }

    public void onFavorite(final View view) {
        if (article == null) return;
        // Toggles from the current state; e.g. isFollowed false sends collect=true, and on success
        // the view is selected and 收藏成功 shows.
        final boolean collect = !article.isFollowed();
        new DraftCollectTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Nothing changes before the server confirms, so a failed request leaves both
                // article and the view as they were.
                article.setFollowed(collect);
                view.setSelected(collect);
                ZBToast.showShort(LiveLinkActivity.this, collect ? "收藏成功" : "取消收藏成功");
                // Other screens learn the new favorite state through a local broadcast keyed by
                // the article id.
                LocalBroadcastManager.getInstance(LiveLinkActivity.this)
                        .sendBroadcast(LikeAndCollectStatusReceiver.clickCollection(article.getId(), collect));
            }
        }).setTag(this).exe(article.getId(), collect, article.getUrl());
    }

    private void onPrise() {
        if (article == null) return;
        // An article that is already liked only gets a toast; this screen has no unlike.
        if (article.isLiked()) {
            ZBToast.showShort(this, getString(R.string.module_detail_you_have_liked));
            return;
        }
        new DraftPraiseTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                article.setLiked(true);
                // The count is raised locally by one rather than reread, e.g. 41 becomes 42; the
                // text, heart and gift effect follow.
                article.setLike_count(article.getLike_count() + 1);
                mPriseView.setPrised(true, true);
                mPriseCountView.setText(String.valueOf(article.getLike_count()));
                mGiftView.addGift();
                ZBToast.showShort(LiveLinkActivity.this, getString(R.string.module_detail_prise_success));
                LocalBroadcastManager.getInstance(LiveLinkActivity.this)
                        .sendBroadcast(LikeAndCollectStatusReceiver.clickLike(article.getId(), true));
            }

            @Override
            public void onError(String error, int code) {
                // Code 50013 marks the article liked and sets the heart with false as the second
                // argument; super.onError then runs for this and any other code.
                if (code == 50013) {
                    article.setLiked(true);
                    mPriseView.setPrised(true, false);
                }
                super.onError(error, code);
            }
        }).setTag(this).exe(article.getId(), true, article.getUrl());
    }

    public void gotoColumn() {
        // The column opens only when the article carries a column link.
        if (article != null && !TextUtils.isEmpty(article.getColumn_url())) {
            Nav.with(this).to(article.getColumn_url());
        }
    }

    public void onSubscribe() {
        // Without a column id no subscribe request is sent.
        if (article == null || TextUtils.isEmpty(article.getColumn_id())) return;
        final boolean subscribe = !article.isColumn_subscribed();
        // The callback is built with the state from before the toggle.
        new ColumnSubscribeTask(new SubscribeCallBack(this, !subscribe) {
            @Override
            public void onSuccess(SubscribeResponse response) {
                super.onSuccess(response);
                article.setColumn_subscribed(subscribe);
                showSubscribed(subscribe);
                Intent intent = new Intent("subscribe_success");
                intent.putExtra("subscribe", subscribe);
                // The broadcast carries the column id as a long, so column_id must hold a decimal
                // number for parseLong.
                intent.putExtra("id", Long.parseLong(article.getColumn_id()));
                LocalBroadcastManager.getInstance(LiveLinkActivity.this).sendBroadcast(intent);
            }
        }).setTag(this).exe(article.getColumn_id(), subscribe);
    }

    public void onSetting(View view) {
        if (article != null) new MoreDialogLink(this, article).show();
    }

    public void onEnterCommentList() {
        if (article == null) return;
        Bundle bundle = new Bundle();
        // The whole article goes under news_detail, the key CommentActivity reads; without it that
        // screen finishes at once.
        bundle.putSerializable("news_detail", article);
        Nav.with(this).setExtras(bundle).toPath("/detail/CommentActivity");
    }

    public void onShare() {
        if (article == null) return;
        // Shares the page currently shown in the web view, falling back to the article link before
        // any page has loaded.
        final String url = TextUtils.isEmpty(mWebView.getUrl()) ? article.getWeb_link() : mWebView.getUrl();
        UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance()
                .setTitle(article.getDoc_title())
                .setTextContent(article.getSummary())
                .setImgUri(article.getFirstPic())
                .setArticleId(article.getId())
                .setTargetUrl(url)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK), new OnCustomShareMediaListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                // Only the copy-link custom item is handled here, and it copies the same url that
                // is shared.
                if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) UmengShareUtils.copyLink(url);
            }
        });
    }

    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history and leaves the screen only when there is none;
        // onBack takes the same path.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the activity's own teardown has run.
        mWebView.destroy();
    }
}
