/*
 * Shows a recommend widget as a list row: an optional title bar, a fixed first line holding the
 * widget's first article, and a second line that cycles through the remaining articles. Rotation
 * runs as a chain of MSG_SWITCH_TEXT messages on a Handler whose callback is this holder, and each
 * handled message schedules the next one. Attaching to the window or the activity resuming starts
 * the chain, while detaching or pausing cancels pending messages. bindView has to run first so the
 * first article and the rotation list exist. When the owning adapter reports release, the static
 * registry releases every registered holder and nulls its handler, so the chain cannot run again.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.ColumnBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.callback.TitleCallBack;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.AnalyticsUtils;
import com.core.lib_common.utils.CircleList;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.ArticleVisibleHolder;
import com.cyvirex.daily.module_news.ui.widget.ControlLengthTextView;
import com.cyvirex.daily.module_news.ui.widget.MarqueeTextSwitcher;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.zjrb.core.base.BaseFragment;
import com.zjrb.core.base.LifecycleActivity;
import com.zjrb.core.utils.AppContextHolder;

/**
 * Implementing Handler.Callback lets handleMessage here process the messages of switchHandler,
 * which uses the looper of the thread that built the holder.
 */
public class RecommendNewsTextListHolder extends ArticleVisibleHolder implements Handler.Callback {
    private static final int MSG_SWITCH_TEXT = 1;
    /**
     * Keys are held weakly, so an entry disappears once its adapter is garbage collected. Holders
     * are kept only through WeakReference, so registering does not keep recycled holders alive.
     * The map is static and shared by every instance, and WeakHashMap is not synchronized.
     */
    private static final Map<NewsBaseAdapter, List<WeakReference<RecommendNewsTextListHolder>>> ADAPTER_HOLDERS =
            new WeakHashMap<>();
    @BindView(R2.id.container)
    View container;
    int space8Dp = AppContextHolder.dp2px(8.0F);
    int space1Dp = AppContextHolder.dp2px(1.0F);
    int space2Dp = AppContextHolder.dp2px(2.0F);
    @BindView(R2.id.tv_title)
    ControlLengthTextView tvTitle;
    @BindView(R2.id.fl_container_first)
    LinearLayout llFirst;
    @BindView(R2.id.fl_container_second)
    LinearLayout llSecond;
    @BindView(R2.id.firstTextSwitcher)
    MarqueeTextSwitcher firstTextSwitcher;
    @BindView(R2.id.secondTextSwitcher)
    MarqueeTextSwitcher secondTextSwitcher;
    @BindView(R2.id.point0)
    View point0;
    @BindView(R2.id.point1)
    View point1;
    /**
     * firstArticle backs the fixed first line, and secondArticle is whatever the second line last
     * showed, so the click listeners open the article currently on screen.
     */
    private ArticleBean firstArticle;
    private ArticleBean secondArticle;
    /**
     * Holds every article after the first; one is taken with next() on each tick, and the list is
     * replaced on every bindView.
     */
    private CircleList<ArticleBean> rotationArticles;
    private NewsBaseAdapter adapter;
    /**
     * Set to null by releaseCallbacks; every scheduling path tests it, and handleMessage then
     * refuses the message.
     */
    private Handler switchHandler;
    private ActivityLifecycleCallback lifecycleCallback;
    public boolean visibleToUser;


    /**
     * Passes a null adapter, so holders built this way never join the adapter registry.
     * isRobotPage is set after bindClickListeners has run, but the listeners read it only when
     * clicked.
     */
    public RecommendNewsTextListHolder(@NonNull ViewGroup parent, boolean isRobotPage) {
        this(parent, null);
        this.isRobotPage = isRobotPage;
    }

