/*
 * Requests the user-centre data of the caller, logged in or not.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.home;

import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * Loads the user-centre data of the caller (logged in or not).
 */
public class HomeModel {

    /**
     * The request starts immediately. The returned ApiCall lets the caller cancel it, and the
     * result or error reaches the callback.
     */
    public ApiCall loadUserCenterData(ApiCallback<UserCenterResponse.DataBean> callback) {
        return new APIGetTask<UserCenterResponse.DataBean>(callback) {
            @Override
            public String getApi() {
                return APIManager.endpoint.ACCOUNT_DETAIL;
            }

            // The request sends no parameters.
            @Override
            public void onSetupParams(Object... params) {
            }
        }.exe();
    }
}
