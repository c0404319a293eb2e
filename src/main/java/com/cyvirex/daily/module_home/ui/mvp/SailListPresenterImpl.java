/*
 * Drives a SailListView from a SailListRepository. loadData shows the loading view for the
 * request, while refreshData runs under pull to refresh and always ends it. Both pass the reply to
 * onDataLoaded, and failures become SailExceptions. handleColumnAction sends a subscribe or
 * unsubscribe for a column and reports only failures.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.SailListResponse;
import com.core.network.callback.ApiCallback;
import com.zjrb.core.load.LoadCallback;

/**
 * Loads the page (with the loading view, or under pull to refresh) and runs column actions.
 */
public class SailListPresenterImpl implements SailListContract.SailListPresenter {

    private final SailListContract.SailListView view;
    private final SailListRepository repository;

    public SailListPresenterImpl(SailListContract.SailListView view, SailListRepository repository) {
        this.view = view;
        this.repository = repository;
        // Registers with the view immediately, so building this presenter connects it.
        view.setPresenter(this);
    }

    @Override
    public void loadData(boolean rankEnabled, String channelId) {
        // The loading view covers the whole first load.
        view.showLoading();
        repository.load(rankEnabled, channelId, new ApiCallback<SailListResponse>() {
            @Override
            public void onSuccess(SailListResponse data) {
                view.hideLoading();
                view.onDataLoaded(data);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // On failure only showError is called; hideLoading is not.
                view.showError(new SailException(errMsg, errCode));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** explodeSize: the articles shown now (the reply replaces them). */
    @Override
    public void refreshData(boolean rankEnabled, String channelId, int explodeSize) {
        // No loading view is used; the pull-to-refresh indicator already shows.
        repository.load(rankEnabled, channelId, new ApiCallback<SailListResponse>() {
            @Override
            public void onSuccess(SailListResponse data) {
                // Refreshing stops before the new data replaces the list.
                view.stopRefreshing();
                view.onDataLoaded(data);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // A failure both ends refreshing and carries the error.
                view.stopRefreshOnError(new SailException(errMsg, errCode));
            }

            @Override
            public void onCancel() {
                // A cancel also ends refreshing, so the indicator never stays on.
                view.stopRefreshing();
            }
        });
    }

    @Override
    public void handleColumnAction(int position, int columnId, final int action, final boolean abandon) {
        // Only action 1 subscribes: action 1 sends true, and 2 or 0 sends false.
        repository.subscribe(columnId, action == 1, new LoadCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // With action 1 and abandon false, a failure gives showSubscribeError(1, …) with a
                // SubscribeException carrying action, message and code; with abandon true nothing
                // is shown.
                if (!abandon) view.showSubscribeError(action, new SubscribeException(action, errMsg, errCode));
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
