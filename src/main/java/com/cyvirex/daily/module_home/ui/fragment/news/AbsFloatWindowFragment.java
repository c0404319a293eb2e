package com.cyvirex.daily.module_home.ui.fragment.news;

import com.core.lib_common.bean.articlelist.ChannelFloatWindowBean;
import com.core.lib_common.ui.fragment.DailyFragment;

/**
 * A page holding channel pages that may each bring a float window: the visible channel page
 * hands over its float (setFloatWindow), the page shows it (showFloatWindow).
 */
public abstract class AbsFloatWindowFragment extends DailyFragment {

    public void setFloatWindow(String channelId, ChannelFloatWindowBean floatWindow) {
        showFloatWindow(channelId, floatWindow);
    }

    /** A re-tap of the home tab: the page reloads what it shows. */
    public void notifyRefresh() {
    }

    public abstract void showFloatWindow(String anchorId, ChannelFloatWindowBean floatWindow);
}
