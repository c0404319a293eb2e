package com.cyvirex.daily.module_news.ui.fragment.list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseFrameStatusFragment;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the news list pages: the channel shown, the list's audio articles (handed to the audio
 * player before an article opens) and the opening of audio / vertical video items.
 */
public abstract class AbsAudioFragment extends BaseFrameStatusFragment {

    protected String mChannelId;
    protected String mChannelName;
    /** The audio articles of the list as last handed to the player. */
    protected List<ArticleBean> audioArticles;
    /** When set, a tap on a video row opens its article instead of playing. */
    protected boolean alwaysOpenDetail;

    /** The page's list, null when it has none. */
    public RecyclerView getRecyclerView() {
        return null;
    }

    /**
     * A tap on a video row of the list (position counts the header rows): opens its article.
     */
    public void onArticleItemClick(View view, int position, PlayVideoHolder holder, boolean isAudio) {
        ArticleNavigator.openDetail(this, holder.mData);
    }

    /**
     * The articles with audio among a list's rows (rows of other kinds are skipped), in list order.
     */
    protected List<ArticleBean> getAudioArticles(List<?> data) {
        List<ArticleBean> list = new ArrayList<>();
        if (data == null) return list;
        for (Object item : data) {
            if (item instanceof ArticleBean && !TextUtils.isEmpty(((ArticleBean) item).getAudio_url())) {
                list.add((ArticleBean) item);
            }
        }
        return list;
    }

    /**
     * Opens the page of an audio or vertical video item (the detail screen plays it).
     */
    protected void openMediaDetail(ArticleBean article) {
        trackArticleClick(!TextUtils.isEmpty(article.getAudio_url()), article);
        ArticleNavigator.openDetail(this, article);
    }

    /** Counts a tap on an article; pages send their own event. */
    protected void trackArticleClick(boolean isAudio, ArticleBean article) {
    }
}
