package com.core.lib_player.video;

import android.view.View;

import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;

/**
 * Told when a video row of a list is tapped; position is the adapter position (header rows
 * counted).
 */
public interface OnVideoItemClickListener {
    void onVideoItemClick(View itemView, int position, PlayVideoHolder holder, boolean isClickSpread);
}
