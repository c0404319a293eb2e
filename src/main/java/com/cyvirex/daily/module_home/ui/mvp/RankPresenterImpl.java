/*
 * Joins RankModel to a RankView. The constructor hands itself to the view, and each loadRank shows
 * the loading view before the request.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.network.callback.ApiCallback;

/**
 * Loads a rank under the loading view; a failure reaches the view as a SailException.
 */
public class RankPresenterImpl implements RankContract.RankPresenter {

    private final RankContract.RankView view;
    private final RankModel model;

    public RankPresenterImpl(RankContract.RankView view, RankModel model) {
        this.view = view;
        this.model = model;
        // Registers with the view at once, so a view needs only to construct this presenter.
        view.setPresenter(this);
    }

    @Override
    public void loadRank(RankParams params) {
        view.showLoading();
        model.load(params, new ApiCallback<RankResponse>() {
            @Override
            public void onSuccess(RankResponse data) {
                // The loading view is hidden before the list is shown.
                view.hideLoading();
                view.showRankList(data);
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
}
