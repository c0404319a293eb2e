/*
 * Shows a special-topic page as a horizontal tab strip of article groups above a horizontal strip
 * of article cards, with a blurred copy of the current card's cover as the page background.
 * onCreate parses the URI, then a detail request fills detailBean, and bindDetail builds both
 * adapters from its subject groups. The scroll listener, touch direction tracking and selectTab
 * together move between groups, paging more articles into a group when the server reports more.
 * Like, collect, follow and share actions call tasks and update the card beans in place. Two local
 * broadcast receivers keep those beans in step with changes made on other screens.
 */
package com.cyvirex.module_detail.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.SpecialGroupBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.SubjectCommentResponse;
import com.core.lib_common.bean.detail.SubjectListBean;
import com.core.lib_common.broadcast.LikeAndCollectStatusReceiver;
import com.core.lib_common.broadcast.SubscribeReceiver;
import com.core.lib_common.callback.DetailInterface;
import com.core.lib_common.db.bean.ReadNewsBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.task.bizcore.DraftCollectTask;
import com.core.lib_common.task.detail.DraftDetailTask;
import com.core.lib_common.task.detail.DraftPraiseTask;
import com.core.lib_common.task.detail.DraftTopicListTask;
import com.core.lib_common.task.detail.SpecialDoFollowTask;
import com.core.lib_common.task.detail.SpecialUnDoFollowTask;
import com.core.lib_common.task.detail.SubjectCommentTask;
import com.core.lib_common.utils.FollowIgnoreSetting;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_player.short_video.vertical.LocalVerticalFullScreenActivity;
import com.core.utils.BlurBitmapUtil;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.ui.adapter.SpecialCardAdapter;
import com.cyvirex.module_detail.ui.adapter.SpecialCardTabAdapter;
import com.cyvirex.module_detail.ui.fragment.EmptyStateFragment;
import com.cyvirex.module_detail.ui.holder.SpecialCardHolder;
import com.cyvirex.module_detail.ui.widget.CustomScrollView;
import com.cyvirex.module_detail.ui.widget.DispatchTouchFrameLayout;
import com.cyvirex.module_detail.utils.ArticleReporter;
import com.cyvirex.module_detail.utils.CommonUtils;
import com.cyvirex.module_detail.utils.DetailAnalyticsHelper;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.ui.divider.ListSpaceDivider;
import com.zjrb.core.utils.AppContextHolder;
import com.zjrb.core.utils.click.ClickUtils;

import io.reactivex.subjects.AsyncSubject;

import java.util.Arrays;
import java.util.List;

/**
 * Implements the two receiver callbacks so that like, collect and subscribe changes broadcast from
 * other pages are copied onto the cards this activity shows.
 */
