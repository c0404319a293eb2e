package com.cyvirex.daily.module_usercenter.ui.mvp.recommend;

import com.core.lib_common.bean.usercenter.InviteInfoBean;
import com.cyvirex.daily.module_usercenter.ui.base.ManagedSubscription;

/**
 * The invite-friends page and its presenter.
 */
public interface RecommendContract {

    interface Presenter extends ManagedSubscription {
        /** Fills in the invitation code of the friend who invited this reader. */
        void fillInviteCode(String code);
    }

    interface View {
        void setPresenter(Presenter presenter);

        void showInviteInfo(InviteInfoBean info);

        void onError(String errorMsg);
    }
}
