package com.cyvirex.daily.module_news.ui.fragment.search;

import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.ui.fragment.DailyFragment;

/**
 * Subscriptions channel page (the home tabs re-tap refreshes it). No channel of the app opens it
 * yet: it has no content of its own to reload.
 */
public class SubscriptionFragment extends DailyFragment implements OnRefreshListener {

    @Override
    public void onRefresh() {
    }
}
