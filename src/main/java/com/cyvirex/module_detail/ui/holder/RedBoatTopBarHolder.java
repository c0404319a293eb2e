/*
 * Drives the top bar of a news detail page: column name and logo, a subscribe toggle, a rank
 * button, an audio toggle, back and a share menu. The constructor sends every click to onClick and
 * registers two shared listeners: a player callback that keeps the audio toggle in step with the
 * global AudioPlayer, and a local receiver for "subscribe_success" broadcasts that syncs the
 * subscribe icon. bindData stores the DraftDetailBean that the handlers read, and several of them
 * return early while it is null. Subscribe and promote go through network tasks whose callbacks
 * flip the icon, send a broadcast, or post a PromoteSuccessRunnable that marks the article as
 * ranked. The owner releases both listeners through unregisterSubscribeReceiver.
 */
package com.cyvirex.module_detail.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.SubscribeResponse;
import com.core.lib_common.broadcast.SubscribeReceiver;
import com.core.lib_common.callback.DetailInterface;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.callback.SubscribeCallBack;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.task.articlelist.PromoteTask;
import com.core.lib_common.task.player.ColumnSubscribeTask;
import com.core.lib_common.toolsbar.holder.TopBarViewHolder;
import com.core.lib_common.ui.widget.dialog.RankTipDialog;
import com.core.lib_common.utils.ResourceUtil;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_player.audio.AudioPlayer;
import com.core.lib_player.audio.IPlayer;
import com.core.utils.SPHelper;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.utils.DetailAnalyticsHelper;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.utils.AppContextHolder;
import com.zjrb.core.utils.StringUtils;
import com.zjrb.core.utils.click.ClickUtils;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * 类描述：自定义top_bar
 */
public class RedBoatTopBarHolder extends TopBarViewHolder implements View.OnClickListener {
    private View audioView;
    private ImageView columnIcon;
    private TextView columnName;
    private ImageView subscribeIcon;
    private PlayerListener playerListener;
    private SubscribeReceiver subscribeReceiver;
    private ImageView moreIcon;
    private AppCompatActivity activity;
    /**
     * Package-visible so that PromoteSuccessRunnable can relabel it after a successful promote.
     */
    TextView rankActionView;
    /**
     * Null until bindData runs. It is package-visible because PromoteSuccessRunnable sets the rank
     * flag on its article.
     */
    DraftDetailBean draftDetail;
    /**
     * Stored by setJsCallback and handed to the share menu only when a saved share bean puts that
     * menu into update mode.
     */
    private JSCallback jsCallback;

    public RedBoatTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        // The cast means a plain Activity that is not an AppCompatActivity fails here with a
        // ClassCastException.
        this.activity = (AppCompatActivity) activity;
        columnName = findViewById(R.id.column_name);
        columnName.setOnClickListener(this);
        columnIcon = findViewById(R.id.column_icon);
        columnIcon.setOnClickListener(this);
        subscribeIcon = findViewById(R.id.subscribe);
        subscribeIcon.setOnClickListener(this);

        rankActionView = findViewById(R.id.rank_action_view);
        rankActionView.setOnClickListener(this);

        audioView = findViewById(R.id.audio);
        audioView.setOnClickListener(this);

        moreIcon = findViewById(R.id.iv_top_more);
        moreIcon.setOnClickListener(this);

