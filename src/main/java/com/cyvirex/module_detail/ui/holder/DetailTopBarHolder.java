/*
 * Drives the top bar of an article detail screen: the column name and logo with a subscribe
 * toggle, an audio play/pause button, share and more-menu buttons, and back. bindData stores the
 * DraftDetailBean that the click handlers read; openColumn, share and goBack check it for null,
 * while toggleSubscribe, onAudioClick and the favourite methods expect it to be set. The
 * constructor registers a callback on the shared AudioPlayer and a local receiver for
 * "subscribe_success", and unregisterReceivers removes both, so it must be called when the screen
 * goes away. Subscription changes made here are sent as a local broadcast, so any registered
 * receiver, this holder's included, can update its button.
 */
package com.cyvirex.module_detail.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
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
import com.core.lib_common.ThemeMode;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.SubscribeResponse;
import com.core.lib_common.broadcast.SubscribeReceiver;
import com.core.lib_common.callback.DetailInterface;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.callback.OnIsCollectListener;
import com.core.lib_common.callback.SubscribeCallBack;
import com.core.lib_common.db.dao.FavoriteNewsDaoHelper;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.task.player.ColumnSubscribeTask;
import com.core.lib_common.toolsbar.holder.TopBarViewHolder;
import com.core.lib_common.utils.CollectUtils;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_player.audio.AudioPlayer;
import com.core.lib_player.audio.IPlayer;
import com.core.utils.SPHelper;
import com.core.utils.click.ClickTracker;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.widget.TextSizeChangeFragment;
import com.cyvirex.module_detail.ui.widget.dialog.DetailShareDialog;
import com.cyvirex.module_detail.utils.DetailAnalyticsHelper;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.utils.AppContextHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * One click listener serves every bar view; onClick dispatches by view id.
 */
