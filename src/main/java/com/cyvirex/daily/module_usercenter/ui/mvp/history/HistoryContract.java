package com.cyvirex.daily.module_usercenter.ui.mvp.history;

import com.core.lib_common.network.compatible.LoadViewHolder;
import com.cyvirex.daily.module_usercenter.ui.base.ManagedSubscription;

import java.util.HashMap;
import java.util.List;

/**
 * Reading history by day: the page and its presenter.
 */
public interface HistoryContract {

    interface Presenter extends ManagedSubscription {
        /** A day without reads in the page's cache: asks the server (the hot articles then). */
        void loadHistory(LoadViewHolder holder);

        /** Shows the reads of a day the page holds. */
        void showLocalList(List<HistoryResponse.DataBean.LocalListBean> localList);
    }

    interface View2 {
        void setPresenter(Presenter presenter);

        /** The reads by day (key yyyy-MM-dd); null when they could not be loaded. */
        void onHistoryLoaded(HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> dateCache);

        void showHistoryData(HistoryResponse.DataBean data);

        void showProgressBar();

        void hideProgressBar();

        void showError(String error);
    }
}
