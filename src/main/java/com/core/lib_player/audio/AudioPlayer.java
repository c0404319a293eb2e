package com.core.lib_player.audio;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio player's play list: a list page hands over its audio articles before an article
 * opens, the detail page's audio button plays from them.
 */
public class AudioPlayer {

    private static List<ArticleBean> passAudioArticles = new ArrayList<>();

    public static void passAudioArticles(List<ArticleBean> articles) {
        passAudioArticles = articles == null ? new ArrayList<ArticleBean>() : new ArrayList<>(articles);
    }

    public static List<ArticleBean> getPassAudioArticles() {
        return passAudioArticles;
    }
}