public class DetailTopBarHolder extends TopBarViewHolder
        implements View.OnClickListener {

    /**
     * Created on the first showMenu and reused afterwards; refreshFavoriteState writes its
     * collected flag.
     */
    DetailShareDialog shareDialog;
    //----------------自定义顶部替换控件---------------------
    private Activity activity;
    private ImageView shareButton;
    private TextView columnName;
    private ImageView columnIcon;
    private ImageView subscribeButton;
    private ImageView audioButton;
    private ImageView moreButton;
    private View columnContainer;
    /**
     * Null until bindData runs; every later handler reads the article from here.
     */
    private DraftDetailBean draft;
    private SubscribeReceiver subscribeReceiver;
    /**
     * Kept as a field so unregisterReceivers can remove the same instance that the constructor
     * added.
     */
    private PlayerStateListener playerCallback;

    /**
     * Passed to the share sheet only when a stored share bean exists; otherwise share sends null.
     */
    private JSCallback jsCallback;


    //---------------------end-----------------------

    public DetailTopBarHolder(ViewGroup parent, Activity activity) {
        // super inflates getLayoutId(), and each lookup below is dereferenced at once, so the
        // layout must contain every one of these ids.
        super(parent, activity);
        this.activity = activity;
        columnName = findViewById(R.id.column_name);
        columnIcon = findViewById(R.id.column_icon);
        columnName.setOnClickListener(this);
        columnIcon.setOnClickListener(this);
        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        subscribeButton = findViewById(R.id.subscribe);
        subscribeButton.setOnClickListener(this);
        columnContainer = findViewById(R.id.column_container);
        audioButton = findViewById(R.id.audio);
        audioButton.setOnClickListener(this);
        moreButton = findViewById(R.id.bar_more);
        moreButton.setOnClickListener(this);
        playerCallback = new PlayerStateListener();
        // The shared player holds this callback until unregisterReceivers removes it, and the
        // callback keeps a reference to this holder's views.
        AudioPlayer.get().addPlayerCallbacks(playerCallback);
        findViewById(R.id.iv_top_bar_back).setOnClickListener(this);
        subscribeReceiver = new SubscribeReceiver(new SubscribeSyncListener());
        // The action must match the one sendSubscribeBroadcast uses, or this holder never sees its
        // own or others' subscription changes.
        LocalBroadcastManager.getInstance(AppContextHolder.getApp()).registerReceiver(subscribeReceiver, new IntentFilter("subscribe_success"));

    }

    /**
     * Linear scan of the player's list by article id; a null or empty list gives false. Example:
     * ids [a, b] with articleId b returns true.
     */
    private boolean isInAudioList(String articleId) {
        List<ArticleBean> articles = AudioPlayer.getPassAudioArticles();
        if (articles != null && articles.size() > 0) {
            for (ArticleBean articleBean : articles) {
                if (TextUtils.equals(articleBean.getId(), articleId)) {
                    return true;
                }
            }
        }
        return false;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_top_bar_detail;
    }

    ///-----------------------自定义事件--------------------------

    private void openColumn() {

        // Analytics is logged whenever an article exists, but navigation happens only when the
        // column URL is non-empty.
        if (draft != null && draft.getArticle() != null) {
            DetailAnalyticsHelper.get().SubscribeAnalytics(draft, "点击进入栏目详情页", "800031", "ToDetailColumn", "");
            if (!TextUtils.isEmpty(draft.getArticle().getColumn_url())) {
                Nav.with(AppContextHolder.getApp())
                        .to(draft.getArticle().getColumn_url());
            }
        }
    }

    private void share(View v) {

        if (draft != null && draft.getArticle() != null) {

            // Without a target URL nothing is shared and no share analytics are sent.
            if (TextUtils.isEmpty(draft.getArticle().getUrl())){
                return;
            }
            // Numeric ids are turned into strings by concatenating with "", so the bean always
            // receives text.
            OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance().setObjectID(draft.getArticle().getMlf_id() + "")
                    .setObjectName(draft.getArticle().getDoc_title()).setObjectType(ObjectType.C01).setUrl(draft.getArticle().getUrl())
                    .setClassifyID(draft.getArticle().getChannel_id() + "").setClassifyName(draft.getArticle().getChannel_name())
                    .setPageType("新闻详情页")
                    .setColumn_id(String.valueOf(draft.getArticle().getColumn_id()))
                    .setColumn_name(draft.getArticle().getColumn_name())
                    .setOtherInfo(Analytics.extraInfo().put("relatedColumn", draft.getArticle().getColumn_id() + "").put("subject", "").toString())
                    .setSelfobjectID("" + draft.getArticle().getId());

            // A share bean stored under this key switches on share-update mode and passes its menu
            // bean plus the callback from setJsCallback. With no stored bean, both are null.
            UmengShareBean shareBean = (UmengShareBean) SPHelper.getObject("zjxw_js_share_bean");
            ZBJTOpenAppShareMenuBean shareMenuBean = null;
            JSCallback jsCallback = null;
            boolean shareUpdate = false;
            if (shareBean != null) {
                shareMenuBean = shareBean.getBean();
                shareUpdate = true;
                jsCallback = this.jsCallback;

            }
            // Offers copy-link and text-size as extra items next to the platform targets; the
            // listener below handles only COPY_LINK, so a text-size tap does nothing here.
            UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance().setSingle(false).setNewsCard(true).setBean(shareMenuBean).setJsCallback(jsCallback).setShareUpdate(shareUpdate).setCardUrl(draft.getArticle().getCard_url()).setArticleId("" + draft.getArticle().getId()).setImgUri(draft.getArticle().getFirstPic()).setAnalyticsBean(analyticsBean).setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.TEXT_SIZE).setTextContent(draft.getArticle().getSummary())
                    .setTitle(UmengShareUtils.getShareTitle(draft.getArticle()))
                    .setTargetUrl(draft.getArticle().getUrl())
                    .setEventName("NewsShare")
                    .setShareType("文章"), new OnCustomShareMediaListener() {
                @Override
                public void onItemClick(View view, CUSTOM_SHARE_MEDIA share_media) {

                    // Copies the article URL, then sends event A0030 with the article's ids,
                    // channel and column.
                    if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {//设置复制链接埋点
                        UmengShareUtils.copyLink(draft.getArticle().getUrl());
                        Analytics.create(view.getContext(), "A0030", "新闻详情页", false).
                                setEventName("点击复制链接").
                                setObjectID(draft.getArticle().getMlf_id()).
                                setSelfObjectID(draft.getArticle().getId()).
                                setObjectName(draft.getArticle().getDoc_title()).
                                setUrl(draft.getArticle().getUrl()).
                                setClassifyID(draft.getArticle().getChannel_id()).
                                setClassifyName(draft.getArticle().getChannel_name()).
                                setColumnID(draft.getArticle().getColumn_id()).
                                setColumnName(draft.getArticle().getColumn_name()).
                                setObjectType("C01").
                                build().
                                send();
                    }
                }
            });

            // Logged only after startShare, which means only for articles with a non-empty URL.
            DetailAnalyticsHelper.get().ClickShare(draft);
        }


    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before dispatch, so a double tap cannot start two
        // subscribe requests or two shares.
        if (ClickTracker.isDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.column_name || id == R.id.column_icon) {
            openColumn();
        } else if (id == R.id.share) {

            share(view);

        } else if (id == R.id.subscribe) {
            toggleSubscribe(view);
        } else if (id == R.id.iv_top_bar_back) {
            goBack();
        } else if (id == R.id.audio) {
            onAudioClick(view);
        } else if (id == R.id.bar_more) {//更多
            showMenu();

        }
    }

    /**
     * Replaces the player queue with the entries that have an audio URL, then seeks to this
     * article. Filtering comes before the index search so the index matches the new queue.
     * Example: [A without audio, B, C] becomes [B, C]; if the draft is C, index is 1, so
     * seekToIndex(1) then play. If the draft is not in the filtered list, the queue is still
     * replaced but nothing starts.
     */
    public void playAudioList() {
        if (AudioPlayer.get().getPassAudioArticles() != null && AudioPlayer.get().getPassAudioArticles().size() > 0) {
            Observable.fromIterable(AudioPlayer.get().getPassAudioArticles())
                    .filter(new Predicate<ArticleBean>() {
                        @Override
                        public boolean test(ArticleBean d) throws Exception {
                            return !TextUtils.isEmpty(d.getAudio_url());
                        }
                    })
                    .toList().subscribe(new Consumer<List<ArticleBean>>() {
                @Override
                public void accept(List<ArticleBean> datas) throws Exception {
                    AudioPlayer.get().setUrls(datas);
                    int index = -1;
                    for (int i = 0; i < datas.size(); i++) {
                        ArticleBean articleBean = datas.get(i);
                        if (TextUtils.equals(articleBean.getId(), draft.getArticle().getId())) {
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
     * Both the bean and its article must be non-null. The column area and subscribe button appear
     * only when a column name exists, and the button's selected state mirrors the server's
     * subscribed flag.
     */
    public void bindData(boolean passAudioList,DraftDetailBean draftDetailBean) {
        this.draft = draftDetailBean;
        ArticleBean articleBean = draftDetailBean.getArticle();
        if (!TextUtils.isEmpty(articleBean.getColumn_name())) {
            columnContainer.setVisibility(View.VISIBLE);
            columnName.setText(articleBean.getColumn_name());
            GlideLoader.with(columnIcon).load(articleBean.getColumn_logo())
                    .placeholder(R.mipmap.ic_top_bar_redboat_icon)
                    .error(R.mipmap.ic_top_bar_redboat_icon)
                    .centerCrop().into(columnIcon);
            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setSelected(articleBean.isColumn_subscribed());

        } else {
            columnContainer.setVisibility(View.GONE);
        }
        //检查音频
        if (!TextUtils.isEmpty(articleBean.getAudio_url()) && passAudioList && isInAudioList(articleBean.getId())) {
            audioButton.setVisibility(View.VISIBLE);
            ArticleBean playingArticle = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().getWindowIndex());
            if (playingArticle != null && TextUtils.equals(playingArticle.getId(), articleBean.getId())) {
                audioButton.setSelected(AudioPlayer.get().isPlay());
            } else {
                audioButton.setSelected(false);
            }

        } else {
            audioButton.setVisibility(View.GONE);
        }
    }

    public void hideShareButton() {
        // INVISIBLE keeps the button's space in the layout, unlike setMoreVisible, which uses
        // GONE.
        shareButton.setVisibility(View.INVISIBLE);
    }

    public void setMoreVisible(boolean isVisible) {
        // The share button is removed whatever the argument; only the more button follows
        // isVisible.
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }


    FavoriteNewsDaoHelper favoriteDaoHelper = new FavoriteNewsDaoHelper();


    /**
     * A selected button means the user is subscribed, so it picks the cancel event (A0114) or the
     * subscribe event (A0014) and asks the task for the opposite state. The button flips only in
     * ColumnSubscribeCallback.onSuccess, so a failed request leaves it unchanged.
     */
    private void toggleSubscribe(View view) {
        DetailAnalyticsHelper.get().SubscribeAnalytics(draft, view.isSelected() ? "订阅号取消订阅" : "订阅号订阅", view.isSelected() ? "A0114" : "A0014", "SubColumn", view.isSelected() ? "取消订阅" : "订阅");
        new ColumnSubscribeTask(new ColumnSubscribeCallback(view)).setTag(this).exe(draft.getArticle().getColumn_id(), !view.isSelected());
    }

    private void showMenu() {

        // Built once, with a listener that reads shareDialog.isCollected() at tap time to decide
        // between unfavorite and favorite.
        if (shareDialog == null) {
            shareDialog = new DetailShareDialog(activity);
            shareDialog.setOnMenuClickListener(new DetailShareDialog.Builder().setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    if (id == R.id.detail_menu_collect) {
                        if (shareDialog.isCollected()) {
                            unfavorite();
                        } else {
                            favorite();
                        }
                    } else if (id == R.id.detail_menu_share) {
                        share(view);
                    } else if (id == R.id.detail_menu_style) {
                        // Inverts the current mode, so each tap toggles between night and day.
                        ThemeMode.setUiMode(!ThemeMode.isNightMode());
                    } else if (id == R.id.detail_menu_size) {
                        // The activity must be an AppCompatActivity; the casts here and below
                        // throw otherwise.
                        new TextSizeChangeFragment().show(((AppCompatActivity) activity).getSupportFragmentManager(),
                                "change_text_size", draft.getArticle());
                    }
                }
            }));
        }
        shareDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "detail_menu");
        // The dialog is shown first with its last known state, then corrected from the server
        // query.
        refreshFavoriteState();
    }

    /**
     * column_id must be a decimal string, because Long.parseLong throws NumberFormatException for
     * anything else. The long id sent here is what SubscribeSyncListener compares against.
     */
    private void sendSubscribeBroadcast(Context context, boolean subscribed, String column_id) {
        //发送更新订阅状态广播
        Intent intent = new Intent("subscribe_success");
        intent.putExtra("subscribe", subscribed);
        intent.putExtra("id", Long.parseLong(column_id));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void favorite() {
        //收藏
        if (!UserBiz.get().isLoginUser()) {
            if (activity == null) {
                return;
            }
            Uri.Builder builder = new Uri.Builder();
            builder.authority(activity.getString(R.string.data_host)).scheme(activity.getString(R.string.data_scheme)).
                    path("/login/LoginActivity");
            Nav.with(activity).to(builder.build().toString());
            return;
        }
        collect(true, draft.getArticle().getId());


    }

    /**
     * Same login gate as favorite; only the request flag differs.
     */
    public void unfavorite() {

        if (!UserBiz.get().isLoginUser()) {
            if (activity == null) {
                return;
            }
            Uri.Builder builder = new Uri.Builder();
            builder.authority(activity.getString(R.string.data_host)).scheme(activity.getString(R.string.data_scheme)).
                    path("/login/LoginActivity");
            Nav.with(activity).to(builder.build().toString());
            return;
        }
        collect(false, draft.getArticle().getId());
    }

    /**
     * Does nothing when signed out, so the dialog keeps its previous flag. A nonzero result marks
     * the article as collected, and a failed query leaves the flag unchanged.
     */
    public void refreshFavoriteState() {


        if (!UserBiz.get().isLoginUser()) {
            return;
        }
        CollectUtils.hasFavorite(draft.getArticle().getId(), UserBiz.get().getAccount().getToken(), new OnIsCollectListener() {
            @Override
            public void onOperationSuccess(int result) {
                shareDialog.setCollected(result != 0);
            }

            @Override
            public void onOperationFail() {

            }
        });
    }

    /**
     * Analytics needs the draft, but the activity finishes either way.
     */
    public void goBack() {
        if (draft != null && draft.getArticle() != null) {
            DetailAnalyticsHelper.get().ClickBack(draft);
        }
        activity.finish();
    }

    /**
     * 监听播放状态
     */
    private class PlayerStateListener implements IPlayer.PlayerCallbacks {

        @Override
        public void onTimelineChanged() {

        }

        /**
         * Marks the button whenever the player moves onto this article's window, even before
         * playback state is reported; onPlayState then corrects it.
         */
        @Override
        public void onIndex(int windowIndex) {
            if (draft == null) {
                return;
            }
            ArticleBean data = AudioPlayer.get().getAudioDataByIndex(windowIndex);
            if (data != null && TextUtils.equals(data.getId(), draft.getArticle().getId())) {
                audioButton.setSelected(true);
            } else {
                audioButton.setSelected(false);
            }

        }

        @Override
        public void onBufferingChanged(boolean isBuffering) {

        }

        @Override
        public void onProgress(long position, long duration) {

        }

        @Override
        public void onPlayState(boolean state) {
            // The current window is read again when the posted runnable runs, not taken from the
            // callback, so the button follows the player's latest position. Any article other than
            // this one clears the selection.
            AppContextHolder.post(new Runnable() {
                @Override
                public void run() {
                    int index = AudioPlayer.get().getWindowIndex();
                    ArticleBean data = AudioPlayer.get().getAudioDataByIndex(index);
                    if (draft != null && draft.getArticle() != null && data != null &&
                            TextUtils.equals(data.getId(), draft.getArticle().getId())) {
                        if (state) {
                            audioButton.setSelected(true);
                        } else {
                            audioButton.setSelected(false);
                        }
                    } else {
                        audioButton.setSelected(false);
                    }
                }
            });
        }
    }

    /**
     * Receives every "subscribe_success" broadcast, its own included.
     */
    private class SubscribeSyncListener implements DetailInterface.SubscribeSyncInterFace {

        @Override
        public void subscribeSync(Intent intent) {

            if (intent != null && !TextUtils.isEmpty(intent.getAction())
                    && "subscribe_success".equals(intent.getAction())) {
                // A missing id reads as 0, and the comparison is done as strings, so "0" matches
                // only a column id of "0".
                long column_id = intent.getLongExtra("id", 0);
                boolean subscribed = intent.getBooleanExtra("subscribe", false);
                if (draft != null && draft.getArticle() != null &&
                        TextUtils.equals(String.valueOf(column_id), draft.getArticle().getColumn_id())) {
                    subscribeButton.setSelected(subscribed);
                }
            }
        }
    }

    /**
     * Tracks the tapped view so the result can flip the button that started the request.
     */
    private class ColumnSubscribeCallback extends SubscribeCallBack {

        private final View anchorView;

        public ColumnSubscribeCallback(View view) {
            // The parent receives the state from before the request, which is what it needs to
            // know whether this was a subscribe or a cancel.
            super(view.getContext(), view.isSelected());
            anchorView = view;
        }

        @Override
        public void onSuccess(SubscribeResponse response) {
            super.onSuccess(response);
            anchorView.setSelected(!anchorView.isSelected());
            // Broadcasts the flipped state. This holder's own receiver then sets the same value
            // again, which is harmless.
            sendSubscribeBroadcast(anchorView.getContext(), anchorView.isSelected(), draft.getArticle().getColumn_id());
        }
    }

    /**
     * Selected means playing: the tap pauses and records A0042. Otherwise it records A0041,
     * resumes if the player is already on this article, or rebuilds the queue through
     * playAudioList.
     */
    public void onAudioClick(View view) {

        String actionCode = "";
        if (view.isSelected()) {
            actionCode = "A0042";
            AudioPlayer.get().pause();
        } else {
            actionCode = "A0041";
            ArticleBean playingArticle = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().getWindowIndex());
            if (playingArticle != null && TextUtils.equals(playingArticle.getId(), draft.getArticle().getId())
                    ) {
                AudioPlayer.get().play();
            } else {
                playAudioList();
            }

        }

        // The event describes whichever article the player is on after the action, which can
        // differ from this draft if playAudioList did not find it; nothing is sent when the player
        // has no current item.
        ArticleBean playingArticle = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().getWindowIndex());
        if (playingArticle != null) {
            Analytics.create(view.getContext(), actionCode, "新闻详情页", false).
                    setObjectID(String.valueOf(playingArticle.getMlf_id()))
                    .setSelfObjectID(String.valueOf(playingArticle.getId()))
                    .setObjectName(playingArticle.getDoc_title())
                    .setUrl(playingArticle.getUrl())
                    .setClassifyID(playingArticle.getChannel_id())
                    .setClassifyName(playingArticle.getChannel_name())
                    .setColumnID(playingArticle.getColumn_id())
                    .setColumnName(playingArticle.getColumn_name())
                    .setObjectType("C51")
                    .build()
                    .send();

        }
    }

    //-------------END-----------------

    //收藏
    private void collect(boolean isAdd, String articleId) {
        // On success the dialog state is re-queried rather than set locally, so it shows what the
        // server reports. On failure a short toast appears and the state stays as it was.
        CollectUtils.favorite(isAdd,articleId, UserBiz.get().getAccount().getToken(), new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                refreshFavoriteState();
            }

            @Override
            public void onOperationFail() {

                ZBToast.showShort(AppContextHolder.getContext(),"收藏失败");
            }
        });
    }

    /**
     * Pairs with the two registrations in the constructor; call it once when the holder is
     * discarded.
     */
    public void unregisterReceivers(Context context){
        LocalBroadcastManager.getInstance(context).unregisterReceiver(subscribeReceiver);
        AudioPlayer.get().removePlayerCallbacks(playerCallback);
    }


    /**
     * Read only by share, and only when a stored share bean is present.
     */
    public void setJsCallback(JSCallback callback){
        this.jsCallback = callback;
    }



}
