package com.cyvirex.daily.module_home.ui.fragment.news;

import com.core.lib_common.bean.articlelist.ChannelFloatWindowBean;
import com.zjrb.core.base.BaseFragment;

/**
 * A page holding channel pages that may each bring a float window: the visible channel page
 * hands over its float (setFloatWindow), the page shows it (showFloatWindow).
 */
public abstract class AbsFloatWindowFragment extends BaseFragment {

    public void setFloatWindow(String channelId, ChannelFloatWindowBean floatWindow) {
        showFloatWindow(channelId, floatWindow);
    }

    public abstract void showFloatWindow(String anchorId, ChannelFloatWindowBean floatWindow);
}
