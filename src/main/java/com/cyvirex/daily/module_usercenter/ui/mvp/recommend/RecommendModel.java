/*
 * Wraps the two invitation endpoints in the common network task types. loadInviteInfo sends a GET
 * and fillInviteCode sends a POST carrying a code. Both report an InviteInfoBean to the given
 * callback and return the ApiCall so the caller can cancel it.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.recommend;

import com.core.lib_common.bean.usercenter.InviteInfoBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;

/**
 * The account's invitations on the server.
 */
public class RecommendModel {

    public ApiCall loadInviteInfo(ApiCallback<InviteInfoBean> callback) {
        return new APIGetTask<InviteInfoBean>(callback) {
            @Override
            public String getApi() {
                return "/api/account/invite_info";
            }

            // The GET needs no parameters, matching the bare exe() call below.
            @Override
            public void onSetupParams(Object... params) {
            }
        }.exe();
    }

    public ApiCall fillInviteCode(String code, ApiCallback<InviteInfoBean> callback) {
        return new APIPostTask<InviteInfoBean>(callback) {
            @Override
            public String getApi() {
                return "/api/account/fill_invite_code";
            }

            @Override
            public void onSetupParams(Object... params) {
                // params[0] is the code passed to exe(code) below, sent under ref_code.
                put("ref_code", params[0]);
            }
        }.exe(code);
    }
}
