package com.cyvirex.daily.module_home.ui.fragment.news;

/**
 * The recommend channel's page (a news list).
 */
public class RecommendFragment extends NewsFragment {

    /** The re-tap of the home tab: back to the top, then refresh. */
    public void refreshRecommend() {
        refreshAndScrollTop();
    }
}
