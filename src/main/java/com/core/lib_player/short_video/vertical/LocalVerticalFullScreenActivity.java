package com.core.lib_player.short_video.vertical;

import android.app.Activity;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * The videos of a local list full screen, vertical, opened at the tapped one; no more pages
 * (the list player of RedBoatVerticalFullScreenActivity).
 */
public class LocalVerticalFullScreenActivity extends RedBoatVerticalFullScreenActivity {

    public static void startActivity(Activity activity, ArticleBean articleBean, List<ArticleBean> list) {
        RedBoatVerticalFullScreenActivity.startActivity(activity, articleBean, list);
    }
}
