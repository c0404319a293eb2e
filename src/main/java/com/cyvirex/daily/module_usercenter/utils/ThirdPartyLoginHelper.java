package com.cyvirex.daily.module_usercenter.utils;

import android.app.Activity;
import android.content.Intent;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.AccessTokenBean;
import com.core.lib_common.callback.BindAccountListener;
import com.core.lib_common.network.compatible.AbsCallback;
import com.core.lib_common.task.bizcore.GetAccessTokenTask;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zjrb.passport.ZbPassport;
import com.zjrb.passport.listener.ZbResultListener;

/**
 * Binds a third-party account (QQ, WeChat, Weibo) to the logged-in account through the sign-in
 * SDK; starts at once and reports to the listener with type "qq", "wei_xin" or "wei_bo".
 */
public class ThirdPartyLoginHelper {

    public ThirdPartyLoginHelper(Activity activity, SHARE_MEDIA media, final BindAccountListener listener) {
        // the SDK's types: 1 WeChat, 2 QQ, 3 Weibo
        final int type = media == SHARE_MEDIA.WEIXIN ? 1 : media == SHARE_MEDIA.QQ ? 2 : 3;
        final String name = type == 1 ? "wei_xin" : type == 2 ? "qq" : "wei_bo";
        new GetAccessTokenTask(new AbsCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(AccessTokenBean data) {
                if (data == null) {
                    return;
                }
                ZbPassport.bindThirdParty(type, data.getAccess_token(), new ZbResultListener() {
                    @Override
                    public void onSuccess() {
                        listener.onBindSuccess(name);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        listener.onBindFail(null, null, name, code, msg);
                    }
                });
            }
        }).setTag(activity).exe(UserBiz.get().getSessionId());
    }

    /**
     * Results of the platform's sign-in screen; the SDK here signs in without one.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
