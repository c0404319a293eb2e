package com.cyvirex.daily.module_home.ui.adapter.holder;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.FocusBean;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;

/**
 * The focus banner of a local (city) channel: a tapped focus opens its article from the page.
 */
public class FocusHeaderBannerHolder extends HeaderBannerHolder {

    private final Fragment fragment;

    public FocusHeaderBannerHolder(RecyclerView parent, Fragment fragment, String channelId,
                                   String channelName, Fragment parentFragment, boolean switchCity) {
        super(parent);
        this.fragment = fragment;
    }

    @Override
    protected void onFocusClick(FocusBean focus) {
        ArticleNavigator.openDetail(fragment, focus);
    }
}
