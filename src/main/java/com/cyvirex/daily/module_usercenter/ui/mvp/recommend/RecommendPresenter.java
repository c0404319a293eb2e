/*
 * Connects the invite page to RecommendModel: construction loads the invite info at once, and both
 * that load and a submitted code answer through one shared callback to the view. Only the latest
 * ApiCall is kept in call, and unsubscribe cancels it.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.recommend;

import com.core.lib_common.bean.usercenter.InviteInfoBean;
import com.core.network.api.ApiCall;
import com.core.network.compatible.APICallBack;

/**
 * Hands itself to the view and loads the invitations at once.
 */
public class RecommendPresenter implements RecommendContract.Presenter {

    private final RecommendContract.View view;
    private final RecommendModel model;
    private ApiCall call;

    public RecommendPresenter(RecommendContract.View view, RecommendModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
        // Instance field initializers run before the constructor body, so callback is already set
        // here even though it is declared below.
        subscribe();
    }

    private final APICallBack<InviteInfoBean> callback = new APICallBack<InviteInfoBean>() {
        @Override
        public void onSuccess(InviteInfoBean data) {
            // A null body makes no view call at all.
            if (data != null) {
                view.showInviteInfo(data);
            }
        }

        @Override
        public void onError(String errMsg, int errCode) {
            // Only the message reaches the view; errCode is dropped.
            view.onError(errMsg);
        }
    };

    @Override
    public void subscribe(Object... params) {
        call = model.loadInviteInfo(callback);
    }

    @Override
    public void fillInviteCode(String code) {
        call = model.fillInviteCode(code, callback);
    }

    @Override
    public void unsubscribe() {
        if (call != null) {
            call.cancel();
        }
    }
}
