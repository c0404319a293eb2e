/*
 * Handles the access token fetched for an unbind check. When a token arrives, it requests the
 * passport account details and passes itself, carrying the activity and type, to an
 * AccountDetailListener. A null token or an error ends the check, and errors go to the base
 * callback.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import com.core.lib_common.bean.bizcore.AccessTokenBean;
import com.core.lib_common.network.compatible.AbsCallback;
import com.zjrb.passport.ZbPassport;

class UnbindCheckCallback extends AbsCallback<AccessTokenBean> {
    final AccountInfoActivity activity;
    final int thirdPartyType;

    UnbindCheckCallback(final AccountInfoActivity activity, final int type){
        this.activity = activity;
        this.thirdPartyType = type;
    }

    @Override
    public void onSuccess(final AccessTokenBean data) {
        if (null != data) {
            ZbPassport.getAccountDetail(data.getAccess_token(),new AccountDetailListener(this));
        }
    }

    @Override
    public void onError(final String error, final int code) {
        super.onError(error, code);
    }
}
