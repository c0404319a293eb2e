package com.cyvirex.daily.module_usercenter.ui.mvp.home;

import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;

/**
 * Hands itself to the view; subscribe loads the user-centre data (the view, each time it shows).
 */
public class HomePresenter implements HomeContract.Presenter {

    private final HomeContract.View2 view;
    private final HomeModel model;
    private ApiCall call;

    public HomePresenter(HomeContract.View2 view, HomeModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    public void subscribe(Object... params) {
        view.showProgressBar();
        call = model.loadUserCenterData(new ApiCallback<UserCenterResponse.DataBean>() {
            @Override
            public void onSuccess(UserCenterResponse.DataBean data) {
                view.hideProgressBar();
                if (data != null) {
                    view.showUserData(data);
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                view.hideProgressBar();
                view.onError(errMsg);
            }

            @Override
            public void onCancel() {
                view.hideProgressBar();
            }
        });
    }

    /** Drops the running request, so no answer reaches a view that is gone. */
    @Override
    public void unsubscribe() {
        if (call != null) {
            call.cancel();
        }
    }
}
