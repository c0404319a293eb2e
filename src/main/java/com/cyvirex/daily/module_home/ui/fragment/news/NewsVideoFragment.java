package com.cyvirex.daily.module_home.ui.fragment.news;

/**
 * A video channel's page (a news list of videos).
 */
public class NewsVideoFragment extends NewsFragment {

    /** The re-tap of the home tab: back to the top, then refresh. */
    public void refreshVideo() {
        refreshAndScrollTop();
    }
}
