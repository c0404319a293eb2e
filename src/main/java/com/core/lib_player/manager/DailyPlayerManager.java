/*
 * Runs a single ExoPlayer for the video last passed to listPlay. listPlay first tears down the
 * previous video with onDestroy, then builds a player, stacks a TextureView, an optional cover
 * ImageView and a danmu TextView into the builder's container, and starts playback. onResume and
 * onPause pass the host's lifecycle on to the player and the danmu loader. onDestroy saves the
 * position in PlayerCache, releases the player, removes the added views and clears the builder.
 * addDanmuList shows the newest lines in the danmu view.
 */
package com.core.lib_player.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_player.danmu.model.DanmakuEntity;
import com.core.lib_player.ext.PlayerSettingKt;
import com.core.lib_player.interfaces.OnDanMuListenerImpl;
import com.core.lib_player.utils.PlayerCache;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one video at a time. listPlay puts the video (and its cover until the first frame) into
 * the builder's container; a new listPlay or onDestroy releases the previous player and saves its
 * position in PlayerCache.
 */
public class DailyPlayerManager {

    /**
     * Danmu lines shown at once over the video, newest last.
     */
    private static final int DANMU_LINES = 3;

    /**
     * Created on the first get() with no locking; all the state below belongs to this one
     * instance.
     */
    private static DailyPlayerManager sInstance;

    /**
     * Set just before mPlayer is built and cleared with it, so saveProgress can read the url
     * whenever mPlayer is non-null.
     */
    private Builder mBuilder;
    private ExoPlayer mPlayer;
    /**
     * Views this manager put into the container; onDestroy removes them so a reused container does
     * not collect old surfaces.
     */
    private final List<View> mAddedViews = new ArrayList<>();
    private TextView mDanmuView;
    private OnDanMuListenerImpl mDanMuListener;
    /**
     * Holds every danmu batch for the current video; cleared in onDestroy.
     */
    private final List<DanmakuEntity> mDanmuList = new ArrayList<>();

    public static DailyPlayerManager get() {
        if (sInstance == null) {
            sInstance = new DailyPlayerManager();
        }
        return sInstance;
    }

    /**
     * The builder of the video now playing, or null when none is.
     */
    public Builder getBuilder() {
        return mBuilder;
    }

    public ExoPlayer getPlayer() {
        return mPlayer;
    }

    public void listPlay(Builder builder) {
        // Releases any earlier video first, saving its position, so at most one player exists at a
        // time.
        onDestroy();
        // Without a url there is nothing to play.
        if (builder == null || TextUtils.isEmpty(builder.getPlayUrl())) {
            return;
        }
        mBuilder = builder;
        Context context = builder.getContext();
        mPlayer = new ExoPlayer.Builder(context).build();
        ViewGroup container = builder.getPlayContainer();
        if (container != null) {
            TextureView videoView = new TextureView(context);
            // Added in the order video, cover, danmu, so in a container that draws later children
            // on top the cover covers the video and the danmu sits over both.
            addToContainer(container, videoView, ViewGroup.LayoutParams.MATCH_PARENT);
            mPlayer.setVideoTextureView(videoView);
            if (!TextUtils.isEmpty(builder.getImageUrl())) {
                final ImageView cover = new ImageView(context);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addToContainer(container, cover, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(context).load(builder.getImageUrl()).into(cover);
                // The cover hides on the first rendered frame, so it stays until real video shows.
                mPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onRenderedFirstFrame() {
                        cover.setVisibility(View.GONE);
                    }
                });
            }
            mDanmuView = new TextView(context);
            mDanmuView.setTextColor(0xFFFFFFFF);
            addToContainer(container, mDanmuView, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPlayer.setMediaSource(PlayerSettingKt.buildMediaSource(builder.getPlayUrl(), context));
        mPlayer.prepare();
        // Playback starts as soon as enough is buffered.
        mPlayer.setPlayWhenReady(true);
        // Danmu are the article's comments, so they need its id.
        if (!TextUtils.isEmpty(builder.getArticleId())) {
            // Loading is started by onResume and stopped by onPause and onDestroy.
            mDanMuListener = new OnDanMuListenerImpl(builder);
        }
    }

    private void addToContainer(ViewGroup container, View view, int height) {
        // Always full width; the height is MATCH_PARENT for video and cover and WRAP_CONTENT for
        // the danmu text.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mAddedViews.add(view);
    }

    public void addDanmuList(List<DanmakuEntity> list) {
        if (list == null) {
            return;
        }
        // Lines are kept even without a view, but they show only when a view exists.
        mDanmuList.addAll(list);
        if (mDanmuView == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Shows at most the last DANMU_LINES entries, oldest first: with 5 entries the loop covers
        // indexes 2, 3 and 4, joined by newlines.
        for (int i = Math.max(0, mDanmuList.size() - DANMU_LINES); i < mDanmuList.size(); i++) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(mDanmuList.get(i).getText());
        }
        mDanmuView.setText(text);
    }

    public void onResume() {
        // Nothing to resume before the first listPlay or after onDestroy.
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
        if (mDanMuListener != null) {
            mDanMuListener.startLoad();
        }
    }

    public void onPause() {
        if (mPlayer != null) {
            // The position is written to PlayerCache under the play url each time the host pauses.
            saveProgress();
            mPlayer.setPlayWhenReady(false);
        }
        if (mDanMuListener != null) {
            mDanMuListener.stopLoad();
        }
    }

    public void onDestroy() {
        // The danmu loader stops before the views are removed.
        if (mDanMuListener != null) {
            mDanMuListener.stopLoad();
            mDanMuListener = null;
        }
        if (mPlayer != null) {
            saveProgress();
            // Once released, a player cannot be used again; the next listPlay builds a new one.
            mPlayer.release();
            mPlayer = null;
        }
        for (View view : mAddedViews) {
            // A view that no longer has a parent is skipped.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        mAddedViews.clear();
        mDanmuView = null;
        mDanmuList.clear();
        mBuilder = null;
    }

    /**
     * Stores the position as int milliseconds; mPlayer and mBuilder must be non-null, which both
     * callers check through mPlayer.
     */
    private void saveProgress() {
        PlayerCache.get().getPlayerSettingBean(mBuilder.getPlayUrl()).setProgress((int) mPlayer.getCurrentPosition());
    }

    /**
     * What to play and where.
     */
    public static class Builder {
        /**
         * The context also tells whose video this is: screens compare it with themselves before
         * resuming or destroying the shared player.
         */
        private final Context context;
        private String imageUrl;
        private String playUrl;
        private String articleId;
        private String schemeUrl;
        private ViewGroup playContainer;
        private UmengShareBean umengShareBean;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Cover shown until the first video frame.
         */
        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public Builder setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
            return this;
        }

        public String getArticleId() {
            return articleId;
        }

        public Builder setArticleId(String articleId) {
            this.articleId = articleId;
            return this;
        }

        public String getSchemeUrl() {
            return schemeUrl;
        }

        public Builder setSchemeUrl(String schemeUrl) {
            this.schemeUrl = schemeUrl;
            return this;
        }

        public ViewGroup getPlayContainer() {
            return playContainer;
        }

        public Builder setPlayContainer(ViewGroup playContainer) {
            this.playContainer = playContainer;
            return this;
        }

        public UmengShareBean getUmengShareBean() {
            return umengShareBean;
        }

        /**
         * What the player's share button shares.
         */
        public Builder setUmengShareBean(UmengShareBean umengShareBean) {
            this.umengShareBean = umengShareBean;
            return this;
        }
    }
}
