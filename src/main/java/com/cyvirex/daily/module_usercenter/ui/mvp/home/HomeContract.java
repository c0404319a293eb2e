/*
 * Defines the user-centre page (View2) and the presenter that loads its data.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.home;

import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.cyvirex.daily.module_usercenter.ui.base.ManagedSubscription;

/**
 * The user-centre page and its presenter.
 */
public interface HomeContract {

    /**
     * Declares nothing of its own. subscribe and unsubscribe come from ManagedSubscription.
     */
    interface Presenter extends ManagedSubscription {
    }

    interface View2 {
        void setPresenter(Presenter presenter);

        void showUserData(UserCenterResponse.DataBean userData);

        void updateAppFeature(UserCenterResponse.DataBean.AppFeatureBean appFeatureBean);

        void showInviteRepacket(UserCenterConfig.InviteRepacket inviteRepacket);

        void showProgressBar();

        void hideProgressBar();

        void onError(String errorMsg);
    }
}
