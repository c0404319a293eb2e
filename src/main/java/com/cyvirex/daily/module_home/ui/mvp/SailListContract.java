package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.SailListResponse;

/**
 * The selection / rank / matrix page (HebeiFragment) and its presenter.
 */
public interface SailListContract {

    interface SailListView {
        void setPresenter(SailListPresenter presenter);

        void showLoading();

        void hideLoading();

        void showError(Throwable e);

        void onDataLoaded(SailListResponse response);

        void disableRefresh();

        void stopRefreshOnError(Throwable e);

        void stopRefreshing();

        void showSubscribeError(int type, SubscribeException e);

        /** Checks the tab (0 selection, 3 rank, 5 matrix) of the list shown. */
        void syncTabSelection(int position);
    }

    interface SailListPresenter {
        void loadData(boolean rankEnabled, String channelId);

        void refreshData(boolean rankEnabled, String channelId, int explodeSize);

        /** action 1 subscribes, anything else unsubscribes; abandon drops a failure silently. */
        void handleColumnAction(int position, int columnId, int action, boolean abandon);
    }
}
