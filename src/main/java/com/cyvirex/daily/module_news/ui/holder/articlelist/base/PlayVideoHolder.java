package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.core.lib_player.manager.DailyPlayerManager;

/**
 * Row of a video article, which the list player may play in place.
 */
public abstract class PlayVideoHolder extends SuperNewsHolder {

    public PlayVideoHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    /**
     * True while the list player plays this row's article.
     */
    public boolean isPlaying() {
        DailyPlayerManager.Builder builder = DailyPlayerManager.get().getBuilder();
        return builder != null && mData != null && TextUtils.equals(builder.getArticleId(), mData.getId());
    }

    /** Whether the row has a video to play in its play box. */
    public boolean canPlayInPlace() {
        return mData != null && !TextUtils.isEmpty(mData.getVideo_url());
    }

    /**
     * Plays the row's video in its play box (the list player plays one video at a time).
     */
    public void startPlay(boolean mute) {
        DailyPlayerManager.get().listPlay(new DailyPlayerManager.Builder(itemView.getContext())
                .setPlayUrl(mData.getVideo_url()).setImageUrl(mData.getFirstPic())
                .setArticleId(mData.getId()).setPlayContainer(getPlayContainer()));
        setMute(mute);
    }

    /**
     * Where the video plays: the whole row unless the row has a video box.
     */
    protected ViewGroup getPlayContainer() {
        return (ViewGroup) itemView;
    }

    public void setMute(boolean mute) {
        if (isPlaying()) DailyPlayerManager.get().getPlayer().setVolume(mute ? 0f : 1f);
    }
}