public class SpecialCardActivity extends SpecialBaseActivity implements DetailInterface.SubscribeSyncInterFace, DetailInterface.RefreshLikeAndCollectInterFace {
    @BindView(R2.id.fy_container)
    FrameLayout fyContainer;
    @BindView(R2.id.ll_subtitle)
    LinearLayout ll_subtitle;
    @BindView(R2.id.iv_check_all)
    ImageView iv_check_all;
    @BindView(R2.id.iv_top_share)
    ImageView ivShare;
    @BindView(R2.id.iv_top_collect)
    ImageView mCollect;
    @BindView(R2.id.v_container)
    FrameLayout vContainer;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R2.id.dispatchTouchFrameLayout)
    DispatchTouchFrameLayout dispatchTouchFrameLayout;
    @BindView(R2.id.rv_group_detail)
    RecyclerView rvGroupDetail;
    @BindView(R2.id.tab_layout)
    RecyclerView tabLayout;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subtitle)
    TextView tvSubtitle;
    /**
     * Set only by bindDetail after a successful detail request; every handler that reads its
     * groups runs after that or checks it for null.
     */
    private DraftDetailBean detailBean;
    /**
     * Holds the same group list as detailBean's article, so the tab selection flags and the group
     * articles it shows are shared with detailBean.
     */
    private SpecialCardTabAdapter tabAdapter;
    /**
     * Shows the articles of the selected group only; selectTab swaps its data, and its bitmaps
     * array caches one blurred background per card position.
     */
    private SpecialCardAdapter cardAdapter;

    /**
     * The topic article from the detail response, used by the top bar share, collect and follow
     * actions; it stays null until bindDetail runs.
     */
    private ArticleBean article;
    /**
     * Page stay timer started in bindDetail and ended in onDestroy.
     */
    private Analytics pageStayAnalytics;
    /**
     * Index into both the subject group list and the tab adapter; it starts at 0, so bindDetail
     * always opens the first group.
     */
    private int selectedTab = 0;
    /**
     * Written on every move event by the touch listener in initView and read by the scroll
     * listener to choose between the forward and backward group rules.
     */
    private boolean scrollForward = true;//向前滑动标志
    /**
     * Set while a page request is in flight so repeated idle scroll events at the end of a group
     * do not start a second request.
     */
    private boolean loadingMore = false;
    /**
     * X of the last down event; -1 until the first touch, and in that state a move counts as
     * forward.
     */
    private float touchDownX = -1;
    private LikeAndCollectStatusReceiver likeCollectReceiver;
    /**
     * Receives the topic's comment response from SubjectCommentTask; the activity only creates it
     * here.
     */
    private AsyncSubject<SubjectCommentResponse> commentSubject;
    private SubscribeReceiver subscribeReceiver;
    /**
     * Stays empty unless the launch URI carries an id query parameter.
     */
    private String subjectId = "";
    /**
     * Null unless the launch URI carries from_channel; sent with the detail request.
     */
    private String fromChannel;

    //滑动停止时：到达分组末尾则加载更多或切换到相邻分组，否则刷新模糊背景
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Acts only when scrolling settles. Going forward past the last card
        // either pages in more of the group or moves to the next tab at its first card. Going back
        // from card 0 moves to the previous tab at its last card. Tab switches return early
        // because selectTab loads its own background.
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Cast holds because initView gives rvGroupDetail a LinearLayoutManager before this
            // listener is added in bindDetail.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (scrollForward) {
                    // Example: with 3 tabs on tab 0 and a 5-card group, settling with card 4 fully
                    // visible matches 5 - 1, so the group is paged or the view moves on. A partly
                    // visible last card gives a smaller index and nothing happens.
                    if (selectedTab <= tabAdapter.datas.size() - 1 && lastVisibleItemPosition == cardAdapter.getDataSize() - 1) {
                        // has_more comes from the detail response and is updated by each page
                        // reply in loadMoreGroupArticles.
                        if (detailBean.getArticle().getSubject_groups().get(selectedTab).isGroup_has_more()) {
                            loadMoreGroupArticles(detailBean.getArticle().getSubject_groups().get(selectedTab).getGroup_id(), selectedTab);
                        } else {
                            // On the last tab with nothing more to load there is no next group, so
                            // the listener returns without changing tabs or background.
                            if (selectedTab < tabAdapter.datas.size() - 1) {
                                selectTab(selectedTab + 1, 0);
                            }
                            return;
                        }
                    }
                } else {
                    // Moving backward only switches groups when card 0 is the last fully visible
                    // card, that is, the first card fills the view.
                    if (lastVisibleItemPosition == 0) {
                        if (selectedTab > 0) {
                            // The second argument is the last index of the previous group's list,
                            // so the user lands on that group's final card and continues backward
                            // from there.
                            selectTab(selectedTab - 1, detailBean.getArticle().getSubject_groups().get(selectedTab - 1).getGroup_articles().size() - 1);
                            return;
                        }
                    }
                }
                // Despite its name the value is the last completely visible position; it is -1
                // when no card is fully visible, which loadBlurAt ignores.
                int firstVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                loadBlurAt(firstVisiblePosition);
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Uses the cached blurred bitmap for the position when there is one, otherwise starts a load
     * that fills the cache. A position beyond the array, such as during a group swap, is skipped.
     */
    private void loadBlurAt(int position) {
        if (position != -1 && position < cardAdapter.bitmaps.length) {
            if (cardAdapter.bitmaps[position] == null) {
                loadBlurredCover(cardAdapter.getData(position).getFirstPic(), position);
            } else ivBg.setImageBitmap(cardAdapter.bitmaps[position]);
        }
    }

    private void loadBlurredCover(String cover, int position) {
        // The Glide load is tied to ivBg's context, so nothing is started once the view is gone or
        // its activity is destroyed.
        if (ivBg == null || !(ivBg.getContext() instanceof Activity) || ((Activity) ivBg.getContext()).isDestroyed()) {
            return;
        }

        // Captured so the callback can tell whether selectTab changed the group while the image
        // was loading.
        final int loadTab = selectedTab;
        GlideLoader.with(ivBg)
                .asBitmap()
                .load(cover)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The cover is blurred with radius 25 and a height from calcBlurHeight,
                        // keeping the full bitmap height as the last argument.
                        Bitmap blurredBitmap = BlurBitmapUtil.instance().blurBitmap(SpecialCardActivity.this, resource, 25f, calcBlurHeight(resource), resource.getHeight());
                        // The load can finish after selectTab has switched to another group, so it
                        // is dropped then, and the index is checked again before caching.
                        if (loadTab != selectedTab) return;
                        // bitmaps may have been replaced with a shorter array since the load
                        // began, so the index is checked again before writing.
                        if (position < cardAdapter.bitmaps.length) {
                            cardAdapter.bitmaps[position] = blurredBitmap;
                        }
                        ivBg.setImageBitmap(blurredBitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void loadMoreGroupArticles(String groupId, int groupIndex) {
        // Only one page request runs at a time; each of the three callbacks clears the flag so
        // later scrolls can page again.
        if (loadingMore) return;
        loadingMore = true;
        new DraftTopicListTask(new LoadCallback<SubjectListBean>() {
            @Override
            public void onSuccess(SubjectListBean data) {
                loadingMore = false;
                // Finds the group by id, not by groupIndex. New articles are appended to that
                // group's list and has_more is updated. When that group is still shown, bitmaps
                // grows by the same count with null slots, so loadBlurAt can fetch covers for the
                // new cards.
                for (int i = 0; i < detailBean.getArticle().getSubject_groups().size(); i++) {
                    if (detailBean.getArticle().getSubject_groups().get(i).getGroup_id().equals(groupId)) {
                        List<ArticleBean> articles = detailBean.getArticle().getSubject_groups().get(i).getGroup_articles();
                        int oldSize = articles.size();
                        articles.addAll(data.getArticle_list());
                        detailBean.getArticle().getSubject_groups().get(i).setGroup_articles(articles);
                        // The has_more flag is written to the group at groupIndex, the tab that
                        // was selected when the request began, while the articles go to the group
                        // whose id matched.
                        detailBean.getArticle().getSubject_groups().get(groupIndex).setGroup_has_more(data.isHas_more());
                        if (i == selectedTab) {
                            // Only the inserted range is announced, so cards already shown keep
                            // their state and scroll position.
                            cardAdapter.notifyItemRangeInserted(oldSize, data.getArticle_list().size());
                            // Arrays.copyOf keeps the cached bitmaps and pads with nulls; for
                            // example 5 cached slots plus 10 new articles gives an array of 15
                            // with slots 5 to 14 null.
                            cardAdapter.bitmaps = Arrays.copyOf(cardAdapter.bitmaps, cardAdapter.bitmaps.length + data.getArticle_list().size());
                        }
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                ZBToast.showShort(SpecialCardActivity.this, msg);
                loadingMore = false;
            }

            @Override
            public void onCancel() {
                loadingMore = false;
            }
        }).setTag(SpecialCardActivity.this)
                .exe(groupId, getLastSortNumber(), 10);
    }

    /**
     * 切换tab
     */
    private void selectTab(int position, int detailPosition) {
        // The listener is detached while data and position are replaced so it does not act on a
        // half-updated adapter, then added back at the end.
        rvGroupDetail.removeOnScrollListener(scrollListener);
        // Clears the selected flag on the old tab and sets it on the new one; both rows are then
        // redrawn through notifyItemChanged.
        tabAdapter.getData(selectedTab).setClickChannel(false);
        tabAdapter.getData(position).setClickChannel(true);
        tabAdapter.setSelectedGroup(tabAdapter.getData(position));
        tabAdapter.notifyItemChanged(selectedTab);
        tabAdapter.notifyItemChanged(position);
        // selectedTab changes before the card data is swapped, so any blurred cover load still
        // running for the old group drops its result.
        selectedTab = position;
        tabLayout.scrollToPosition(position);
        cardAdapter.setData(tabAdapter.getSelectedGroup().getGroup_articles());
        // A new array sized to the group discards all cached backgrounds of the previous group.
        cardAdapter.bitmaps = new Bitmap[tabAdapter.getSelectedGroup().getGroup_articles().size()];
        // detailPosition is 0 for a forward or tab-click switch, the last index for a backward
        // switch; an empty group has no card to set the background.
        List<ArticleBean> group = detailBean.getArticle().getSubject_groups().get(selectedTab).getGroup_articles();
        // loadBlurCover does not cache, so the first background of a switched group is loaded
        // again by loadBlurAt on the next idle scroll if needed.
        if (detailPosition >= 0 && detailPosition < group.size()) loadBlurCover(group.get(detailPosition).getFirstPic());
        cardAdapter.notifyDataSetChanged();
        // Backward switches pass the previous group's last index, so the view opens at its final
        // card instead of its first.
        rvGroupDetail.scrollToPosition(detailPosition);
        rvGroupDetail.addOnScrollListener(scrollListener);
        // Passes the newly selected group's id to the base activity.
        setArticleId(tabAdapter.getData(selectedTab).getGroup_id());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_special_card);
        ButterKnife.bind(this);
        // Runs before the detail request so the extra is already on the intent that loadData
        // passes on.
        putIgnoreInvisibleExtra();
        // Reads the id and from_channel query parameters into subjectId and fromChannel, which
        // loadData needs, so it runs before loadData.
        parseIntent(getIntent());
        // Receivers and layout managers are set up before data arrives; adapters and the scroll
        // listener are only attached in bindDetail.
        initView();
        loadData();
    }


    /**
     * 在Intent附加参数中标记忽略不可见稿件
     */
    private void putIgnoreInvisibleExtra() {
        // getExtras can return null when the intent was started with no extras, so a new Bundle is
        // made to hold the flag.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("ignore_invisible_articles", true);
        // putExtras merges the bundle into the intent's extras rather than replacing the intent.
        getIntent().putExtras(bundle);
    }

    private void initView() {
        subscribeReceiver = new SubscribeReceiver(this);
        likeCollectReceiver = new LikeAndCollectStatusReceiver(this);
        // Both receivers are registered on the application context's LocalBroadcastManager and
        // unregistered in onDestroy with the same instance.
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).registerReceiver(likeCollectReceiver, new IntentFilter("refresh_like_collection_status"));
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).registerReceiver(subscribeReceiver, new IntentFilter("subscribe_success"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabLayout.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGroupDetail.setLayoutManager(layoutManager1);
        // Both strips use the same ListSpaceDivider arguments, giving cards and tabs the same
        // spacing.
        rvGroupDetail.addItemDecoration(new ListSpaceDivider(15, 0, false, false));
        tabLayout.addItemDecoration(new ListSpaceDivider(15, 0, false, false));

        // Reads raw touches from the wrapping layout before the RecyclerView consumes them, which
        // is how the scroll direction is known.
        dispatchTouchFrameLayout.setDispatchTouchInterface(new DispatchTouchFrameLayout.TouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // getAction is compared to ACTION_DOWN and ACTION_MOVE; the pointer index bits are
                // only set for secondary pointers, so single-finger gestures match.
                int actionMasked = event.getAction();
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                }
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    // Example: down at x 500 and a move to x 300 gives -200, so the swipe is
                    // forward; moving to x 600 gives +100 and sets backward.
                    scrollForward = touchDownX == -1 || (event.getX() - touchDownX) < 0;
                }

            }
        });
    }

    private void loadData() {
        //清空js分享数据
        SPHelper.put("zjxw_js_share_bean", null);
        // 获取详情，并上报
        new DraftDetailTask(new LoadCallback<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean data) {
                // Binds the response first so the tabs and cards exist, then reports the view of
                // this topic id.
                bindDetail(data);
                ArticleReporter.report(subjectId);
            }

            @Override
            public void onError(String msg, int code) {
                // Any failure hides the right-hand top bar actions; code 10010 also adds the empty
                // state fragment over the content.
                mLyRight.setVisibility(View.GONE);
                if (code == 10010) showEmptyState();
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this)
                .bindLoadViewHolder(replaceLoad(scrollView))
                .exe(subjectId, fromChannel, CommonUtils.buildChannelKey(getIntent()));

        //获取评论
        commentSubject = AsyncSubject.create();
        new SubjectCommentTask(new SubjectCommentTask.CallBack(commentSubject)).setTag(this).exe(subjectId);
    }

    private void showEmptyState() {
        // The container is made visible first so the added fragment can be seen.
        vContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.v_container, EmptyStateFragment.newInstance())
                .commit();
    }

    /**
     * Scales the bitmap height by the screen's width-to-height ratio; the first assignment is
     * overwritten and does not affect the result.
     */
    private int calcBlurHeight(Bitmap bmp) {
        float ratio = (AppContextHolder.getScreenWidth() / (float) AppContextHolder.getScreenHeight());
        float blurH = bmp.getWidth();
        // Example: a 1080 by 2400 screen gives ratio 0.45, so a 1000 pixel tall cover yields a
        // blur height of 450.
        blurH = bmp.getHeight() * ratio;
        return (int) blurH;
    }

    /**
     * 展开|收起
     */
    private void toggleSubtitleExpand() {
        // The icon's selected state records whether the subtitle is expanded; collapsed shows 3
        // lines, expanded removes the limit.
        if (!iv_check_all.isSelected()) {
            tvSubtitle.setMaxLines(Integer.MAX_VALUE);
            iv_check_all.setSelected(true);
        } else {
            tvSubtitle.setMaxLines(3);
            iv_check_all.setSelected(false);
        }
    }

    private void collectArticle(ArticleBean bean, int position) {
        // The event code and name come from the state before the request, so A0024 is sent when
        // collecting and A0124 when removing.
        Analytics.create(this, bean.isFollowed() ? "A0124" : "A0024", "专题详情页", false)
                .eventName(bean.isFollowed() ? "取消收藏" : "点击收藏")
                .objectId(String.valueOf(bean.getMlf_id()))
                .selfObjectId(String.valueOf(bean.getId()))
                .objectName(bean.getList_title())
                .url(bean.getUrl())
                .classifyId(bean.getChannel_id())
                .classifyName(bean.getChannel_name())
                .columnId(bean.getColumn_id())
                .columnName(bean.getColumn_name())
                .objectType(ObjectType.C01)
                .build().send();

        new DraftCollectTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (bean != null) {
                    bean.setFollowed(!bean.isFollowed());
                    ZBToast.showShort(getActivity(), bean.isFollowed() ? "收藏成功" : "取消收藏成功");
                }
                if (position != -1) {
                    cardAdapter.notifyItemChanged(position);
                } else {
                    refreshCollectState();
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Code 50013 is handled as already collected: the bean is marked collected and the
                // view updated to match the server.
                if (code == 50013) {
                    if (bean != null) {
                        bean.setFollowed(true);
                        if (position != -1) {
                            cardAdapter.notifyItemChanged(position);
                        } else {
                            refreshCollectState();
                        }
                        ZBToast.showShort(getActivity(), "已收藏成功");
                    }
                } else {
                    ZBToast.showShort(getActivity(), msg);
                }
            }

            @Override
            public void onCancel() {
            }
        }).setTag(SpecialCardActivity.this)
                .exe(bean.getId(), !bean.isFollowed(), bean.getUrl());
    }

    /**
     * 刷新收藏状态
     */
    private void refreshCollectState() {
        // Null until bindDetail has run, so the icon stays as laid out.
        if (article != null) {
            mCollect.setSelected(article.isFollowed());
        }
    }

    //点击事件执行
    @OnClick({R2.id.iv_top_share, R2.id.iv_top_collect, R2.id.iv_back, R2.id.tv_follow, R2.id.iv_check_all, R2.id.tv_subtitle})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any action runs.
        if (ClickUtils.isFastClick()) return;
        if (view.getId() == R.id.iv_top_share) {
            // Share and collect need the topic article, so taps before the detail response do
            // nothing.
            if (article == null) return;
            shareArticle(article, false);
        } else if (view.getId() == R.id.iv_top_collect) {
            if (article == null) return;
            DetailAnalyticsHelper.getInstance().ClickCollect(article);
            collectArticle(article, -1);
        } else if (view.getId() == R.id.iv_back || view.getId() == R.id.iv_top_bar_back) {
            // The back event is only reported once the detail has loaded; finish runs in every
            // case.
            if (detailBean != null && detailBean.getArticle() != null) {
                DetailAnalyticsHelper.getInstance().ClickBack(detailBean);
            }
            finish();
        } else if (view.getId() == R.id.tv_follow) {
            toggleFollow();
        } else if (view.getId() == R.id.iv_check_all || view.getId() == R.id.tv_subtitle) {
            toggleSubtitleExpand();
        }
    }

    //执行取消关注关注
    private void toggleFollow() {
        if (detailBean == null) return;
        if (detailBean.getArticle() == null) return;
        if (TextUtils.isEmpty(detailBean.getArticle().getUrl())) return;

        // The action is chosen from the button text, so it only works when the text is one of the
        // two labels set from article.traced.
        String followText = tvFollow.getText().toString();
        if ("已追踪".equals(followText)) {
            // 取消追踪
            new SpecialUnDoFollowTask(new APIExpandCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // article is the same object as detailBean.getArticle() from bindDetail, so
                    // traced changes on the bean held by both.
                    article.traced = false;
                    tvFollow.setText(article.traced ? "已追踪" : "追踪");
                }

                @Override
                public void onError(String error, int code) {
                    ZBToast.showShort(getActivity(), error);
                }

                @Override
                public void onCancel() {
                }
            }).setTag(this).exe(detailBean.getArticle().getUrl());
            // The analytics event is sent as soon as the request starts, whether or not it later
            // succeeds.
            if (article != null) {
                new Analytics.AnalyticsBuilder(getBaseContext(), "A0163", "", false)
                        .eventName("点击取消追踪").selfObjectId(article.getId() + "")
                        .classifyName(article.getChannel_name())
                        .objectName(article.getDoc_title())
                        .objectType(ObjectType.C01)
                        .classifyId(article.getChannel_id())
                        .pageType("专题详情页")
                        .url(article.getUrl())
                        .objectId(article.getMlf_id() + "").build().send();
            }
        } else if ("追踪".equals(followText)) {
            // 追踪
            new SpecialDoFollowTask(new APIExpandCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    article.traced = true;
                    tvFollow.setText(article.traced ? "已追踪" : "追踪");
                    ZBToast.showShort(tvFollow.getContext(), "追踪成功！可在“我的追踪”中查看动态更新哦");
                }

                @Override
                public void onError(String error, int code) {
                    ZBToast.showShort(getActivity(), error);
                }

                @Override
                public void onCancel() {
                }
            }).setTag(this).exe(detailBean.getArticle().getUrl());
            if (article != null) {
                new Analytics.AnalyticsBuilder(getBaseContext(), "A0063", "", false)
                        .eventName("点击追踪")
                        .selfObjectId(article.getId() + "")
                        .classifyName(article.getChannel_name())
                        .objectName(article.getDoc_title())
                        .objectType(ObjectType.C01)
                        .classifyId(article.getChannel_id())
                        .pageType("专题详情页")
                        .url(article.getUrl())
                        .objectId(article.getMlf_id() + "").build().send();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the two receivers added in initView, on the same application context
        // manager.
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).unregisterReceiver(likeCollectReceiver);
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).unregisterReceiver(subscribeReceiver);
        // pageStayAnalytics is only set when bindDetail ran with an article, so it may still be
        // null here.
        if (null != pageStayAnalytics) pageStayAnalytics.endPageStay();
    }

    private void shareArticle(ArticleBean bean, boolean isCover) {
        // Nothing is shared or reported when the article has no URL.
        if (TextUtils.isEmpty(bean.getUrl())) return;
        // The share-click event goes out before the share panel opens; the OutSizeAnalyticsBean is
        // handed to the share utility for its own reporting.
        Analytics.create(this, "800018", "专题详情页", false)
                .eventName("点击分享")
                .build().send();

        // 分享
        OutSizeAnalyticsBean mOutSizeAnalyticsBean = OutSizeAnalyticsBean.getInstance()
                .setEventCode("A0022")
                .setObjectID(bean.getMlf_id() + "")
                .setObjectName(bean.getList_title())
                .setObjectType(ObjectType.C01)
                .setUrl(bean.getUrl())
                .setClassifyID(bean.getChannel_id() + "")//频道ID
                .setClassifyName(bean.getChannel_name())//频道名称
                .setColumn_id(bean.getColumn_id() + "")//栏目ID
                .setColumn_name(bean.getColumn_name())//栏目名称
                .setPageType("专题详情页")//页面名称
                .setOtherInfo(Analytics.newOtherInfo().put("relatedColumn", bean.getColumn_id() + "")//关联栏目id
                        .put("subject", "")//关联专题id

                        .toString())//其他信息字段扩展
                .setSelfobjectID(bean.getId() + "");//自有id

        // Card shares pass isCover true and use the card's first picture. The top bar share uses
        // the WeChat picture, or the first subject picture when that is empty. A null result
        // becomes an empty string below.
        String imgUri = isCover ? bean.getFirstPic() : (TextUtils.isEmpty(bean.getWechat_pic_url()) ? bean.getFirstSubjectPic() : bean.getWechat_pic_url());
        //稿件分享 / 文章分享
        UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance()
                        .setSingle(false)
                        .setNewsCard(true).setCardUrl(bean.getCard_url())
                        .setArticleId(bean.getId() + "")
                        .setImgUri(imgUri != null ? imgUri : "")
                        .setTextContent(bean.getSummary())
                        .setTitle(bean.getList_title())
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setAnalyticsBean(mOutSizeAnalyticsBean)//基本属性信息
                        .setTargetUrl(bean.getUrl())
                        .setEventName("NewsShare")
                        .setShareType("文章")
                , new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA share_media) {
                        // Only the copy-link item is handled here: the URL is copied and a
                        // copy-link event reported.
                        if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            UmengShareUtils.copyLink(bean.getUrl());
                            //复制链接统计
                            DetailAnalyticsHelper.getInstance().clickCopyLink(bean);
                        }
                    }
                });
    }

    /**
     * Draws a drawable into a bitmap of its intrinsic size, using RGB_565 for opaque drawables and
     * ARGB_8888 otherwise.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the intrinsic size so the whole drawable is drawn into the bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    private void bindDetail(DraftDetailBean data) {
        if (data == null) return;
        // Group boundaries are linked before detailBean is stored, so the adapters and scroll
        // rules see groups that already carry the next group's first article.
        linkGroupBoundaries(data);
        detailBean = data;
        tvTitle.setText(data.getArticle().getDoc_title());
        bindSubtitle(data.getArticle().getSummary());
        if (null != data.getArticle()) {
            // article keeps the same bean as the response, so follow and collect changes on it are
            // seen through detailBean too.
            article = data.getArticle();
            //是否关注跟踪
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setText(article.traced ? "已追踪" : "追踪");
            // 数据库记录
            ReadNewsDaoHelper.get().asyncRecord(ReadNewsBean.newBuilder()
                    .id(article.getId()).mlfId(article.getMlf_id()).tag(article.getList_tag())
                    .title(article.getList_title()).url(article.getUrl())
            );
            //专题详情页停留统计
            pageStayAnalytics = DetailAnalyticsHelper.getInstance().pageStayTimeSpecial(article);
        }


        // Sets the top collect icon from the topic's followed flag.
        refreshCollectState();
        // With no groups neither adapter is created and no scroll listener is added; the receiver
        // callbacks and toggles check for this.
        if (!data.getArticle().getSubject_groups().isEmpty()) {
            // Marks tab 0 as selected before the tab adapter is built from the same list.
            data.getArticle().getSubject_groups().get(selectedTab).setClickChannel(true);
            tabAdapter = new SpecialCardTabAdapter(data.getArticle().getSubject_groups());
            setArticleId(tabAdapter.getData(selectedTab).getGroup_id());
            List<ArticleBean> first = data.getArticle().getSubject_groups().get(0).getGroup_articles();
            // The first card of group 0 gives the initial background; an empty first group leaves
            // the background unchanged.
            if (!first.isEmpty()) loadBlurCover(first.get(0).getFirstPic());
            tabAdapter.setOnItemClickListener(new RecyclerItemClick.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapping the tab already selected does nothing; any other tap opens that
                    // group at its first card.
                    if (selectedTab == position) return;
                    selectTab(position, 0);
                }
            });
            cardAdapter = new SpecialCardAdapter(data.getArticle().getSubject_groups().get(selectedTab).getGroup_articles(), new SpecialCardHolder.OnCardListener() {
                @Override
                public void onPraise(ArticleBean bean, int position) {
                    if (bean == null) return;
                    // An article already liked gets a toast and no request, since the request
                    // below can only set the like.
                    if (bean.isLiked()) {
                        ZBToast.showShort(SpecialCardActivity.this, getString(R.string.module_detail_you_have_liked));
                        return;
                    }
                    //增加统计
                    Analytics.create(SpecialCardActivity.this, "A0021", "专题详情页", false)
                            .eventName("点击点赞")
                            .contentType("文章")
                            .objectId(String.valueOf(bean.getMlf_id()))
                            .selfObjectId(String.valueOf(bean.getId()))
                            .objectName(bean.getList_title())
                            .url(bean.getUrl())
                            .classifyId(bean.getChannel_id())
                            .classifyName(bean.getChannel_name())
                            .columnId(bean.getColumn_id())
                            .columnName(bean.getColumn_name())
                            .objectType(ObjectType.C01)
                            .build().send();
                    // 点赞
                    new DraftPraiseTask(new LoadCallback<Void>() {

                        @Override
                        public void onSuccess(Void data) {
                            ZBToast.showShort(getBaseContext(), getString(R.string.module_detail_prise_success));
                            bean.setLiked(true);
                            cardAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onError(String msg, int code) {
                            // Code 50013 is handled as already liked, so the card shows the like;
                            // other errors show the message and the card is redrawn unchanged.
                            if (code == 50013) {
                                bean.setLiked(true);
                                ZBToast.showShort(getBaseContext(), "已点赞成功");
                            } else {
                                ZBToast.showShort(getBaseContext(), msg);
                            }
                            cardAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).setTag(this).exe(bean.getId(), true, bean.getUrl());

                }

                @Override
                public void onShare(ArticleBean bean) {
                    shareArticle(bean, true);
                }

                @Override
                public void onCollect(ArticleBean bean, int position) {
                    collectArticle(bean, position);
                }
            });
            cardAdapter.setOnItemClickListener(new RecyclerItemClick.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Fast-click filtering is repeated for card taps, which do not pass through
                    // onClick.
                    if (ClickUtils.isFastClick()) return;
                    Object item = cardAdapter.getData(position);
                    if (item instanceof ArticleBean) {
                        DetailAnalyticsHelper.getInstance().clickArticle(((ArticleBean) item));
                        // Articles flagged for the vertical page open in a full-screen player with
                        // the whole current group list; all others go through ArticleNavigator.
                        if (((ArticleBean) item).shouldJumpToVerticalPage()) {
                            LocalVerticalFullScreenActivity.startActivity(SpecialCardActivity.this, (ArticleBean) item, cardAdapter.getData());
                        } else {
                            ArticleNavigator.navigate(SpecialCardActivity.this, item);
                        }
                    }
                }
            });

            // The tab strip is shown only when there are two or more groups.
            tabLayout.setVisibility(data.getArticle().getSubject_groups().size() > 1 ? View.VISIBLE : View.GONE);
            tabLayout.setAdapter(tabAdapter);
            rvGroupDetail.setAdapter(cardAdapter);
            // The scroll listener is added only once cards exist, since it reads cardAdapter and
            // detailBean.
            rvGroupDetail.addOnScrollListener(scrollListener);
        }

    }

    /**
     * Walks back from the last card to the first ArticleBean and returns its sort number. Example:
     * with 5 cards it checks position 4 first and returns its value. An empty list returns null,
     * the value passed as the page start.
     */
    private Long getLastSortNumber() {
        int size = cardAdapter.getDataSize();
        if (size > 0) {
            int i = 1;
            while (true) {
                int position = size - i;
                // Stops once every position has been checked without finding an article.
                if (position < 0) break;
                Object item = cardAdapter.getData(position);
                if (item instanceof ArticleBean) return ((ArticleBean) item).getSort_number();
                i++;
            }
        }
        return null;
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The URI is set back on the activity's own intent, which is the same intent
                // onCreate passed in.
                getIntent().setData(uri);
                // Only an id in the URI sets subjectId. Without one it stays empty for the detail
                // and comment requests.
                if (uri.getQueryParameter("id") != null) {
                    subjectId = uri.getQueryParameter("id");
                    try {
                        // The topic id is added to the follow ignore list and a refresh broadcast
                        // sent; any exception from either is caught and ignored.
                        FollowIgnoreSetting.getInstance().putIgnoreItem(subjectId);
                        sendRefreshFollowIgnoreBroadcast();
                    } catch (Exception e) {
                    }
                }
                // 栏目信息
                if (uri.getQueryParameter("from_channel") != null) {
                    fromChannel = uri.getQueryParameter("from_channel");
                }
            }

        }
    }

    private void loadBlurCover(String cover) {
        // Unlike loadBlurredCover, this load is tied to the activity, keeps no group check and
        // stores nothing in the cache.
        GlideLoader.with(SpecialCardActivity.this)
                .asBitmap()
                .load(cover)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Uses the same radius and blur height as the cached path, so the two
                        // backgrounds match.
                        Bitmap blurredBitmap = BlurBitmapUtil.instance().blurBitmap(SpecialCardActivity.this, resource, 25f, calcBlurHeight(resource), resource.getHeight());
                        ivBg.setImageBitmap(blurredBitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void bindSubtitle(String summary) {
        // The subtitle row is hidden when there is no summary, but the text is set either way.
        ll_subtitle.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        tvSubtitle.setText(summary);
        // Posted so it runs after layout, when getLayout is no longer null and the ellipsis count
        // can be read.
        tvSubtitle.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvSubtitle.getLayout();
                if (null != layout) {
                    final int lineCount = layout.getLineCount();
                    // Only the last visible line is checked; a count above zero means the text was
                    // cut at the line limit, so the expand icon is shown.
                    int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {
                        iv_check_all.setVisibility(View.VISIBLE);
                    } else {
                        iv_check_all.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void refreshLikeAndCollect(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "refresh_like_collection_status".equals(intent.getAction())) {
            String fromId = intent.getStringExtra("id");
            // -1 is the default meaning the broadcast does not change that state; 1 sets it true
            // and any other value sets it false.
            int like = intent.getIntExtra("like", -1);
            int collection = intent.getIntExtra("collection", -1);
            if (detailBean == null) return;
            if (detailBean.getArticle() == null) return;
            if (detailBean.getArticle().getSubject_groups().isEmpty()) return;

            LinearLayoutManager layoutManager = (LinearLayoutManager) rvGroupDetail.getLayoutManager();

            // Visible cards are searched first and the first match stops the search, so a card on
            // screen is redrawn without scanning the whole group.
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();

            boolean isVisible = false;

            if (firstPosition != -1 && lastPosition != -1) {
                for (int position = firstPosition; position <= lastPosition; position++) {
                    // Matches by comparing the article id with the broadcast id as strings;
                    // String.valueOf turns a missing id into the text "null".
                    if (cardAdapter != null && cardAdapter.getData(position) != null && cardAdapter.getData(position).getId().equals(String.valueOf(fromId))) {
                        isVisible = true;
                        updateLikeFollowState(like, collection, position);
                        break;
                    }
                }
            }

            // If no visible card matched, the whole current group is scanned and every card with
            // that id is updated. Cards in other groups are not searched.
            if (!isVisible && cardAdapter != null && cardAdapter.getData() != null && !cardAdapter.getData().isEmpty()) {
                for (int i = 0; i < cardAdapter.getData().size(); i++) {
                    if (cardAdapter.getData(i).getId().equals(String.valueOf(fromId))) {
                       updateLikeFollowState(like, collection, i);
                    }
                }
            }
        }
    }

    private void updateLikeFollowState(int like, int collection, int position) {
        ArticleBean targetBean = cardAdapter.getData(position);
        if (targetBean != null) {
            // Each state is written only when its value is not -1; the card is redrawn in both
            // cases.
            if (like != -1) targetBean.setLiked(like == 1);
            if (collection != -1) targetBean.setFollowed(collection == 1);
            cardAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void subscribeSync(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "subscribe_success".equals(intent.getAction())) {
            // A missing id reads as 0, and the long is compared to each card's column id as text.
            long fromColumnId = intent.getLongExtra("id", 0);
            boolean subscribeState = intent.getBooleanExtra("subscribe", false);

            if (detailBean == null) return;
            if (detailBean.getArticle() == null) return;
            if (detailBean.getArticle().getSubject_groups().isEmpty()) return;

            // Every card in the current group from that column gets the new subscribe state; other
            // groups are left as they are.
            if (cardAdapter != null && cardAdapter.getData() != null && !cardAdapter.getData().isEmpty()) {
                for (int i = 0; i < cardAdapter.getData().size(); i++) {
                    if (cardAdapter.getData(i).getColumn_id().equals(String.valueOf(fromColumnId))) {
                       updateSubscribeState(subscribeState, i);
                    }
                }
            }
        }
    }

    private void updateSubscribeState(boolean subscribeState, int position) {
        ArticleBean articleBean = cardAdapter.getData(position);
        if (articleBean != null) {
            // Writes the flag onto the shared bean and redraws that card only.
            articleBean.setColumn_subscribed(subscribeState);
            cardAdapter.notifyItemChanged(position);
        }
    }

    // 分组没有更多数据时，将下一分组的首篇稿件追加到本分组末尾
    private void linkGroupBoundaries(DraftDetailBean bean) {
        if (bean == null || bean.getArticle() == null
                || bean.getArticle().getSubject_groups() == null) return;
        // Stops one short of the end because each step reads group i + 1; the last group never
        // receives an article.
        for (int i = 0; i < bean.getArticle().getSubject_groups().size() - 1; i++) {
            // Groups with no list, or with more articles still on the server, are skipped, because
            // their real last article is not loaded yet.
            if (bean.getArticle().getSubject_groups().get(i).getGroup_articles() == null ||
                    bean.getArticle().getSubject_groups().get(i).isGroup_has_more())
                continue;
            if (bean.getArticle().getSubject_groups().get(i + 1).getGroup_articles() != null
                    && !bean.getArticle().getSubject_groups().get(i + 1).getGroup_articles().isEmpty()) {
                // Example: group A has articles a1 and a2 with has_more false, and group B starts
                // with b1, so A becomes a1, a2, b1. The same bean object then sits in both lists.
                bean.getArticle().getSubject_groups().get(i).getGroup_articles().add(bean.getArticle().getSubject_groups().get(i + 1).getGroup_articles().get(0));
            }
        }
    }

}
