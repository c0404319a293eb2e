package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * News row with an audio button (getAudioView), shown for articles that have an audio_url.
 * Rows that take the article's own picture bind the title the same way.
 */
public abstract class SuperAudioHolder extends SuperNewsHolder {

    public SuperAudioHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    public boolean isAudioEnabled() {
        return mData != null && !TextUtils.isEmpty(mData.getAudio_url());
    }

    public abstract ImageView getAudioView();

    /** Marks the button while this row's audio plays. */
    public abstract void setAudioSelected(boolean isSelect);

    protected void bindTitleByPicMode(TextView title, boolean useArticlePic) {
        super.bindTitle(title);
    }

    public void bindTitleWithTag(TextView title, ImageView tag) {
        bindTitleWithTagByPicMode(title, tag, false);
    }

    protected void bindTitleWithTagByPicMode(TextView title, ImageView tag, boolean useArticlePic) {
        bindTitleByPicMode(title, useArticlePic);
    }
}