        findViewById(R.id.iv_top_bar_back).setOnClickListener(this);
        playerListener = new PlayerListener();
        // The listener stays in the player singleton until unregisterSubscribeReceiver removes it.
        AudioPlayer.get().addPlayerCallbacks(playerListener);
        subscribeReceiver = new SubscribeReceiver(new SubscribeSyncListener());
        // Receives subscribe changes from any sender, including this bar's own broadcasts. The
        // owner releases it, and the player listener, through unregisterSubscribeReceiver.
        LocalBroadcastManager.getInstance(AppContextHolder.getContext())
                .registerReceiver(subscribeReceiver, new IntentFilter("subscribe_success"));
    }

    /**
     * Linear scan of the player's pass list by article id. A null or empty list gives false.
     */
    private boolean isInPlayList(String itemId) {
        List<ArticleBean> list = AudioPlayer.getPassAudioArticles();
        if (list != null && list.size() > 0) {
            for (ArticleBean articleBean : list) {
                if (TextUtils.equals(articleBean.getId(), itemId)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_top_redboat;
    }

    /**
     * LocalBroadcastManager has one instance per application, so any context from this app reaches
     * the receiver that the constructor registered.
     */
    public void unregisterSubscribeReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(subscribeReceiver);
        AudioPlayer.get().removePlayerCallbacks(playerListener);
    }


    /**
     * Sets each view from the given detail. Calling it again recomputes audio visibility and
     * selection and subscribe visibility, but the rank branch only ever makes the rank button
     * visible and never resets it to hidden.
     */
    public void bindData(boolean isHideFollow, DraftDetailBean draftDetail) {
        this.draftDetail = draftDetail;
        ArticleBean bean = draftDetail.getArticle();
        // All three must hold for the audio toggle to show. For example, an article with an audio
        // url that is not in the player's pass list keeps the toggle GONE even when isHideFollow
        // is true.
        if (!TextUtils.isEmpty(bean.getAudio_url()) && isHideFollow && isInPlayList(bean.getId())) {
            audioView.setVisibility(View.VISIBLE);
        } else {
            audioView.setVisibility(View.GONE);
        }

        // A window index of -1 means nothing is loaded, so the toggle is unselected. Otherwise it
        // is selected only while the player's current item is this article and is playing.
        if (AudioPlayer.get().getWindowIndex() != -1) {
            ArticleBean currentBean = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().getWindowIndex());
            if (currentBean != null && TextUtils.equals(currentBean.getId(), draftDetail.getArticle().getId())) {
                audioView.setSelected(AudioPlayer.get().isPlay());
            } else {
                audioView.setSelected(false);
            }
        } else {
            audioView.setSelected(false);
        }
        boolean hasColumn = !TextUtils.isEmpty(bean.getColumn_name());
        subscribeIcon.setVisibility(hasColumn ? View.VISIBLE : View.GONE);
        subscribeIcon.setSelected(bean.isColumn_subscribed());

        if (hasColumn) {
            columnName.setText(bean.getColumn_name());
            GlideLoader.with(columnIcon)
                    .load(bean.getColumn_logo())
                    .placeholder(R.mipmap.ic_top_bar_redboat_icon)
                    .error(R.mipmap.ic_top_bar_redboat_icon)
                    .centerCrop()
                    .into(columnIcon);

             // For a subscribed column with ranking enabled, the rank button takes the subscribe
             // icon's place. It reads 拉票 once the article has been ranked and 打榜 before that.
             if (bean.isColumn_subscribed() && ResourceUtil.isRankEnable()) {
                subscribeIcon.setVisibility(View.GONE);
                rankActionView.setVisibility(View.VISIBLE);
                rankActionView.setText(bean.isRank_hited()?"拉票":"打榜");
            }
        }
    }

    /**
     * Mirrors player events onto the audio toggle by comparing the player's item ids with the
     * bound article's id.
     */
    private class PlayerListener implements IPlayer.PlayerCallbacks {

        @Override
        public void onIndex(int index) {
            // Player events can arrive before bindData has run, when there is no article to
            // compare against.
            if (draftDetail == null) return;
            ArticleBean bean = AudioPlayer.get().getAudioDataByIndex(index);
            if (bean != null && TextUtils.equals(bean.getId(), draftDetail.getArticle().getId())) {
                // Switching to this article's index marks the toggle selected before onPlayState
                // reports any play state.
                audioView.setSelected(true);
            } else {
                audioView.setSelected(false);
            }
        }

        @Override
        public void onBufferingChanged(boolean isBuffering) {

        }

        @Override
        public void onPlayState(final boolean playing) {
            // The view is touched only inside a runnable run through
            // AppContextHolder.runOnUiThread. The null checks sit inside it because it reads
            // draftDetail when it runs, not when the event fired.
            AppContextHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (draftDetail == null || draftDetail.getArticle() == null) return;
                    // Checks the player's current window item rather than anything from the event.
                    // A state change while another article is current therefore clears the toggle.
                    ArticleBean bean = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().getWindowIndex());
                    if (bean != null && TextUtils.equals(bean.getId(), draftDetail.getArticle().getId())) {
                        audioView.setSelected(playing);
                    } else {
                        audioView.setSelected(false);
                    }
                }
            });
        }

        @Override
        public void onProgress(long progress, long bufferedProgress) {

        }

        @Override
        public void onTimelineChanged() {

        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within ClickUtils' fast-click window are dropped for every button on the
        // bar.
        if (ClickUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.column_name || id == R.id.column_icon) {
            openColumnDetail();
        } else if (id == R.id.subscribe) {
            onSubscribeClick(v);
        } else if (id == R.id.audio) {
            onAudioClick(v);
        } else if (id == R.id.iv_top_bar_back) {
            // Back finishes the activity in every case. Only the analytics call needs the article,
            // so it is skipped when nothing is bound.
            if (draftDetail != null && draftDetail.getArticle() != null) {
                DetailAnalyticsHelper.getInstance().trackBackClick(draftDetail);
            }
            activity.finish();
        } else if (id == R.id.rank_action_view) {
            onRankClick((TextView) v);
        } else if (id == R.id.iv_top_more) {
            showShareMenu();
        }
    }

    /**
     * The article's rank flag picks the action. Once ranked, the button shares a rank card. Before
     * that, it sends a promote request whose success sets the flag through PromoteSuccessRunnable,
     * so the next tap shares instead.
     */
    public void onRankClick(TextView v) {
        if (draftDetail == null || draftDetail.getArticle() == null) return;
        ArticleBean article = draftDetail.getArticle();
        if (article.isRank_hited()) {
            //视为拉票 share rank card
            shareRankCard(v, article);
        } else { //未拉票，请求打榜接口
            promoteColumn(v.getContext(), draftDetail.getArticle().getColumn_id());
            trackEvent("A0061", "点击打榜", v.getContext());
        }
    }

    /**
     * Reads draftDetail without a null check. Within this class it is reached only after
     * onRankClick has checked that the detail and article are bound.
     */
    public void trackEvent(String eventCode, String eventName, Context context) {

        new Analytics.AnalyticsBuilder(context, eventCode, "", false)
                .setEventName(eventName)
                .setObjectID(String.valueOf(draftDetail.getArticle().getGuid()))
                .setPageType("新闻详情页")
                .setColumnID(String.valueOf(draftDetail.getArticle().getColumn_id()))
                .setColumnName(draftDetail.getArticle().getColumn_name())
                .setObjectType(ObjectType.C90)
                .build()
                .send();
    }

    /**
     * Offers a promote right after a subscribe succeeds. The message depends on
     * response.normal_column, and the right button sends the same promote request as the rank
     * button.
     */
    public void showRankTipDialog(SubscribeResponse response) {

        //仅用来提示打榜
        RankTipDialog.Builder builder = new RankTipDialog.Builder()
                .setLeftText("取消")
                .setRightText("打榜")
                .setMessage(response.normal_column ? "订阅成功，来为它打榜，助它荣登榜首吧！" : "关注成功，来为它打榜，助它荣登榜首吧！")
                .setOnLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Analytics.AnalyticsBuilder(v.getContext(), "200037", "", false)
                                .setEventName("点击取消打榜")
                                .setPageType("弹框")
                                .build()
                                .send();
                    }
                })
                .setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the column id when the button is tapped, so it uses whichever
                        // article is bound at that moment.
                        promoteColumn(v.getContext(), draftDetail.getArticle().getColumn_id());
                        new Analytics.AnalyticsBuilder(v.getContext(), "200038", "", false)
                                .setEventName("点击继续打榜")
                                .setPageType("弹框")
                                .build()
                                .send();
                    }
                });
        RankTipDialog dialog = new RankTipDialog(activity);
        dialog.setBuilder(builder);
        dialog.show();
    }

    /**
     * Opens the column page through Nav. The analytics call comes before the url check, so a
     * column without a url still records the click but opens nothing.
     */
    public void openColumnDetail() {
        if(draftDetail == null || draftDetail.getArticle() == null) return;
        DetailAnalyticsHelper.getInstance().SubscribeAnalytics(draftDetail, "点击进入栏目详情页", "800031", "ToDetailColumn", "");

        if (!TextUtils.isEmpty(draftDetail.getArticle().getColumn_url())) {
            Nav.with(AppContextHolder.getContext()).to(draftDetail.getArticle().getColumn_url());
        }
    }

    /**
     * Builds analytics and share beans from the bound article and opens the share panel with copy
     * link, favorite and help feedback as extra items. Only copy link and favorite get a handler
     * here.
     */
    public void showShareMenu() {
        if(draftDetail == null || draftDetail.getArticle() == null) return;
        DetailAnalyticsHelper.getInstance().ClickMoreIcon(draftDetail);
        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                .setObjectID(String.valueOf(draftDetail.getArticle().getGuid()))
                .setObjectName(draftDetail.getArticle().getDoc_title())
                .setObjectType(ObjectType.C01)
                .setClassifyID(draftDetail.getArticle().getChannel_id() + "")
                .setClassifyName(draftDetail.getArticle().getChannel_name())
                .setColumn_id(String.valueOf(draftDetail.getArticle().getColumn_id()))
                .setColumn_name(draftDetail.getArticle().getColumn_name())
                .setUrl(draftDetail.getArticle().getUrl())
                .setPageType("新闻详情页")
                .setOtherInfo(Analytics.newOtherInfo().put("relatedColumn", draftDetail.getArticle().getColumn_id() + "").put("subject", "").toString())
                .setSelfobjectID(String.valueOf(draftDetail.getArticle().getId()));

        // A share bean saved under "zjxw_js_share_bean" puts the menu into update mode, using its
        // menu bean and the callback from setJsCallback. Without that saved bean, both stay null.
        ZBJTOpenAppShareMenuBean bean = null;
        boolean isShareUpdate = false;
        JSCallback jsCallback = null;
        UmengShareBean umengShareBean = (UmengShareBean) SPHelper.getObject("zjxw_js_share_bean");
        if (umengShareBean != null) {
            bean = umengShareBean.getBean();
            isShareUpdate = true;
            jsCallback = this.jsCallback;
        }

        // setFavorite takes isFollowed, which the favorite success callback below sets to true. A
        // later opening of the menu on this article therefore passes true.
        UmengShareBean shareBean = UmengShareBean.getInstance().setSingle(false).setNewsCard(true).setBean(bean)
                .setShareUpdate(isShareUpdate)
                .setJsCallback(jsCallback)
                .setCardUrl(draftDetail.getArticle().getCard_url())
                .setArticleId(draftDetail.getArticle().getId() + "")
                .setImgUri(draftDetail.getArticle().getFirstPic())
                .setTextContent(activity.getString(R.string.module_detail_share_content_from))
                .setTitle(draftDetail.getArticle().getDoc_title())
                .setTargetUrl(draftDetail.getArticle().getUrl())
                .setAnalyticsBean(analyticsBean)
                .setEventName("NewsShare")
                .setFavorite(draftDetail.getArticle().isFollowed())
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                .setShareType("文章");
        UmengShareUtils.getInstance().startShare(shareBean, new OnCustomShareMediaListener() {
            @Override
            public void onItemClick(View v, CUSTOM_SHARE_MEDIA shareMedia) {
                if (shareMedia == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    // Copies the article's own url.
                    UmengShareUtils.copyLink(draftDetail.getArticle().getUrl());
                } else if (shareMedia == CUSTOM_SHARE_MEDIA.FAVORITE) {
                    UmengShareUtils.favorite(v, String.valueOf(draftDetail.getArticle().getId()), draftDetail.getArticle().getUrl(), new OnCollectListener() {
                        @Override
                        public void onOperationSuccess() {
                            draftDetail.getArticle().setFollowed(true);
                        }

                        @Override
                        public void onOperationFail() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 音频播放相关
     */
    public void onAudioClick(View v) {
        // The toggle's selected state picks both the action and the event code: selected pauses
        // and logs A0042, unselected plays and logs A0041.
        String eventId = v.isSelected() ? "A0042" : "A0041";
        if (v.isSelected()) {
            AudioPlayer.get().pause();
        } else {
            ArticleBean playingBean = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().getWindowIndex());
            // If the player already holds this article it only resumes. Otherwise playInPlaylist
            // reloads the player's list and seeks to the article.
            if (playingBean != null && TextUtils.equals(playingBean.getId(), draftDetail.getArticle().getId())) {
                AudioPlayer.get().play();
            } else {
                playInPlaylist();
            }
        }

        // Reads the current item again after the action. The Rx pipeline in playInPlaylist has no
        // scheduler and runs synchronously, so the event already describes the newly started
        // article. With nothing loaded, no event is sent.
        ArticleBean bean = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().getWindowIndex());
        if (bean != null) {
            Analytics.create(v.getContext(), eventId, "新闻详情页", false)
                    .setObjectID(String.valueOf(bean.getGuid()))
                    .setSelfObjectID(String.valueOf(bean.getId()))
                    .setObjectName(bean.getDoc_title())
                    .setUrl(bean.getUrl())
                    .setClassifyID(bean.getChannel_id())
                    .setClassifyName(bean.getChannel_name())
                    .setColumnID(bean.getColumn_id())
                    .setColumnName(bean.getColumn_name())
                    .setObjectTypeCode("C51")
                    .build()
                    .send();
        }
    }

    /**
     * Shares a rank card for the article's column. The title and text put the column name in place
     * of %s, and the target falls back to a fixed rank url when the article has none. The copy
     * link item copies the article url, not the target url.
     */
    public void shareRankCard(TextView toDetail, ArticleBean bean) {
        String title = String.format("我正在为河北号“%s”拉赞助力，快来和我一起为它加油！", bean.getColumn_name());
        String text = String.format("点击查看河北号“%s”榜上排名", bean.getColumn_name());
        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                .setObjectID(String.valueOf(draftDetail.getArticle().getGuid()))
                .setPageType("新闻详情页")
                .setColumn_id(String.valueOf(draftDetail.getArticle().getColumn_id()))
                .setColumn_name(draftDetail.getArticle().getColumn_name())
                .setObjectType(ObjectType.C90);

        UmengShareBean mShareInfo = UmengShareBean.getInstance()
                .setSingle(false)
                .allowShareSummary()
                .needShareTitleImage(true)
                .setAnalyticsBean(analyticsBean)
                .setCardPageType("卡片详情页")
                .setTitle(title)
                .setTextContent(text)
                .setTargetUrl(TextUtils.isEmpty(bean.getRank_share_url())
                        ? "https://rank.example/"
                        : bean.getRank_share_url())
                .setShareType("栏目")
                .setNewsCard(false)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setCardUrl(bean.getRank_card_url());

        // A column logo becomes the share image uri, and otherwise the launcher icon is used as
        // the picture.
        if(!StringUtils.isEmpty(bean.getColumn_logo())) {
            mShareInfo.setImgUri(bean.getColumn_logo());
        } else {
            mShareInfo.setPicId(R.mipmap.ic_launcher);
        }
        mShareInfo.setPicId(R.mipmap.ic_launcher);

        UmengShareUtils.getInstance().startShare(mShareInfo, new OnCustomShareMediaListener() {
            @Override
            public void onItemClick(View v, CUSTOM_SHARE_MEDIA shareMedia) {
                if (shareMedia == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    UmengShareUtils.copyLink(draftDetail.getArticle().getUrl());
                }
            }
        });

        // The 拉票 event is sent when the share panel opens, whatever the user then picks.
        trackEvent("A0062", "点击拉票", toDetail.getContext());
    }

    /**
     * Loads only the pass-list entries that have an audio url into the player, then starts this
     * article if it is among them. For example, [a without audio, b, c] becomes [b, c], and if c
     * is the bound article it plays at index 1, not 2.
     */
    public void playInPlaylist() {
        // A null or empty pass list leaves the player untouched.
        if (AudioPlayer.get().getPassAudioArticles() != null && AudioPlayer.get().getPassAudioArticles().size() > 0) {
            Observable.fromIterable(AudioPlayer.get().getPassAudioArticles())
                    .filter(new Predicate<ArticleBean>() {
                        @Override
                        public boolean test(ArticleBean articleBean) throws Exception {
                            return !TextUtils.isEmpty(articleBean.getAudio_url());
                        }
                    })
                    .toList()
                    .subscribe(new Consumer<List<ArticleBean>>() {
                        @Override
                        public void accept(List<ArticleBean> list) throws Exception {
                            // The player's list is replaced before the search, so it changes even
                            // when the article is not found and nothing starts playing.
                            AudioPlayer.get().setUrls(list);
                            int index = -1;
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.equals(list.get(i).getId(), draftDetail.getArticle().getId())) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index != -1) {
                                AudioPlayer.get().seekToIndex(index);
                                AudioPlayer.get().play();
                            }
                        }
                    });
        }
    }

    /**
     * The icon's selected state stands for the current subscription. Selected sends an unsubscribe
     * and unselected a subscribe, since exe receives the negated state as the target.
     */
    public void onSubscribeClick(View v) {
        if (draftDetail == null || draftDetail.getArticle() == null) return;
        // Analytics labels and codes are chosen from the state before the request: A0114 for an
        // unsubscribe, A0014 for a subscribe.
        DetailAnalyticsHelper.getInstance().SubscribeAnalytics(draftDetail, subscribeIcon.isSelected() ? "订阅号取消订阅" : "订阅号订阅", subscribeIcon.isSelected() ? "A0114" : "A0014", "SubColumn", subscribeIcon.isSelected() ? "取消订阅" : "订阅");

        if (subscribeIcon.isSelected()) {
            // The callback gets the state before the change. On success it flips the icon and
            // broadcasts the new state, and this bar's own receiver then sets the same selection
            // and stops before touching visibility.
            new ColumnSubscribeTask(new SubscribeCallBack(v.getContext(), subscribeIcon.isSelected()) {
                @Override
                public void onSuccess(SubscribeResponse response) {
                    super.onSuccess(response);
                    subscribeIcon.setSelected(!subscribeIcon.isSelected());
                    sendSubscribeBroadcast(v.getContext(), subscribeIcon.isSelected(), draftDetail.getArticle().getColumn_id());
                }
            }).setTag(this).exe(draftDetail.getArticle().getColumn_id(), !subscribeIcon.isSelected());
        } else {
            if (subscribeIcon.isSelected()) return;

            new ColumnSubscribeTask(new SubscribeCallBack(v.getContext(), subscribeIcon.isSelected()) {
                @Override
                public void onSuccess(SubscribeResponse response) {
                    // With ranking enabled, an unranked article gets the rank dialog in place of
                    // the base success handling, and a ranked one gets that handling plus the 拉票
                    // label. In both cases the rank button replaces the subscribe icon, which is
                    // hidden as INVISIBLE here rather than GONE.
                    if (ResourceUtil.isRankEnable()) {
                        if(!draftDetail.getArticle().isRank_hited()) {
                            showRankTipDialog(response);
                        } else { // 如果打过榜，需要弹SubscribeSuccess Toast
                            super.onSuccess(response);
                            rankActionView.setText("拉票");
                        }
                        rankActionView.setVisibility(View.VISIBLE);
                        subscribeIcon.setVisibility(View.INVISIBLE); //只显示其中一个
                    } else {
                        super.onSuccess(response);
                    }
                    // The icon flips only after the branch above, so the broadcast carries the new
                    // state, true after a subscribe.
                    subscribeIcon.setSelected(!subscribeIcon.isSelected());
                    sendSubscribeBroadcast(v.getContext(), subscribeIcon.isSelected(), draftDetail.getArticle().getColumn_id());
                }
            }).setTag(this).exe(draftDetail.getArticle().getColumn_id(), !subscribeIcon.isSelected());
        }
    }

    private void promoteColumn(final Context context, final String columnId) {
        // Each request gets its own callback holding this holder, the context used for toasts and
        // the column id that is later passed to syncRankState.
        PromoteTask promoteTask = new PromoteTask(new RankPromoteCallback(this, context, columnId));
        promoteTask.exe(columnId);
    }

    /**
     * Announces this bar's subscribe change to every local receiver, this bar included.
     * Long.parseLong throws NumberFormatException for a null or non-numeric column id, and the
     * "detail" value in "from" marks the broadcast as this bar's own.
     */
    private void sendSubscribeBroadcast(Context context, boolean result, String column_id) {
        Intent intent = new Intent("subscribe_success");
        intent.putExtra("subscribe", result);
        intent.putExtra("id", Long.parseLong(column_id));
        intent.putExtra("from", "detail");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Receives every subscribe_success broadcast through the receiver registered in the
     * constructor, whatever its sender.
     */
    private class SubscribeSyncListener implements DetailInterface.SubscribeSyncInterFace {

        @Override
        public void subscribeSync(Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "subscribe_success".equals(intent.getAction())) {
                // A missing id reads as 0 and a missing flag as false, so an intent without extras
                // is treated as an unsubscribe of column 0.
                long id = intent.getLongExtra("id", 0);
                boolean subscribe = intent.getBooleanExtra("subscribe", false);
                if (draftDetail != null && draftDetail.getArticle() != null) {
                    // The long id is turned back into a string for comparison with the article's
                    // string column id.
                    if (TextUtils.equals(String.valueOf(id), draftDetail.getArticle().getColumn_id())) {
                        subscribeIcon.setSelected(subscribe);
                    }
                }

                // This bar's own broadcasts stop here, so onSubscribeClick alone sets its
                // visibility after its own subscribe. For other senders, an unsubscribe of this
                // bar's column brings back the subscribe button and hides the rank button.
                String from = intent.getStringExtra("from");
                if (TextUtils.equals(from, "detail"))
                    return;
                if (!subscribe && draftDetail != null && draftDetail.getArticle() != null
                        && TextUtils.equals(String.valueOf(id), draftDetail.getArticle().getColumn_id())) {
                    // 未订阅
                    subscribeIcon.setVisibility(View.VISIBLE);
                    rankActionView.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    /**
     * Hides only the subscribe and more icons. A later bindData makes the subscribe icon visible
     * again when the article has a column.
     */
    public void hideActionIcons() {
        subscribeIcon.setVisibility(View.GONE);
        moreIcon.setVisibility(View.GONE);
    }

    /**
     * Used only when showShareMenu finds a saved share bean and opens the menu in update mode.
     */
    public void setJsCallback(JSCallback callback) {
        this.jsCallback = callback;
    }
}
