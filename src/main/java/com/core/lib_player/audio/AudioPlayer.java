/*
 * Keeps one ExoPlayer, built on first use, for a play list of audio articles. A list page stores
 * its articles with passAudioArticles; setUrls then loads one media item per article's audio_url
 * in the same order, so an index into urls matches the player's media item index. play, pause and
 * seekToIndex drive the player, and its events are relayed to every registered PlayerCallbacks. At
 * the end of the list the player pauses itself, so isPlay reports false.
 */
package com.core.lib_player.audio;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.zjrb.core.utils.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio player's play list: a list page hands over its audio articles before an article
 * opens, the detail page's audio button plays from them. One ExoPlayer plays the articles'
 * audio_url in order; listeners hear index and play-state changes.
 */
public class AudioPlayer {

    /**
     * A copy of the caller's list, replaced on each pass; never null.
     */
    private static List<ArticleBean> passAudioArticles = new ArrayList<>();
    /**
     * Created on the first get(); the null check has no locking.
     */
    private static AudioPlayer sInstance;

    private final List<IPlayer.PlayerCallbacks> callbacks = new ArrayList<>();
    /**
     * Same order as the player's media items, so getAudioDataByIndex(i) is the article at media
     * item index i.
     */
    private final List<ArticleBean> urls = new ArrayList<>();
    private ExoPlayer player;

    public static AudioPlayer get() {
        if (sInstance == null) {
            sInstance = new AudioPlayer();
        }
        return sInstance;
    }

    public static void passAudioArticles(List<ArticleBean> articles) {
        passAudioArticles = articles == null ? new ArrayList<ArticleBean>() : new ArrayList<>(articles);
    }

    public static List<ArticleBean> getPassAudioArticles() {
        return passAudioArticles;
    }

    public void addPlayerCallbacks(IPlayer.PlayerCallbacks callback) {
        callbacks.add(callback);
    }

    public void removePlayerCallbacks(IPlayer.PlayerCallbacks callback) {
        callbacks.remove(callback);
    }

    /**
     * Replaces the play list with these articles' audio; playback waits for play().
     */
    public void setUrls(List<ArticleBean> articles) {
        // Rebuilt together with the media items so the two indexes keep matching.
        urls.clear();
        List<MediaItem> items = new ArrayList<>();
        for (ArticleBean a : articles) {
            urls.add(a);
            items.add(MediaItem.fromUri(a.getAudio_url()));
        }
        // prepare starts loading the first item; playWhenReady is left as it was.
        player().setMediaItems(items);
        player().prepare();
    }

    public void seekToIndex(int index) {
        player().seekTo(index, 0);
    }

    public void play() {
        // Ended at the list's end (paused there): play starts the current item again.
        if (player().getPlaybackState() == Player.STATE_ENDED) player.seekToDefaultPosition();
        // player is non-null here because player() above created it.
        player.play();
    }

    public void pause() {
        player().pause();
    }

    public boolean isPlay() {
        // Reports the wish to play rather than actual output, so it stays true while buffering.
        return player != null && player.getPlayWhenReady();
    }

    public int getWindowIndex() {
        // -1 before the player exists.
        return player == null ? -1 : player.getCurrentMediaItemIndex();
    }

    /**
     * The article of the play list at index, or null.
     */
    public ArticleBean getAudioDataByIndex(int index) {
        // Out-of-range indexes, including -1 from getWindowIndex, give null.
        return index >= 0 && index < urls.size() ? urls.get(index) : null;
    }

    private ExoPlayer player() {
        if (player == null) {
            player = new ExoPlayer.Builder(AppContextHolder.getContext()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    // Callbacks are iterated over a copy so one may remove itself during the loop.
                    for (IPlayer.PlayerCallbacks c : new ArrayList<>(callbacks)) c.onTimelineChanged();
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    for (IPlayer.PlayerCallbacks c : new ArrayList<>(callbacks)) c.onIndex(player.getCurrentMediaItemIndex());
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    for (IPlayer.PlayerCallbacks c : new ArrayList<>(callbacks)) c.onBufferingChanged(state == Player.STATE_BUFFERING);
                    // Pausing at the end sets playWhenReady to false, which reaches the callbacks
                    // as onPlayState(false) and lets play() restart the current item.
                    if (state == Player.STATE_ENDED) player.pause();
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    for (IPlayer.PlayerCallbacks c : new ArrayList<>(callbacks)) c.onPlayState(playWhenReady);
                }
            });
        }
        return player;
    }
}
