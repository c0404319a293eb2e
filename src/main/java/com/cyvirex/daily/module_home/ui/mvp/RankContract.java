/*
 * Links the rank page's view with its presenter: loadRank reports back through showLoading,
 * hideLoading, showRankList and showError.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;

/**
 * The rank page of one category (RankFragment) and its presenter.
 */
public interface RankContract {

    interface RankView {
        void setPresenter(RankPresenter presenter);

        void showLoading();

        void hideLoading();

        void showError(Throwable e);

        /**
         * Called only on a successful load, after hideLoading.
         */
        void showRankList(RankResponse rankResponse);
    }

    interface RankPresenter {
        void loadRank(RankParams params);
    }
}
