package com.cyvirex.daily.module_home.ui.fragment.news;

/**
 * A channel page with sub-channels (a news list).
 */
public class NewsHomeSecFragment extends NewsFragment {

    /** The re-tap of the home tab: back to the top, then refresh. */
    public void refreshChannel() {
        refreshAndScrollTop();
    }
}
