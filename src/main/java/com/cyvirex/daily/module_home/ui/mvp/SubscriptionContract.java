/*
 * Declares the subscription page's contract. The presenter loads or refreshes the first page and
 * toggles a column's subscription, and the model returns each of these as a Flowable. The view
 * gets separate callbacks for loading, refreshing and per-position subscribe results.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.SubscriptionResponse;

import io.reactivex.Flowable;

public interface SubscriptionContract {

    interface SubscriptionView {

        void showLoading();

        void hideLoading();

        void showRefreshing();

        void hideRefreshing();

        void showRefreshError(Throwable e);

        void showLoadError(Throwable e);

        /**
         * pos is the position given to toggleColumnSubscription, passed back unchanged.
         */
        void onSubscribeError(int pos, SubscribeException e);

        void onSubscribeSuccess(int pos, int toType);

        void showSubscriptions(SubscriptionResponse response);

        void setPresenter(SubscriptionPresenter presenter);
    }

    interface SubscriptionModel {

        Flowable<SubscriptionResponse> fetchFirstPage();

        /**
         * In SubscriptionModelImpl, errors arrive as SubscribeException carrying type.
         */
        Flowable<String> subscribeAction(int type, int depId, boolean b);
    }

    interface SubscriptionPresenter {

        void loadFirstPage(String categoryId, int position);

        void refresh(String categoryId);

        void toggleColumnSubscription(int pos, int type, int depId, boolean b);

        void unsubscribe();
    }
}