    public RecommendNewsTextListHolder(@NonNull ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_list_recomment_news_text_list_holder);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
        // Messages sent here land in handleMessage on the constructing thread's looper.
        switchHandler = new Handler(this);
        // Forces the row to the full screen width whatever the layout declares.
        itemView.getLayoutParams().width = AppContextHolder.getScreenWidth();
        bindClickListeners(parent.getContext());
    }

    private void bindClickListeners(Context context) {
        itemView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvTitle.setTitleCallBack(new TitleCallBack() {
            @Override
            public void onButtonClicked(View buttonView) {
                if (mData == null) return;
                Nav.with(buttonView.getContext()).to(mData.getRecommend_widget().getJump_model_url());
            }

            @Override
            public void onFrontTagClicked(View tagView) {
                if (mData == null) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mData);
                Nav.with(tagView.getContext()).setExtras(bundle).toPath("/page/tag_share_url.html");
                AnalyticsUtils.analy210012(mData, isRobotPage ? "机器人资讯页" : "列表页", tagView);
            }

            @Override
            public void onShareClicked(View shareView) {
                if (mData == null) return;
                shareWidget(shareView);
                Analytics.create(shareView.getContext(), "800018", isRobotPage ? "机器人资讯页" : "列表页", false).setEventName("点击分享").build().send();
            }

            @Override
            public void onContentClicked(View contentView) {
                ArticleNavigator.navigateByType(contentView.getContext(), 1, mData);
            }
        });

        // Pause and resume wiring exists only inside a DailyActivity; elsewhere only window attach
        // and detach start and stop rotation.
        if (context instanceof DailyActivity) {
            DailyActivity activity = (DailyActivity) context;
            if (lifecycleCallback == null) {
                lifecycleCallback = new ActivityLifecycleCallback();
            }
            activity.registerActivityCallbacks(lifecycleCallback);
            // When the adapter releases, every holder created for it unregisters its lifecycle
            // callback and ends rotation permanently.
            if (adapter != null) {
                List<WeakReference<RecommendNewsTextListHolder>> holders = ADAPTER_HOLDERS.get(adapter);
                if (holders == null) {
                    holders = new ArrayList<>();
                    ADAPTER_HOLDERS.put(adapter, holders);
                }
                holders.add(new WeakReference<>(this));
                // Whichever installed callback runs, it removes the adapter's whole list from the
                // shared map, so all live holders are released at once and a repeated onRelease
                // gets null and returns.
                adapter.setNewsAdapterCallback(new NewsBaseAdapter.NewsAdapterCallback() {
                    @Override
                    public void onRelease() {
                        List<WeakReference<RecommendNewsTextListHolder>> released = ADAPTER_HOLDERS.remove(adapter);
                        if (released == null) return;
                        for (WeakReference<RecommendNewsTextListHolder> ref : released) {
                            // References cleared by garbage collection come back null and are
                            // skipped.
                            RecommendNewsTextListHolder holder = ref.get();
                            if (holder != null) holder.releaseCallbacks();
                        }
                    }
                });
            }
        }

        firstTextSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstArticle == null) {
                    return;
                }
                // Marks the article as read before navigating, and navigates through the enclosing
                // fragment when one is found, else through the view's context.
                ReadNewsDaoHelper.get().addAlreadyRead(firstArticle.getId());
                Fragment attachFragment = BaseFragment.findAttachFragmentByView(itemView);
                if (attachFragment != null) {
                    ArticleNavigator.navigateFromFragment(attachFragment, firstArticle);
                } else {
                    ArticleNavigator.navigateFromContext(itemView.getContext(), firstArticle);
                }
                AnalyticsUtils.analy200007(itemView.getContext(), false, isRobotPage, firstArticle);
            }
        });

        secondTextSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // secondArticle stays null until the first tick fills the second line, so taps
                // before that do nothing.
                if (secondArticle == null) {
                    return;
                }
                ReadNewsDaoHelper.get().addAlreadyRead(secondArticle.getId());
                Fragment attachFragment = BaseFragment.findAttachFragmentByView(itemView);
                if (attachFragment != null) {
                    ArticleNavigator.navigateFromFragment(attachFragment, secondArticle);
                } else {
                    ArticleNavigator.navigateFromContext(itemView.getContext(), secondArticle);
                }
                AnalyticsUtils.analy200007(itemView.getContext(), false, isRobotPage, secondArticle);
            }
        });
    }

    /**
     * Gives each article and column its own new widget carrying only the parent's tag, title and
     * id, without the nested lists; null lists are skipped.
     */
    private void attachWidgetToItems(RecommendWidgetBean recommend_widget_json) {
        if (recommend_widget_json == null) return;
        if (recommend_widget_json.getArticles() != null)
            for (ArticleBean articleBean : recommend_widget_json.getArticles()) {
                RecommendWidgetBean widget = new RecommendWidgetBean();
                widget.setTag(recommend_widget_json.getTag());
                widget.setTitle(recommend_widget_json.getTitle());
                widget.setId(recommend_widget_json.getId());
                articleBean.setRecommend_widget(widget);
            }
        if (recommend_widget_json.getColumns() != null)
            for (ColumnBean column : recommend_widget_json.getColumns()) {
                RecommendWidgetBean widget = new RecommendWidgetBean();
                widget.setTag(recommend_widget_json.getTag());
                widget.setTitle(recommend_widget_json.getTitle());
                widget.setId(recommend_widget_json.getId());
                column.setRecommend_widget(widget);
            }
    }

    // Appends spaces to text that overflows the switcher by less than four characters
    private String padTextToWidth(String text) {
        // Measuring needs a laid-out view, so before layout the text comes back unchanged.
        if (firstTextSwitcher.getLayout() == null) {
            return text;
        }
        // Texts for both lines are measured with the first switcher's paint and width.
        float textWidth = firstTextSwitcher.getPaint().measureText(text);
        int maxWidth = firstTextSwitcher.getMeasuredWidth();
        float wordWidth = firstTextSwitcher.getPaint().measureText("我");
        float surplus = textWidth - maxWidth;
        if (surplus > 0 && surplus < wordWidth * 4) {
            // With a character width of 40 px and a surplus of 50 px, (160 - 50) / 40 = 2.75
            // truncates to 2, so two pairs of spaces are appended; a surplus of 0 or of 160 px and
            // more appends nothing.
            int supplementWordLen = (int) ((int) (wordWidth * 4 - (int) surplus) / wordWidth);
            StringBuilder emptyString = new StringBuilder();
            for (int i = 0; i < supplementWordLen; i++) {
                emptyString.append("  ");
            }
            text += emptyString.toString();
        }
        return text;
    }

    /**
     * Unregisters the lifecycle callback, drops every pending message and nulls the handler.
     * switchHandler is only ever assigned in the constructor, so rotation for this holder can
     * never restart, even after a later bind.
     */
    private void releaseCallbacks() {
        if (itemView.getContext() instanceof DailyActivity && lifecycleCallback != null) {
            ((DailyActivity) itemView.getContext()).unregisterActivityCallbacks(lifecycleCallback);
            lifecycleCallback = null;
        }
        if (switchHandler != null) {
            switchHandler.removeCallbacksAndMessages(null);
        }
        switchHandler = null;
    }

    /**
     * Needs a non-null mData with a non-null recommend widget. Only the article state is reset
     * here; the switchers get their text on the next MSG_SWITCH_TEXT.
     */
    @Override
    public void bindView() {
        // Runs before the articles are read so each stored article already carries its widget
        // reference.
        attachWidgetToItems(mData.getRecommend_widget());
        if (!mData.getRecommend_widget().isTitle_show() || TextUtils.isEmpty(mData.getRecommend_widget().getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setData(mData);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // Reset so a widget without articles leaves the first line empty. Index 0 becomes the
        // fixed line and the rest rotate: three articles give one fixed and two rotating.
        firstArticle = null;
        rotationArticles = new CircleList<>();
        if (mData.getRecommend_widget().getArticles() != null)
            for (int i = 0; i < mData.getRecommend_widget().getArticles().size(); i++) {
                if (i == 0) {
                    firstArticle = mData.getRecommend_widget().getArticles().get(i);
                } else {
                    rotationArticles.add(mData.getRecommend_widget().getArticles().get(i));
                }
            }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // After release the message is left unhandled.
        if (switchHandler == null) return false;
        if (msg.what == MSG_SWITCH_TEXT) {
            // Clearing queued ticks keeps a single chain even when attach and resume both
            // triggered one.
            switchHandler.removeMessages(MSG_SWITCH_TEXT);
            String firstText = "";
            String secondText = "";
            if (firstArticle != null) {
                firstText = padTextToWidth(firstArticle.getList_title());
                firstTextSwitcher.setText(firstText);
            }
            if (rotationArticles != null && !rotationArticles.isEmpty()) {
                secondArticle = rotationArticles.next();
                secondText = padTextToWidth(secondArticle.getList_title());
                secondTextSwitcher.setText(secondText);
            }
            // The next tick waits for the longer marquee scroll plus 2000 ms, with a 3000 ms
            // floor: scroll times of 1500 and 0 give max(3500, 2000) = 3500, and two texts that do
            // not scroll give 2000, which is raised to 3000.
            int swipeTime = 2000;
            int duration = Math.max(
                    firstTextSwitcher.getScrollDuration(firstText) + swipeTime,
                    secondTextSwitcher.getScrollDuration(secondText) + swipeTime
            );
            duration = Math.max(duration, 3000);
            switchHandler.sendEmptyMessageDelayed(MSG_SWITCH_TEXT, duration);
            // A row whose text stayed empty is hidden, as the second row is when the widget has a
            // single article.
            if (TextUtils.isEmpty(firstText)) {
                llFirst.setVisibility(View.GONE);
            } else {
                llFirst.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(secondText)) {
                llSecond.setVisibility(View.GONE);
            } else {
                llSecond.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    /**
     * Needs at least one article in the widget, because the share image comes from the first
     * article: its WeChat picture URL if set, else its first image URL. On the robot page the
     * object type is null.
     */
    public void shareWidget(View view) {
        BaseFragment.findAttachFragmentByView(view);
        String pageType = isRobotPage ? "机器人资讯页" : "列表页";
        UmengShareUtils.getInstance().startShare(
                UmengShareBean.getInstance().setSingle(false).setNewsCard(false)
                        .setAnalyticsBean(OutSizeAnalyticsBean.getInstance().setPageType(pageType)
                                .setObjectID(isRobotPage ? "" : "" + mData.getMlf_id())
                                .setSelfobjectID("" + mData.getId())
                                .setUrl(mData.getUrl())
                                .setClassifyID(mData.getChannel_id()).setClassifyName(mData.getChannel_name())
                                .setColumn_id(mData.getColumn_id()).setColumn_name(mData.getColumn_name())
                                .setRecommendContentID("" + mData.getRecommend_widget().getId())
                                .setRecommendContentName(mData.getRecommend_widget().getTitle())
                                .setObjectType(isRobotPage ? null : ObjectType.C01))
                        .setImgUri(TextUtils.isEmpty(mData.getRecommend_widget().getArticles().get(0).getWechat_pic_url())
                                ? mData.getRecommend_widget().getArticles().get(0).urlByIndex(0)
                                : mData.getRecommend_widget().getArticles().get(0).getWechat_pic_url())
                        .setTitle(mData.getRecommend_widget().getTitle()).setTextContent("来自示例新闻客户端")
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(mData.getUrl()),
                new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View v, CUSTOM_SHARE_MEDIA data) {
                        // Only the copy-link entry is handled here: it copies the item URL and
                        // logs the action.
                        if (data == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            UmengShareUtils.copyLink(mData.getUrl());
                            AnalyticsUtils.analyA0030(v, mData, isRobotPage);
                        }
                    }
                });
    }

    /**
     * A black theme turns both lines and the title white and sets the dots' selected state.
     * Otherwise the lines use the dark text color and the title its normal item color.
     */
    public void updateTextColors(boolean themeIsBlack) {
        int white = AppContextHolder.getResources().getColor(R.color._ffffff);
        int color = AppContextHolder.getResources().getColor(R.color._222222);
        firstTextSwitcher.setTextColor(
                themeIsBlack ? white : color
        );
        secondTextSwitcher.setTextColor(
                themeIsBlack ? white : color
        );
        point0.setSelected(themeIsBlack);
        point1.setSelected(themeIsBlack);
        tvTitle.setTextColor(!themeIsBlack ?
                AppContextHolder.getResources().getColor(R.color.module_news_tc_item_title)
                : white
        );
    }

    /**
     * Starts rotation at once on attach, clearing any queued tick first.
     */
    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if (switchHandler != null) {
            switchHandler.removeMessages(MSG_SWITCH_TEXT);
            switchHandler.sendEmptyMessage(MSG_SWITCH_TEXT);
        }
    }

    /**
     * Stops rotation while the row is off screen; the next attach starts it again.
     */
    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (switchHandler != null) {
            switchHandler.removeMessages(MSG_SWITCH_TEXT);
        }
    }

    /**
     * A non-static inner class, so it reaches this holder's handler and switchers.
     */
    private class ActivityLifecycleCallback extends LifecycleActivity.ActivityCallbacks {

        @Override
        public void onActivityDestroyed(LifecycleActivity activity) {
            super.onActivityDestroyed(activity);
            activity.unregisterActivityCallbacks(this);
        }

        @Override
        public void onActivityPaused(LifecycleActivity activity) {
            super.onActivityPaused(activity);
            if (switchHandler != null) {
                switchHandler.removeMessages(MSG_SWITCH_TEXT);
            }
        }

        /**
         * After disableMarquee on both lines, the restart waits for an IdleHandler on the calling
         * thread's queue, so rotation resumes only once that queue goes idle. Returning false
         * removes the idle handler after one run.
         */
        @Override
        public void onActivityResumed(LifecycleActivity activity) {
            super.onActivityResumed(activity);
            firstTextSwitcher.disableMarquee();
            secondTextSwitcher.disableMarquee();
            Looper.getMainLooper();
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    if (switchHandler != null) {
                        switchHandler.removeMessages(MSG_SWITCH_TEXT);
                        switchHandler.sendEmptyMessage(MSG_SWITCH_TEXT);
                    }
                    return false;
                }
            });
        }
    }
}
