package com.core.lib_common.callback;

import android.view.View;

import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;

/**
 * The page of a list with video rows: a video row reports its click here (play in place, open the
 * vertical page or the article). position is the adapter position (header rows counted). Pages
 * whose rows report elsewhere keep the default (nothing).
 */
public interface ScrollAwareCallback {
    default void onVideoItemClick(View itemView, int position, PlayVideoHolder holder, boolean isClickSpread) {
    }
}
