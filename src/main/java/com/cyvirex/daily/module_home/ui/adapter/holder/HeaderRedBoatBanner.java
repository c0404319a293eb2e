package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.FocusBean;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;

import java.util.List;

/**
 * The focus pictures of a red-ship channel; hidden when it has none. A tap opens the article.
 */
public class HeaderRedBoatBanner extends HeaderBannerHolder {

    /** channelName, channelId: the channel the banner belongs to (not shown). */
    public HeaderRedBoatBanner(RecyclerView parent, String channelName, String channelId) {
        super(parent);
    }

    public void setFocusList(List<FocusBean> list) {
        getItemView().getLayoutParams().height = list == null ? 0 : (int) (200 * getItemView().getResources().getDisplayMetrics().density);
        getItemView().setVisibility(list == null ? View.GONE : View.VISIBLE);
        setFocusList(list, true);
    }

    @Override
    protected void onFocusClick(FocusBean focus) {
        ArticleNavigator.openArticle(getItemView().getContext(), focus);
    }
}
